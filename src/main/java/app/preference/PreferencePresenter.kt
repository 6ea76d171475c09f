package app.preference

import android.content.Context
import androidx.preference.PreferenceManager
import app.ui.PreferenceEventLiveData
import app.ui.ToastLiveData

/**
 * Logic behind a preference screen. It reads the values the screen stores (the default shared
 * preferences) and changes the screen's preferences through [binder]: [saveString] sets a
 * preference's summary, [saveBoolean] whether it is enabled. [message] carries its toasts.
 */
abstract class PreferencePresenter(val context: Context) {

    val binder = PreferenceEventLiveData()
    val message = ToastLiveData()

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Called once the screen observes [binder] and [message].
     */
    abstract fun applyInitialSettings()

    fun getString(key: String, default: String? = null): String? = preferences.getString(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun saveString(key: String, summary: String) =
        binder.post(key, PreferenceEventLiveData.PreferenceProperty.SUMMARY, summary)

    fun saveBoolean(key: String, enabled: Boolean) =
        binder.post(key, PreferenceEventLiveData.PreferenceProperty.ENABLED, enabled)
}
