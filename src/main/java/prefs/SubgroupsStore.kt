/*
 * Keeps the discipline groups, a list of subgroup labels and the time of the last refresh in
 * app_prefs. The group list lives in memory on AppInitializer.disciplines through cachedGroups;
 * updateGroups writes it to prefs as JSON, and restoreGroups reads it back, using defaultGroups
 * when nothing was stored. saveInt stores a count under the groups size key and stamps the current
 * time, which getGroupsRefreshDate returns. Subgroup labels are written by setSubgroups and read
 * by restoreSubgroups, which falls back to defaultSubgroups.
 */
package prefs

import android.app.Application
import android.content.SharedPreferences
import app.school.Group
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import menu.AppInitializer

class SubgroupsStore(app: Application) : PrefsStore<List<Group>>(app) {
    /**
     * Key for the formatted refresh time that saveInt writes and getGroupsRefreshDate reads.
     */
    val refreshDateKey = "groups_refresh_date"

    /**
     * Points the inherited saveInt at the disciplines size key.
     */
    override fun getKey(): String {
        return groupsSizeKey
    }

    // Also stores the time of this refresh.
    override fun saveInt(value: Int) {
        // The parent writes the count first; the refresh time then goes in a separate edit.
        super.saveInt(value)
        val date = Date()
        // The pattern gives day.month.year and hour:minute on a 24-hour clock; the fixed locale
        // keeps the output from following the device setting.
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)
        val refreshDate = sdf.format(date)
        val sPrefs: SharedPreferences = prefs
        val e = sPrefs.edit()
        e.putString(refreshDateKey, refreshDate)
        e.apply()
        e.apply()
    }

    val subgroupsKey = "subgroups_dictionary"
    /**
     * Fallback JSON for restoreSubgroups; each element is one string that holds two
     * comma-separated labels, not two separate elements.
     */
    val defaultSubgroups = ("[\"Э-1-19, Э-11/1-20\"," +
            "\"Э-2-18, Э-11-19\"," +
            "\"Э-2-19, Э-11/2-20\"," +
            "\"СА50-1-19, СА50-11/1-20\"," +
            "\"СА50-3-18, СА50-11-19\"," +
            "\"СА50-5-19, СА50-11/5-20\"," +
            "\"БД50-1-19, БД50-11/1-20\"," +
            "\"ВД50-1-19, ВД50-11/1-20\"," +
            "\"ВД50-2-18, ВД50-11-19\"," +
            "\"ВД50-2-19, ВД50-11/2-20\"," +
            "\"ВД50-3-19, ВД50-11/3-20\"," +
            "\"ИС50-3-19, ИС50-11/3-20\"," +
            "\"П50-1-19, П50-11/1-20\"," +
            "\"П50-3-19, П50-11/3-20\"," +
            "\"П50-4-19, П50-11/4-20\"," +
            "\"П50-5-19, П50-11/5-20\"," +
            "\"П50-6-19, П50-11/6-20\"," +
            "\"БИ50-1-19, БИ50-11/1-20\"," +
            "\"БИ50-2-18, БИ50-11-19\"," +
            "\"БИ50-2-19, БИ50-11/2-20\"," +
            "\"БИ50-3-19, БИ50-11/3-20\"]")

    /**
     * Set in the init block below; Kotlin runs initializers and init blocks in source order, so
     * both keys are set after the fields above and before defaultGroups.
     */
    private val groupsSizeKey: String
    val groupsDataKey: String


    init {
        groupsSizeKey = "disciplines_groups_size"
        groupsDataKey = "disciplines_groups_data"
    }

    /**
     * Fallback JSON for restoreGroups: an array of objects with a name and a subgroups list, the
     * shape that ModelListType reads.
     */
    val defaultGroups = ("[{\"name\":\"09.02.01\",\"subgroups\":[\"Э-1-18\",\"Э-1-19\",\"Э-11/1-20\",\"Э-2-18\",\"Э-11-19\",\"Э-2-19\",\"Э-11/2-20\"]}," +
            "{\"name\":\"09.02.06\",\"subgroups\":[\"СА50-1-18\",\"СА50-1-19\",\"СА50-11/1-20\",\"СА50-2-18\",\"СА50-2-19\",\"СА50-3-18\",\"СА50-11-19\",\"СА50-3-19\",\"СА50-4-19\",\"СА50-5-19\",\"СА50-11/5-20\"]}," +
            "{\"name\":\"09.02.07\",\"subgroups\":[\"БД50-1-18\",\"БД50-1-19\",\"БД50-11/1-20\",\"ВД50-1-18\",\"ВД50-1-19\",\"ВД50-11/1-20\",\"ВД50-2-18\",\"ВД50-11-19\",\"ВД50-2-19\",\"ВД50-11/2-20\",\"ВД50-3-18\",\"ВД50-3-19\",\"ВД50-11/3-20\",\"ВД50-4-18\",\"ВД50-5-18\",\"ИС50-1-18\",\"ИС50-1-19\",\"ИС50-11-19\",\"ИС50-2-18\",\"ИС50-2-19\",\"ИС50-3-19\",\"ИС50-11/3-20\",\"П50-1-18\",\"П50-1-19\",\"П50-11/1-20\",\"П50-2-18\",\"П50-2-19\",\"П50-3-18\",\"П50-3-19\",\"П50-11/3-20\",\"П50-4-18\",\"П50-4-19\",\"П50-11/4-20\",\"П50-5-18\",\"П50-5-19\",\"П50-11/5-20\",\"П50-6-18\",\"П50-6-19\",\"П50-11/6-20\",\"П50-7-18\",\"Т50-1-18\",\"Т50-1-19\"]}," +
            "{\"name\":\"10.02.05\",\"subgroups\":[\"БИ50-1-18\",\"БИ50-1-19\",\"БИ50-11/1-20\",\"БИ50-2-18\",\"БИ50-11-19\",\"БИ50-2-19\",\"БИ50-11/2-20\",\"БИ50-3-19\",\"БИ50-11/3-20\"]}," +
            "{\"name\":\"40.02.01\",\"subgroups\":[\"Ю-1-19\",\"Ю-1-20\",\"Ю-11-20\",\"Ю-2-20\"]}," +
            "{\"name\":\"Отделение первого курса\",\"subgroups\":[\"БИ50-1-20\",\"БИ50-2-20\",\"БИ50-3-20\",\"ИСиП-1-20\",\"ИСиП-10-20\",\"ИСиП-11-20\",\"ИСиП-12-20\",\"ИСиП-13-20\",\"ИСиП-14-20\",\"ИСиП-15-20\",\"ИСиП-16-20\",\"ИСиП-2-20\",\"ИСиП-3-20\",\"ИСиП-4-20\",\"ИСиП-5-20\",\"ИСиП-6-20\",\"ИСиП-7-20\",\"ИСиП-8-20\",\"ИСиП-9-20\",\"СА50-1-20\",\"СА50-2-20\",\"СА50-3-20\",\"Э-1-20\",\"Э-2-20\"]}]")

    /**
     * Stores the groups held in memory as JSON, for restoreGroups when a later load fails.
     */
    fun updateGroups() {
        // Serializes whatever AppInitializer.disciplines holds at call time; a null there is
        // stored as the JSON text null, which restoreGroups then reads back as null rather than
        // defaultGroups.
        prefs.edit().putString(groupsDataKey, Gson().toJson(cachedGroups)).apply()
    }

    /**
     * Puts the stored groups, or defaultGroups if none were stored, back in memory.
     */
    fun restoreGroups() {
        // The default is used only when the key is absent. The parsed list replaces
        // AppInitializer.disciplines through the cachedGroups setter.
        cachedGroups = Gson().fromJson<List<Group>>(prefs.getString(groupsDataKey, defaultGroups), ModelListType().type)
    }

    fun setSubgroups(subgroups: List<String>?) {
        // A null list is stored as the JSON text null, so restoreSubgroups then returns null
        // instead of defaultSubgroups.
        prefs.edit().putString(subgroupsKey, Gson().toJson(subgroups)).apply()
    }

    /**
     * The stored subgroup labels, or defaultSubgroups if none were stored.
     */
    fun restoreSubgroups(): List<String>? =
        Gson().fromJson(prefs.getString(subgroupsKey, defaultSubgroups), StringListType().type)

    /**
     * The time saveInt last stored ("dd.MM.yyyy HH:mm"); empty before the first refresh.
     */
    fun getGroupsRefreshDate(): String = prefs.getString(refreshDateKey, "") ?: ""

    // The groups are kept in memory on AppInitializer.
    var cachedGroups: Any?
    set(cachedGroups) {
        // A value assigned here must be a List or null, or the cast throws. Element types are not
        // checked at runtime because of erasure.
        AppInitializer.disciplines = cachedGroups as List<Group>?
    }
    get() {
        // Reads AppInitializer directly, so a change made there is seen here at once.
        return AppInitializer.disciplines
    }
}
