package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import ru.galnoto.informer.R

/**
 * The "what's new" dialog of the About screen and of the start: the app's changelog in an alert
 * dialog.
 */
class ChangelogDialog(private val activity: AppCompatActivity, private val mode: ChangelogMode) {

    /**
     * FULL shows the changelog of every version.
     */
    enum class ChangelogMode {
        FULL,

        /**
         * What's new at start, as the changelog library shows it: once for a version, so a later
         * start of the same version shows nothing.
         */
        NEW
    }

    fun show() {
        if (mode == ChangelogMode.NEW) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            if (prefs.getString(SHOWN_VERSION, null) == version) return
            prefs.edit().putString(SHOWN_VERSION, version).apply()
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.about_close)
            .setMessage(R.string.changelog_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        /** The version whose changes were last shown at start. */
        private const val SHOWN_VERSION = "changelog_shown_version"
    }
}
