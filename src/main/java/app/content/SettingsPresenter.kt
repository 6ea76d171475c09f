/*
 * Drives a settings screen: it handles preference clicks and changes, keeps shown values and
 * summaries in step with stored data, and schedules or cancels a periodic replaces check in
 * WorkManager. applyInitialSettings fills the screen once and then subscribes to eventBus, so each
 * later event or event error runs refreshSummary again. The specialty, group and notify
 * preferences are chained: a new specialty reloads its group list through loadDisciplineGroups,
 * turns notifications off and cancels the check. Screen updates go through binder.post by
 * preference key and through saveString and saveBoolean.
 */
package app.content

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di2.EventBus
import app.preference.PreferencePresenter
import menu.AppInitializer
import prefs.SubgroupsStore
import prefs.ThemePrefs
import app.ui.PreferenceEventLiveData
import app.ui.ToastLiveData
import java.util.Collections
import java.util.concurrent.TimeUnit
import ru.galnoto.informer.R
import ru.galnoto.informer.services.ReplacesWorker

class SettingsPresenter(val app: Application, val eventBus: EventBus, val disciplinesPrefs: SubgroupsStore) : PreferencePresenter(app), Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, EventBus.EventSubscriber<EventBus.Event, Unit> {

    /**
     * Runs only when the object is collected, so until then events keep reaching refreshSummary.
     */
    @Suppress("CallSuper")
    protected fun finalize() {
        eventBus.unsubscribe(this)
    }

    /**
     * Events and event errors both lead to a full refresh, so the screen is reloaded whether or
     * not the event's work failed.
     */
    override fun onEvent(event: EventBus.Event, data: Unit?) {
        refreshSummary()
    }

    override fun onEventError(event: EventBus.Event, error: Throwable?) {
        refreshSummary()
    }

