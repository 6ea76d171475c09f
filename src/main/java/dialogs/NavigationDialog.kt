package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ru.galnoto.informer.R

/**
 * The "what's new" dialog of the About screen: the app's changelog in an alert dialog.
 */
class NavigationDialog(private val activity: AppCompatActivity, private val mode: NavigationMode) {

    /**
     * FULL shows the changelog of every version.
     */
    enum class NavigationMode {
        FULL
    }

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.about_close)
            .setMessage(R.string.changelog_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
