package prefs

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import ru.galnoto.informer.R

class ThemePrefs(
    private val app: Application
) : SharedPrefsHolder(app) {

    /**
     * This is the default preferences file, separate from the app_prefs file behind prefs.
     */
    val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Null when defspec was never set.
     */
    fun getDefaultSpec(): String? = defaultPrefs.getString("defspec", null)

    /**
     * Applies the "theme" setting, an index into ThemeMode stored as a string ("0".."2").
     */
    fun setTheme() {
        val theme = defaultPrefs.getString("theme", null) ?: app.getString(R.string.settings_theme_default_value)
        AppCompatDelegate.setDefaultNightMode(ThemeMode.values()[theme.toInt()].getNightMode())
    }

    enum class ThemeMode {
        LIGHT {
            override fun getNightMode(): Int = AppCompatDelegate.MODE_NIGHT_NO
        },
        DARK {
            override fun getNightMode(): Int = AppCompatDelegate.MODE_NIGHT_YES
        },
        AUTO {
            // Android 10 and later follow the system setting, Android 9 follows battery saver, and
            // older versions stay light.
            override fun getNightMode(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        };

        abstract fun getNightMode(): Int
    }

    /**
     * How replacements for one group are got: parsed out of the whole page, or requested from the
     * site for that group ("replmode" values "parsing" and "request").
     */
    enum class ReplacesMode {
        PARSING,
        REQUEST
    }
}
