package app.libraries

import app.school.Department

class DepartmentTeacherData(baseUrl: String, teacher: Department.Teacher) {
    val name = teacher.name
    val position = teacher.rank
    /**
     * A null or empty imgurl gives a null avatar instead of a bare baseUrl.
     */
    val avatar = teacher.imgurl.let {
        if (it != null && it.isNotEmpty()) baseUrl + it else null
    }
}
