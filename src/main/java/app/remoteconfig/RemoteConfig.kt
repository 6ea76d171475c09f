/*
 * Holds app-wide settings taken from Firebase Remote Config. The fields start with built-in
 * values. The constructor sets the fetch interval, loads in-app defaults from rcfg_defaults, and
 * registers this object as the listener for that task. When the task completes, onComplete reads
 * all scalar values and parses three JSON lists off the main thread. Back on the main thread it
 * sets loaded, notifies the queued listeners once, and then starts a fetch whose success re-reads
 * only the scalar values.
 */
package app.remoteconfig

import app.definitions.Definitions
import app.errors.ErrorReporter
import app.model.Bell
import app.model.OtdsSite
import app.model.Place
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.ThemePrefs
import ru.galnoto.informer.R

class RemoteConfig(settingsPrefs: ThemePrefs) : OnCompleteListener<Void> {

    /**
     * Every RemoteConfig object works on the shared instance of the default Firebase app.
     */
    private val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    var updateOptional = false
    var updateForce = false
    var mainSite = "https://college.example"
    var priemSite = "admissions.college.example"
    var ucSite = "courses.college.example"
    /**
     * The derived site fields are concatenated once here, from the built-in mainSite. loadValues
     * rebuilds them from the remote mainSite, so assigning mainSite by hand later does not update
     * them.
     */
    var graphsSite = mainSite + "/studentu/raspisanie-zanyatiy/"
    var replacesSite = mainSite + "/studentu/izmeneniya-v-raspisanii/"
    var auditorsSite = mainSite + "/studentu/auditornyy-fond/"
    var examSite = mainSite + "/studentu/raspisanie-ekzamenov/"
    var teachersSite = mainSite + "/o-tekhnikume/prepodavateli/portfolio-prepodavateley/"
    var specsSite = mainSite
    var parseNewStudIndex = 0
    var parseOldStudIndex = 2
    var instagram = "instagram.com/_u/collegeaccount/"
    var vk = "vk.com/collegeaccount"
    var facebook = "collegeaccount/"
    var newsSite = mainSite + "/"
    var userAgent = "Apache-HttpClient/4.1.1 (java 1.5)"
    /**
     * These lists stay null until the first onComplete finishes parsing; after that they are
     * non-null and may be empty.
     */
    var otdsSites: List<OtdsSite>? = null
    var bells: List<Bell>? = null
    var places: List<Place>? = null

    /**
     * Set only on the main dispatcher, after all three lists have been assigned.
     */
    var loaded = false
    /**
     * The queue is iterated and cleared on the main dispatcher in onComplete. addListener only
     * appends to it, so a listener added after loaded becomes true is never called by this class.
     */
    val listeners = arrayListOf<ConfigListener>()

    init {
        try {
            // The interval is chosen by the "remoteconfig" preference: true gives 3600 seconds,
            // and the default false gives 86400.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(
                            if (settingsPrefs.defaultPrefs.getBoolean("remoteconfig", false)) 3600L
                            else 86400L
                    ).build()
            firebaseConfig.setConfigSettingsAsync(configSettings)
            // Only the defaults task reports back here; the settings task is started but not
            // awaited.
            firebaseConfig.setDefaultsAsync(R.xml.rcfg_defaults).addOnCompleteListener(this)
        } catch (ex: Exception) {
            // On an exception the object keeps its built-in values, and loaded stays false unless
            // onComplete still runs.
            ErrorReporter.report(ex)
        }
    }

    private fun loadValues() {
        // Each flag is true only when the remote number exceeds 6551: 6552 sets it, 6551 does not.
        updateOptional = firebaseConfig.getLong("update_version_optional") > 6551L
        updateForce = firebaseConfig.getLong("update_version_force") > 6551L
        mainSite = firebaseConfig.getString("site_main")
        priemSite = firebaseConfig.getString("site_priem")
        ucSite = firebaseConfig.getString("site_uc")
        graphsSite = mainSite + firebaseConfig.getString("site_graphs")
        replacesSite = mainSite + firebaseConfig.getString("site_replaces")
        auditorsSite = mainSite + firebaseConfig.getString("site_auditors")
        examSite = mainSite + firebaseConfig.getString("site_exam")
        teachersSite = mainSite + firebaseConfig.getString("site_teachers")
        specsSite = mainSite + firebaseConfig.getString("site_specsinfo")
        // The remote long is narrowed with toInt, which truncates values outside the Int range.
        parseNewStudIndex = firebaseConfig.getLong("parse_newstud_index").toInt()
        parseOldStudIndex = firebaseConfig.getLong("parse_oldstud_index").toInt()
        instagram = firebaseConfig.getString("social_inst")
        vk = firebaseConfig.getString("social_vk")
        facebook = firebaseConfig.getString("social_fb")
        newsSite = mainSite + firebaseConfig.getString("site_news_main")
        userAgent = firebaseConfig.getString("web_useragent")
    }

    override fun onComplete(task: Task<Void>) {
        // onComplete does not check task.isSuccessful, so values are loaded even if applying the
        // defaults failed.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadValues()
                // Definitions.configure adjusts the builder before the Gson instance is created,
                // and the same instance parses all three lists.
                val gson = GsonBuilder().apply(Definitions::configure).create()
                // The TypeToken subclass supplies the generic element type, and a null parse
                // result is replaced by an empty list.
                otdsSites = gson.fromJson<List<OtdsSite>>(firebaseConfig.getString("otdssite_json"), OtdsListType().type)
                        ?: emptyList()
                bells = gson.fromJson<List<Bell>>(firebaseConfig.getString("bellslist_json"), BellsListType().type)
                        ?: emptyList()
                places = gson.fromJson<List<Place>>(firebaseConfig.getString("placeslist_json"), PlacesListType().type)
                        ?: emptyList()
            }
            loaded = true
            for (listener in listeners)
                listener.onConfigReady()
            // Clearing the queue ensures each listener is called at most once.
            listeners.clear()
            // This fetch starts only after the listeners were notified with the values read above.
            // On success only loadValues runs again; the three lists are not re-parsed and no
            // listener is notified.
            firebaseConfig.fetchAndActivate()
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            loadValues()
                        }
                    }
        }
    }

    fun addListener(listener: ConfigListener) {
        listeners.add(listener)
    }

    /**
     * onConfigReady is invoked on the main dispatcher, after loaded is already true.
     */
    interface ConfigListener {
        fun onConfigReady()
    }
}
