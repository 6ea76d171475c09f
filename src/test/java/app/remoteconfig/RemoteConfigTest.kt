/*
 * Checks both outcomes of RemoteConfig's Firebase fetch. With the fetch URL property cleared, the
 * built-in defaults apply and a listener registered before loading is called exactly once. After
 * one instance has fetched from the test server, a new instance whose own fetch cannot reach the
 * server still reads the fetched values.
 */
package app.remoteconfig

import android.app.Application
import android.os.Looper
import app.department.TestSite.config
import app.department.TestSite.idleUntil
import app.department.TestSite.site
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.ThemePrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun defaultsApplyWhenTheFetchFailsAndListenersHearOnce() {
        var heard = 0
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        FirebaseApp.initializeApp(app)
        // Created after the property is cleared and Firebase is initialised, so its fetch has no
        // server to reach.
        val config = RemoteConfig(ThemePrefs(app))
        config.addListener(object : RemoteConfig.ConfigListener { override fun onConfigReady() { heard++ } })
        idleUntil("config") { config.loaded }
        // These are the default values: the main and timetable sites, two departments, seven times
        // in the first bells entry, and the first place.
        assertEquals("https://college.example", config.mainSite)
        assertEquals("https://college.example/studentu/raspisanie-zanyatiy/", config.graphsSite)
        assertEquals(listOf("ИТ", ""), config.otdsSites!!.map { it.shortName })
        assertEquals(7, config.bells!![0].times!!.size)
        assertEquals("Главный корпус", config.places!![0].name)
        assertFalse(config.updateForce || config.updateOptional)
        // Added after loading; the idle below would run any call this listener got.
        config.addListener(object : RemoteConfig.ConfigListener { override fun onConfigReady() { heard += 10 } })
        shadowOf(Looper.getMainLooper()).idle()
        // the listener waiting for the config was called once; one added after loading never is
        assertEquals(1, heard)
    }

    @Test
    fun fetchedValuesWinOverDefaultsAndAreKeptForTheNextStart() {
        // The first instance fetches from the test server and keeps the values for the next
        // instance.
        config(app)
        // With the URL cleared, the second instance's values can only come from what the first one
        // kept.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        val next = RemoteConfig(ThemePrefs(app))
        idleUntil("second config") { next.loaded }
        assertEquals(site.baseUrl(), next.mainSite)
        assertEquals(site.baseUrl() + "/o-tekhnikume/prepodavateli/portfolio-prepodavateley/", next.teachersSite)
        assertEquals(site.baseUrl() + "/sayty-otdeleniy/otd1/", next.otdsSites!![0].url)
    }
}
