package prefs

import android.app.Application
import app.school.Group
import com.google.gson.Gson

class ExamGroupsStore(app: Application) : PrefsStore<List<Group>>(app) {
    override fun getKey() = sizeKey

    val dataKey: String = "exams_groups_data"
    val sizeKey: String = "exams_groups_size"

    val defaultValue = "[" +
            "{\"subgroups\":[\"Э-1-15\",\"Э-2-15\"]," +
            "\"name\":\"Отделение №1\"" +
            "}]"

    /** Stores the loaded groups as JSON, for restore when a later load fails. */
    fun save(groups: List<Group>) = prefs.edit().putString(dataKey, Gson().toJson(groups)).apply()

    /** The stored groups, or defaultValue if none were stored. */
    fun restore(): List<Group> = Gson().fromJson(prefs.getString(dataKey, defaultValue), ModelListType().type)
}
