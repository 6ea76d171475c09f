package store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages and store pages with a VIEW intent.
 */
object StoreLauncher {

    /**
     * A requestCode of 0 or more starts the page for a result (only from an Activity); newTask
     * adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity context (the Application) needs.
     */
    @JvmOverloads
    fun openUrl(context: Context, url: String, requestCode: Int = -1, newTask: Boolean = true) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (requestCode >= 0 && context is Activity) context.startActivityForResult(intent, requestCode)
        else context.startActivity(intent)
    }

    /** The app's page in Google Play: the store app when installed, else its web page. */
    @JvmOverloads
    fun openGooglePlay(context: Context, newTask: Boolean = true) {
        try {
            openUrl(context, "market://details?id=" + context.packageName, -1, newTask)
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName, -1, newTask)
        }
    }

    /** The app's ApkPure page (its full URL). */
    @JvmOverloads
    fun openApkPure(context: Context, url: String, requestCode: Int = -1, newTask: Boolean = true) {
        openUrl(context, url, requestCode, newTask)
    }
}
