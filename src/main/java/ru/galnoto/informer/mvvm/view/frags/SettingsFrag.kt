/*
 * Builds the settings screen from the pref_general XML and hands every user action to the injected
 * presenter. onCreatePreferences looks up each preference by key into a nullable field.
 * setupToolbar later sets the title, hides the activity's tabs and attaches the presenter as
 * listener. Listeners reach only the fields already filled, so onCreatePreferences has to run
 * first, and a key missing from the XML leaves that preference without a listener.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import navigation.Navigator
import org.koin.android.ext.android.inject
import prefs.PresenterPreferenceFragment
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import app.content.SettingsPresenter

class SettingsFrag: PresenterPreferenceFragment<SettingsPresenter>() {

    override val presenter: SettingsPresenter by inject()

    /**
     * The Navigator is built on first access from the host activity. The cast throws if there is
     * no activity yet or if it is not an AppCompatActivity.
     */
    override val navigatorLazy: Lazy<Navigator> = lazy { Navigator(activity as AppCompatActivity) }

    /**
     * These fields are nullable because findPreference returns null when the XML has no preference
     * with that key.
     */
    private var replNotifyPref: SwitchPreferenceCompat? = null

    private var replAllPref: SwitchPreferenceCompat? = null

    private var debugShowPref: SwitchPreferenceCompat? = null

    private var themePref: ListPreference? = null

    private var defSpecPref: ListPreference? = null

    private var defGroupPref: ListPreference? = null

    private var replModePref: ListPreference? = null

    private var specUpdatePref: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_general)

        // Each key must match a key in pref_general. The preference type is inferred from the
        // field it is stored in.
        themePref = findPreference("theme")
        defSpecPref = findPreference("defspec")
        defGroupPref = findPreference("defgroup")
        replModePref = findPreference("replmode")
        specUpdatePref = findPreference("specupdate")

        replNotifyPref = findPreference("replnotify")
        replAllPref = findPreference("replall")
        debugShowPref = findPreference("debugshow")

    }

    override fun setupToolbar() {
        val baseActivity = requireActivity() as AppCompatActivity
        baseActivity.supportActionBar?.title = getString(R.string.nav_drawer_settings)
        baseActivity.supportActionBar?.subtitle = ""

        // Tabs exist only when the host is a NavActivity; with other hosts this is null and the
        // tab handling is skipped.
        val tabs = (requireActivity() as? NavActivity)?.binder?.tabs
        // clearOnTabSelectedListeners returns Unit, so the also block runs whenever tabs is
        // non-null. The tab bar is hidden after its listeners are dropped.
        tabs?.clearOnTabSelectedListeners()?.also {
            tabs.visibility = View.GONE
        }

        // One presenter receives changes from all seven preferences, so its callback tells them
        // apart by the Preference it is passed.
        themePref?.onPreferenceChangeListener = presenter
        defSpecPref?.onPreferenceChangeListener = presenter
        defGroupPref?.onPreferenceChangeListener = presenter
        replModePref?.onPreferenceChangeListener = presenter
        replNotifyPref?.onPreferenceChangeListener = presenter
        replAllPref?.onPreferenceChangeListener = presenter
        debugShowPref?.onPreferenceChangeListener = presenter

        // specupdate is the only preference that reacts to clicks instead of value changes.
        specUpdatePref?.onPreferenceClickListener = presenter

    }

}
