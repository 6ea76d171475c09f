package app.ui

import androidx.lifecycle.Observer
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.PreferenceGroup

/**
 * A LiveData that posts updates of major Preference properties.
 * Can be used to update any attribute of a preference identified by its key.
 */
class PreferenceEventLiveData : BufferedLiveData<Triple<String, PreferenceEventLiveData.PreferenceProperty, Any?>>() {

    /**
     * Enum representing Preference properties that can be modified.
     */
    enum class PreferenceProperty {
        TITLE,          // Set title (String)
        SUMMARY,        // Set summary (String)
        ENABLED,        // Set enabled state (Boolean)
        CHECKED,        // Set checked state (Boolean) for SwitchPreferenceCompat
        VALUE,          // Set current value (String) for ListPreference, EditTextPreference
        DEFAULT_VALUE,  // Set default value (String)
        ENTRIES,        // Set entries (Array<CharSequence>) for ListPreference
        ENTRY_VALUES,   // Set entry values (Array<CharSequence>) for ListPreference
        VISIBLE         // Set visibility (Boolean)
    }

    /**
     * Posts a new property update event to this LiveData.
     *
     * @param key The key of the preference to update
     * @param property The property to update
     * @param value The new value to set
     */
    fun post(key: String, property: PreferenceProperty, value: Any?) {
        // Buffered like other BufferedLiveData values, so updates posted before the screen
        // observes are applied in order.
        setValue(Triple(key, property, value))
    }

    /**
     * Observer class for Preference updates that handles all preference types.
     */
    class PreferenceObserver(private val preferenceGroup: PreferenceGroup) : Observer<Triple<String, PreferenceProperty, Any?>> {

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(t: Triple<String, PreferenceProperty, Any?>?) {
            // The null sent after each update is ignored.
            t?.let {
                val (key, property, value) = it
                // An update for a key with no matching preference is dropped without error.
                val preference: Preference = preferenceGroup.findPreference(key) ?: return

                when (property) {
                    // The casts need a non-null value of the type listed on each enum entry
                    // (VALUE also takes null, which clears a ListPreference); anything else throws.
                    PreferenceProperty.TITLE -> preference.title = value as String
                    PreferenceProperty.SUMMARY -> preference.summary = value as String
                    PreferenceProperty.ENABLED -> {
                        val enabled = value as Boolean
                        preference.isEnabled = enabled
                    }
                    // CHECKED, ENTRIES and ENTRY_VALUES also cast the preference itself, so they
                    // throw for keys of any other preference type.
                    PreferenceProperty.CHECKED -> (preference as SwitchPreferenceCompat).isChecked = value as Boolean
                    // VALUE alone tolerates other preference types and leaves them unchanged.
                    PreferenceProperty.VALUE -> {
                        when (preference) {
                            is ListPreference -> preference.setValue(value as String?)
                            is EditTextPreference -> preference.text = value as String
                            // For other preference types, ignore value
                        }
                    }
                    // Only String defaults are accepted here, although Preference stores any
                    // default object.
                    PreferenceProperty.DEFAULT_VALUE -> preference.setDefaultValue(value as String)
                    PreferenceProperty.ENTRIES -> (preference as ListPreference).entries = value as Array<CharSequence>
                    PreferenceProperty.ENTRY_VALUES -> (preference as ListPreference).entryValues = value as Array<CharSequence>
                    PreferenceProperty.VISIBLE -> {
                        val isVisible = value as Boolean
                        preference.isVisible = isVisible
                    }
                }
            }
        }
    }
}
