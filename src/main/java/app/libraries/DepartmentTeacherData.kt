package app.libraries

import app.school.Department

class LibraryEntry(baseUrl: String, teacher: Department.Teacher) {
    val name = teacher.name
    val license = teacher.rank
    /**
     * A null or empty imgurl gives a null link instead of a bare baseUrl.
     */
    val link = teacher.imgurl.let {
        if (it != null && it.isNotEmpty()) baseUrl + it else null
    }
}
