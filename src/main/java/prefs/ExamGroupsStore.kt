package prefs

import android.app.Application
import app.school.Group

class ExamGroupsStore(app: Application) : PrefsStore<List<Group>>(app) {
    override fun getKey() = sizeKey

    val dataKey: String = "exams_groups_data"
    val sizeKey: String = "exams_groups_size"

    val defaultValue = "[" +
            "{\"subgroups\":[\"Э-1-15\",\"Э-2-15\"]," +
            "\"name\":\"Отделение №1\"" +
            "}]"
}
