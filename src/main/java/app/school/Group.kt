package app.school

/**
 * A caller omitting subGroups gets an empty list, while name stays nullable.
 */
data class Group(
    @field:o8.b_2("name")
    val name: String? = null,
    @field:o8.b_2("subgroups")
    val subGroups: List<String> = ArrayList()
)
