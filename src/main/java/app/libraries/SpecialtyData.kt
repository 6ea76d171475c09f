package app.libraries

/**
 * One specialty card (item_specialty); [page] is the full address of the specialty's page.
 */
class SpecialtyData(
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val imageSrc: String?,
    @JvmField val page: String?
)
