package app.model

/**
 * A campus place from the remote config's "placeslist_json" list, with the route lines drawn to it.
 */
data class Place(
    val name: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val lines: List<Line>? = null
) {
    data class Line(val color: String? = null, val points: List<Point?>? = null)

    data class Point(val latitude: Double? = null, val longitude: Double? = null)
}
