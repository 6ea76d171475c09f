package app.model

/**
 * A department site from the remote config's "otdssite_json" list; id is its drawer identifier.
 */
data class OtdsSite(
    val id: Long = 0,
    val name: String = "",
    val shortName: String = "",
    val path: String = "",
    val url: String = ""
)
