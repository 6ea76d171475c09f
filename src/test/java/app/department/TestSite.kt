/*
 * Shared test helpers. site starts the CollegeSite server once for the whole run. idleUntil drives
 * the Robolectric main looper until a condition holds. config sets the Firebase fetch URL through
 * a system property and returns a RemoteConfig only after it has loaded.
 */
package app.department

import android.app.Application
import android.os.Looper
import app.remoteconfig.RemoteConfig
import college.site.CollegeSite
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Shadows.shadowOf
import prefs.ThemePrefs

/** The college-site stand-in for tests, and a RemoteConfig whose fetch has pointed it there. */
object TestSite {
    val site: CollegeSite by lazy { CollegeSite.start() }

    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        // Fails after 15 seconds. Each round runs queued main-thread work and then sleeps 5 ms so
        // background threads can post results.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun config(app: Application, fetchFrom: String? = site.remoteConfigUrl()): RemoteConfig {
        // A null fetchFrom clears the property, and then only the loaded flag is awaited, not the
        // site address.
        if (fetchFrom == null) System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        else System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, fetchFrom)
        FirebaseApp.initializeApp(app)
        return RemoteConfig(ThemePrefs(app)).also { config ->
            idleUntil("remote config") { config.loaded && (fetchFrom == null || config.mainSite == site.baseUrl()) }
        }
    }
}
