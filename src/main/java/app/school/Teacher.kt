/*
 * Plain holder for a teacher's title, image and url.
 */
package app.school

data class Teacher(
    var title: String? = null,
    var image: String? = null,
    var url: String? = null
)
