/*
 * Starts the app under Robolectric and checks what it sets up: the Koin graph, Firebase, the night
 * mode and the crash-screen settings. It also checks the start-up load that fills AppInitializer
 * with the groups and the week type. Group-load events are read through an EventBus subscriber
 * that records each event with true for success or false for an error. One test loads from the
 * test server; the other runs with the site unreachable and expects the stored groups back, a
 * toast, and a NavActivity that opens.
 */
package ru.galnoto.informer

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.department.SectionsParser
import app.department.TestSite
import app.di2.EventBus
import app.remoteconfig.RemoteConfig
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import menu.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SubgroupsStore
import prefs.ThemePrefs
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

/** The App of the manifest starting, and its start-up load of the timetable groups and the week type. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val started = AppStarted()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter each time, so it always uses the Koin instance of the app started for
     * the current test.
     */
    private val koin get() = AppInitializer.injectionsManager.koin
    private val results = ArrayList<Pair<EventBus.Event, Boolean>>()

    /**
     * Records every event on the topic, in arrival order, as a pair of the event and a success
     * flag.
     */
    private fun listenForGroups(topic: EventBus.Event) = koin.get<EventBus>().subscribe(object : EventBus.EventSubscriber<EventBus.Event, Unit> {
        override fun onEvent(event: EventBus.Event, data: Unit?) { results.add(event to true) }
        override fun onEventError(event: EventBus.Event, error: Throwable?) { results.add(event to false) }
    }, topic)

    @Test
    fun appStartsKoinThemeFirebaseAndTheCrashScreen() {
        assertTrue(app is App)
        // Resolving each class fails the test if no module defines it.
        listOf(ThemePrefs::class, RemoteConfig::class, SectionsParser::class, SubgroupsStore::class, EventBus::class)
            .forEach { koin.get<Any>(it) }
        // Two lookups return the same instance, so EventBus is a single shared object in the
        // graph.
        assertTrue(koin.get<EventBus>() === koin.get<EventBus>())
        // getInstance throws unless the app has initialised the default FirebaseApp.
        FirebaseApp.getInstance()
        // the theme preference defaults to light; both crash preferences default to off
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val crash = CaocConfig.Builder.create().get()
        assertEquals(CaocConfig.BACKGROUND_MODE_SILENT, crash.backgroundMode)
        assertFalse(crash.isShowErrorDetails || crash.isTrackActivities)
    }

    @Test
    fun startUpLoadGetsGroupsAndWeekTypeFromTheSite() {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
        val config = koin.get<RemoteConfig>()
        // The first wait is for the fetched mainSite; the second is for the start-up load to set
        // disciplines.
        TestSite.idleUntil("the remote config") { config.mainSite == TestSite.site.baseUrl() }
        TestSite.idleUntil("the first load") { AppInitializer.disciplines != null }
        listenForGroups(EventBus.Event.LOAD_GROUPS_ALL)
        TestSite.idleUntil("the first result") { results.isNotEmpty() }
        AppInitializer.loadMenu(app, true)
        // Two results in all: the one awaited after subscribing and one from the loadMenu call
        // above. url holds the week type once it is set.
        TestSite.idleUntil("the groups") { results.size == 2 && AppInitializer.url != null }
        assertEquals(listOf("09.02.01", "09.02.07", "40.02.01"), AppInitializer.disciplines!!.map { it.name })
        assertEquals(listOf("ТС-2-21, ТС-11-22", "ЮР-1-21, ЮР-11-22"), AppInitializer.disciplineNames)
        assertEquals("Числитель", AppInitializer.url)
        assertEquals(EventBus.Event.LOAD_GROUPS_ALL to true, results.last())
        // the groups are stored for the next start
        AppInitializer.disciplines = null
        koin.get<SubgroupsStore>().restoreGroups()
        assertEquals(3, AppInitializer.disciplines!!.size)
    }

    @Test
    fun withTheSiteUnreachableTheStoredGroupsComeBackAnErrorToastShowsAndTheAppOpens() {
        // With the fetch URL cleared, the site addresses keep their defaults, which the test
        // cannot reach, so the group load fails.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        listenForGroups(EventBus.Event.LOAD_GROUPS_DISCIPLINES)
        TestSite.idleUntil("the failed load") { results.isNotEmpty() }
        assertEquals(EventBus.Event.LOAD_GROUPS_DISCIPLINES to false, results.last())
        // the groups stored before (here the built-in ones) are back
        assertEquals("09.02.01", AppInitializer.disciplines!![0].name)
        // Exactly one toast must have been shown, and its text must contain the generic load
        // error.
        val toast = shadowOf(app).shownToasts.single()
        assertTrue(toastText(toast).contains(app.getString(R.string.error_load)))

        // setup takes the activity through creation to the resumed state. It must stay open and
        // have menu items even though the load failed.
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.viewModel.menuItems.isNotEmpty())
    }
}
