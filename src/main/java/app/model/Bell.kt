package app.model

/**
 * One bell schedule from the remote config's "bellslist_json" list: a title and its lesson times.
 */
data class Bell(
    val title: String? = null,
    val times: List<String>? = null
)
