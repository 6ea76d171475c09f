package prefs

import android.app.Application
import com.google.gson.Gson

class ClassroomGroupsStore(app: Application) : PrefsStore<List<String>>(app) {
    /**
     * sizeKey is null until this class's initializers run, so never call this during superclass
     * construction.
     */
    override fun getKey() = sizeKey

    val dataKey: String = "classrooms_groups_data"
    val sizeKey: String = "classrooms_groups_size"

    val defaultValue = "[\"ОТДЕЛЕНИЕ № 1\"," +
            "\"ОТДЕЛЕНИЕ № 2\"," +
            "\"ОТДЕЛЕНИЕ № 3\"," +
            "\"ОТДЕЛЕНИЕ № 4\"," +
            "\"ОТДЕЛЕНИЕ № 5\"," +
            "\"ОТДЕЛЕНИЕ № 7\"," +
            "\"ОТДЕЛЕНИЕ № 8\"]"

    /** Stores the loaded group names as JSON, for restore when a later load fails. */
    fun save(names: List<String>) = prefs.edit().putString(dataKey, Gson().toJson(names)).apply()

    /** The stored group names, or defaultValue if none were stored. */
    fun restore(): List<String> = Gson().fromJson(prefs.getString(dataKey, defaultValue), StringListType().type)
}
