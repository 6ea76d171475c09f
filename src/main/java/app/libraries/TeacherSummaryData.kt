package app.libraries

/**
 * One teacher card (item_teacher): name, photo address and the address of the teacher's page.
 */
class TeacherSummaryData(
    @JvmField val name: String?,
    @JvmField val imageUrl: String?,
    @JvmField val pageUrl: String?
)