    override fun applyInitialSettings() {
        // The debug category is only ever shown here, never hidden.
        if (getBoolean("debugshow")) binder.post("debugcat", PreferenceEventLiveData.PreferenceProperty.VISIBLE, true)
        // Theme value 2 is reset to the default below Android 9
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val defaultTheme = app.getString(R.string.settings_theme_default_value)
            val theme = getString("theme", defaultTheme)
            // A null stored theme falls back to the default. For example, a stored "2" on Android
            // 8 makes the binder post the default value instead.
            if ((theme ?: defaultTheme).toInt() == 2) {
                binder.post("theme", PreferenceEventLiveData.PreferenceProperty.VALUE, defaultTheme)
            }
        }
        // The screen is filled once here; later refreshes come only from events after subscribing.
        refreshSummary()
        eventBus.subscribe(this)
    }

    fun scheduleReplacesCheck(enable: Boolean) {
        val tag = "replchecker"
        if (enable) {
            // Periodic check every 30 minutes, only with a network connection
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            // Repeat interval and flex are both 30 minutes, so WorkManager may run the worker at
            // any point within each period.
            val builder = PeriodicWorkRequest.Builder(ReplacesWorker::class.java, 30L, TimeUnit.MINUTES, 30L, TimeUnit.MINUTES)
            builder.addTag(tag)
            builder.setConstraints(constraints)
            val request: PeriodicWorkRequest = builder.build()
            WorkManager.getInstance(app).enqueue(request)
            message.show(ToastLiveData.ToastStyle.WARNING, R.string.settings_replnotify_warning, repeat = 2)
        } else {
            // Cancels all work with the tag
            val workManager = WorkManager.getInstance(app)
            // This removes every request with the tag, including ones added by earlier enable
            // calls.
            workManager.cancelAllWorkByTag(tag)
        }
    }

    /**
     * Checked stores an empty string and false under "replmode". Unchecked stores entry 1 if the
     * stored value is "request", otherwise entry 0, and true.
     */
    fun updateReplMode(checked: Boolean) {
        if (checked) saveString("replmode", "") else {
            val values = app.resources.getStringArray(R.array.settings_replaces_mode_entries)
            val index = if (getString("replmode") == "request") 1 else 0
            saveString("replmode", values[index])
        }
        saveBoolean("replmode", !checked)
    }

    /**
     * Disables the item and shows loading text, turns off the three dependent preferences, and
     * then starts a menu reload.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        preference.isEnabled = false
        preference.summary = preference.context.getString(R.string.settings_specupdate_loading)
        saveBoolean("defspec", false)
        saveBoolean("defgroup", false)
        saveBoolean("replnotify", false)
        AppInitializer.loadMenu(app, false)
        return false
    }

    /**
     * Keys that return early keep their own summary; "defspec", "defgroup" and unknown keys fall
     * through, so their summary becomes the text of newValue.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (preference.key) {
            "replnotify" -> {
                scheduleReplacesCheck(newValue as? Boolean ?: false)
                return true
            }
            "replmode" -> {
                val values = app.resources.getStringArray(R.array.settings_replaces_mode_entries)
                // Any value other than "request" shows entry 0.
                val summary = if (newValue == "request") values[1] else values[0]
                saveString("replmode", summary)
                return true
            }
            "debugshow" -> {
                // A non-Boolean value leaves the three debug flags unchanged, but the change is
                // still accepted.
                if (newValue is Boolean) {
                    saveBoolean("crashstacktrace", newValue)
                    saveBoolean("backgroundcrashdialog", newValue)
                    saveBoolean("remoteconfig", newValue)
                }
                return true
            }
            "theme" -> {
                // A value that is not a String, or a null value, selects mode 0. For example, "1"
                // selects ThemeMode ordinal 1, and that entry becomes the summary.
                val theme = (newValue as? String)?.toInt()
                val mode = ThemePrefs.ThemeMode.values()[theme ?: 0]
                preference.summary = app.resources.getStringArray(R.array.settings_theme_entries)[mode.ordinal]
                AppCompatDelegate.setDefaultNightMode(mode.getNightMode())
                return true
            }
            "replall" -> {
                updateReplMode(newValue as? Boolean ?: false)
                return true
            }
            "defspec" -> {
                // The group list is cleared and reloaded for the new specialty, and notifications
                // are switched off and unscheduled, because the old group no longer applies.
                saveBoolean("defgroup", true)
                binder.post("defgroup", PreferenceEventLiveData.PreferenceProperty.VALUE, null)
                loadDisciplineGroups(newValue!!.toString())
                saveBoolean("replnotify", false)
                binder.post("replnotify", PreferenceEventLiveData.PreferenceProperty.CHECKED, false)
                scheduleReplacesCheck(false)
            }
            "defgroup" -> {
                // A null or empty group sets the "replnotify" flag to false.
                val checked = (newValue as String?)?.isNotEmpty() == true
                saveBoolean("replnotify", checked)
            }
            else -> {}
        }
        preference.summary = newValue?.toString()
        return true
    }

    /**
     * A null key falls back to the first discipline's name. Returns null when there are no
     * disciplines, no name matches, or the group list is empty. Otherwise the list is sorted and
     * posted as entries, with the first sorted entry as the default: ["B2","A1"] becomes
     * ["A1","B2"] with default "A1".
     */
    fun loadDisciplineGroups(key: String?): Array<String>? {
        val disciplines = AppInitializer.disciplines
        var targetKey = key
        if (targetKey == null) {
            targetKey = disciplines?.get(0)?.name
        }
        val groups: MutableList<String>? = if (targetKey != null && disciplines != null) {
            disciplines.firstOrNull { it.name == targetKey }?.subGroups
        } else null
        return if (groups == null || groups.isEmpty()) null else {
            if (groups.size > 1) Collections.sort(groups)
            val entries = groups.toTypedArray()
            binder.post("defgroup", PreferenceEventLiveData.PreferenceProperty.ENTRIES, entries)
            binder.post("defgroup", PreferenceEventLiveData.PreferenceProperty.DEFAULT_VALUE, entries[0])
            binder.post("defgroup", PreferenceEventLiveData.PreferenceProperty.ENTRY_VALUES, entries)
            // Reads the stored group, with "" when it is missing, and saves it back.
            val group = getString("defgroup", "")
            saveString("defgroup", group ?: "")
            entries
        }
    }

    /**
     * Rebuilds theme, update date, replaces, specialty and group state from stored values and
     * AppInitializer.disciplines.
     */
    fun refreshSummary() {
        // Refresh theme settings
        val defaultTheme: String = app.getString(R.string.settings_theme_default_value)
        val themeIndexValue: String? = getString("theme", defaultTheme)
        val theme: String = themeIndexValue ?: defaultTheme
        val entriesTheme = app.resources.getStringArray(R.array.settings_theme_entries)
        // The stored theme is an index into the entries. For example, "1" shows entriesTheme[1].
        val newTheme = entriesTheme[theme.toInt()]
        saveString("theme", newTheme)

        // Refresh disciplines update date
        saveString("specupdate", app.resources.getString(R.string.settings_specupdate_date, disciplinesPrefs.getGroupsRefreshDate()))
        saveBoolean("specupdate", true)

        // Refresh replaces options
        updateReplMode(getBoolean("replall"))

        // Refresh default specialty
        val disciplines = AppInitializer.disciplines
        if (disciplines?.isNotEmpty() == true) {
            val entries = disciplines.map { discipline -> discipline.name }.toTypedArray()
            if (entries.isNotEmpty()) {
                binder.post("defspec", PreferenceEventLiveData.PreferenceProperty.ENTRIES, entries)
                binder.post("defspec", PreferenceEventLiveData.PreferenceProperty.DEFAULT_VALUE, entries[0])
                binder.post("defspec", PreferenceEventLiveData.PreferenceProperty.ENTRY_VALUES, entries)
                val spec = getString("defspec", "")
                saveString("defspec", spec ?: "")
            }
            saveBoolean("defspec", true)
            val spec = getString("defspec")
            val groups = loadDisciplineGroups(spec)
            // Group selection is enabled only when both a stored specialty and its group list
            // exist.
            saveBoolean("defgroup", spec != null && groups != null)
            val group = getString("defgroup")
            saveBoolean("replnotify", group?.isNotEmpty() == true)
        } else {
            saveBoolean("defspec", false)
            saveBoolean("defgroup", false)
            saveBoolean("replnotify", false)
            // A null disciplines list means nothing has loaded yet, which gives an error toast. An
            // empty list shows the loading text instead.
            saveBoolean("specupdate", AppInitializer.disciplines == null)
            if (AppInitializer.disciplines == null) {
                message.show(ToastLiveData.ToastStyle.ERROR, R.string.settings_initial_update_lead)
            } else {
                saveString("specupdate", context.getString(R.string.settings_specupdate_loading))
            }
        }
    }

}
