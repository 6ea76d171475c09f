package prefs

import android.app.Application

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
}
