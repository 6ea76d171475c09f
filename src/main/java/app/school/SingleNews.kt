package app.school

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
data class SingleNews(
    @field:o8.b_2("title")
    val title: String? = null,

    @field:o8.b_2("description")
    val description: String? = null,

    @field:o8.b_2("date")
    val date: String? = null,

    @field:o8.b_2("image")
    val image: String? = null,

    @field:o8.b_2("url")
    val url: String? = null
)
