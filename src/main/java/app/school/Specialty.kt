/*
 * Plain holder for a specialty's title, description, image and url.
 */
package app.school

data class Specialty(
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var url: String? = null
)
