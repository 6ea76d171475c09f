package resources

import android.app.Activity
import android.content.res.Resources
import ru.galnoto.informer.R

/**
 * Checks that the app's base resources are installed before an activity builds its content.
 */
object ResourceLoader {

    /**
     * Throws Resources.NotFoundException when a resource of the app cannot be read (a partial
     * install missing its base resources) or when the installed version is below minVersion.
     */
    fun load(activity: Activity, minVersion: Int) {
        activity.resources.getString(R.string.app_name)
        @Suppress("DEPRECATION")
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        if (version < minVersion) {
            throw Resources.NotFoundException("Base resources of version $minVersion or later are missing (installed: $version)")
        }
    }
}
