/*
 * Checks the app around its screens under Robolectric: the in-app update offer, the "what's new"
 * dialog, the store screen for a broken install, About, Settings and the replacements background
 * check. Most tests build NavActivity through nav() and idle the main looper. Tests that need site
 * data first touch config, which blocks until the remote config points at the test site. The
 * update tests instead seed values as if an earlier start had fetched them, clear the site URL and
 * hand a FakeAppUpdateManager to UpdateManager; the @After method hands null back. The
 * replacements tests run ReplacesWorker once through WorkManager and read the notifications from
 * Robolectric's NotificationManager shadow.
 */
package ru.galnoto.informer

import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.department.TestSite
import app.remoteconfig.RemoteConfig
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sanojpunchihewa.updatemanager.UpdateManager
import java.time.Duration
import menu.AppInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.ThemePrefs
import ru.galnoto.informer.databinding.FragmentAboutBinding
import ru.galnoto.informer.databinding.ItemLibraryBinding
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import ru.galnoto.informer.mvvm.view.activitys.SettingsActivity
import ru.galnoto.informer.mvvm.view.frags.SettingsFrag
import ru.galnoto.informer.services.ReplacesWorker

/** The shell around the screens: update offer, "what's new", broken install, About, Settings, replacements check. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val started = AppStarted()

    init {
        // Runs before each test method; fetchedBefore clears it again for the tests that must keep
        // seeded values.
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each test's App starts its own Koin, so the instance is read
     * anew every time.
     */
    private val koin get() = AppInitializer.injectionsManager.koin
    /**
     * Tests that need site data touch it as a bare statement; the first access blocks until the
     * fetched main site is the test site's base URL.
     */
    private val config by lazy {
        koin.get<RemoteConfig>().also { config -> TestSite.idleUntil("the remote config") { config.mainSite == TestSite.site.baseUrl() } }
    }

    @After
    fun storeUpdatesAgain() = UpdateManager.handOnTo(null)

    /**
     * Runs main-looper tasks that fall due within the next 700 ms of fake time.
     */
    private fun idle(millis: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Creates, starts and resumes a new NavActivity, so a test that calls it twice gets two
     * activities in the same App.
     */
    private fun nav() = Robolectric.buildActivity(NavActivity::class.java).setup()

    /**
     * Removes the oldest recorded start and returns its data URI; if nothing was started there is
     * no intent to read.
     */
    private fun openedUrl() = shadowOf(app).nextStartedActivity.dataString

    /** The values an earlier start fetched (kept, they win over the defaults); the site is not reachable now. */
    private fun fetchedBefore(vararg values: Pair<String, String>) {
        // Cleared so that no fetch can replace the activated values written next.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY)
        // Written with commit, which is synchronous, so the values are stored before the remote
        // config reads them.
        app.getSharedPreferences("firebase_remote_config_activated", 0).edit()
            .apply { values.forEach { putString(it.first, it.second) } }.commit()
    }

    private fun updateOffer(vararg values: Pair<String, String>): FakeAppUpdateManager {
        fetchedBefore(*values)
        // The fake store reports version code 6552 as available; the seeded remote-config values
        // decide whether and how the app offers it.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(6552) }
        UpdateManager.handOnTo(store)
        // NavActivity starts only once the remote config has loaded, so the update check sees the
        // seeded values.
        TestSite.idleUntil("the remote config") { koin.get<RemoteConfig>().loaded }
        nav()
        idle()
        return store
    }

    @Test
    fun anOptionalUpdateIsOfferedInTheFlexibleFlow() {
        // With only the optional value set, the flexible flow's confirmation dialog must show and
        // the immediate flow must not.
        val store = updateOffer("update_version_optional" to "6552")
        assertTrue(store.isConfirmationDialogVisible)
        assertFalse(store.isImmediateFlowVisible)
    }

    @Test
    fun aForcedUpdateIsOfferedInTheImmediateFlow() {
        // With the force value set too, the immediate flow must show.
        val store = updateOffer("update_version_optional" to "6552", "update_version_force" to "6552")
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun noUpdateIsOfferedForTheInstalledVersion() {
        // With both values at 6551 and the store offering 6552, neither flow may show.
        val store = updateOffer("update_version_optional" to "6551", "update_version_force" to "6551")
        assertFalse(store.isConfirmationDialogVisible || store.isImmediateFlowVisible)
    }

    /**
     * Counts the dialogs Robolectric recorded in this test whose message view holds the changelog
     * text.
     */
    private fun changelogShown() = ShadowDialog.getShownDialogs().count {
        it.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.changelog_text)
    }

    @Test
    fun whatsNewShowsOnceForAVersionAtStartAndAlwaysFromAbout() {
        // The first NavActivity shows the changelog. The second, started in the same App, must
        // not, so the count stays at 1.
        val first = nav().get()
        idle()
        assertEquals(1, changelogShown())
        nav()
        idle()
        assertEquals(1, changelogShown())

        // Closing About must show the changelog again whatever was shown before, which takes the
        // count to 2.
        Navigation.findNavController(first, R.id.navFrag).navigate(R.id.aboutFrag)
        idle()
        // The About fragment is the nav host's primary navigation fragment; its binding is read
        // back from its root view.
        val about = DataBindingUtil.getBinding<FragmentAboutBinding>(first.navFrag.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        about.closeButton.performClick()
        idle()
        assertEquals(2, changelogShown())
    }

    @Test
    fun aBrokenInstallShowsTheStoreButtonsInsteadOfTheScreens() {
        // Sets the installed package's versionCode to -1; both activities must then show the store
        // buttons and no nav host.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = -1
        for (activityClass in listOf(NavActivity::class.java, SettingsActivity::class.java)) {
            val activity: AppCompatActivity = Robolectric.buildActivity(activityClass).setup().get()
            idle()
            val googlePlay = app.getString(R.string.appbundle_googleplay)
            // The expected info text is a format string, looked up by its raw id, filled with the
            // Google Play and APKPure names.
            assertEquals(app.getString(2131886128, googlePlay, app.getString(R.string.appbundle_apkpure)),
                activity.findViewById<TextView>(R.id.txtInfo)!!.text.toString())
            assertNull(activity.findViewById<View>(R.id.navFrag))
            // The AppGallery button is in the layout but must not be shown.
            assertFalse(activity.findViewById<View>(R.id.btnAppGallery)!!.isShown)
            activity.findViewById<Button>(R.id.btnGooglePlay)!!.performClick()
            assertEquals("market://details?id=${app.packageName}", openedUrl())
            activity.findViewById<Button>(R.id.btnApkPure)!!.performClick()
            // Each click records one start and openedUrl removes it, so the two asserts read the
            // two clicks in order.
            assertEquals("https://apkpure.com/mpt-informer/ru.galnoto.informer", openedUrl())
        }
    }

    @Test
    fun aboutListsTheLibrariesByNameOpensTheirSitesAndTheStoreAndUnlocksDebugOnce() {
        val activity = nav().get()
        Navigation.findNavController(activity, R.id.navFrag).navigate(R.id.aboutFrag)
        idle()
        val about = DataBindingUtil.getBinding<FragmentAboutBinding>(activity.navFrag.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        // The rows fill in asynchronously; the wait needs exactly 20 child views, so any other
        // count of libraries makes it time out.
        TestSite.idleUntil("the libraries") { about.recyclerView.childCount == 20 }
        val names = (0 until 20).map {
            DataBindingUtil.getBinding<ItemLibraryBinding>(about.recyclerView.getChildAt(it))!!.titleText.text.toString()
        }
        // The names as shown must already be in case-insensitive order.
        assertEquals(names.sortedWith(String.CASE_INSENSITIVE_ORDER), names)
        assertEquals("AboutLibraries Library", names[0])
        about.recyclerView.getChildAt(0).performClick()
        assertEquals("https://github.com/mikepenz/AboutLibraries", openedUrl())

        // Share must open this app's store page.
        about.shareButton.performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}", openedUrl())

        // The first long press is consumed, unlocks debug and shows a toast. The second returns
        // false, and the flag stays set in the default prefs.
        assertTrue(about.appIcon.performLongClick())
        idle()
        assertTrue(toastText(shadowOf(app).shownToasts.last()).contains(app.getString(R.string.debug_unlocked)))
        assertFalse(about.appIcon.performLongClick())
        assertTrue(koin.get<ThemePrefs>().defaultPrefs.getBoolean("debugshow", false))
    }

    /**
     * Takes the given NavActivity, or a new one, to Settings and returns the fragment; the cast
     * fails if another screen is primary.
     */
    private fun settings(activity: NavActivity = nav().get()): SettingsFrag {
        Navigation.findNavController(activity, R.id.navFrag).navigate(R.id.settingsFrag)
        idle()
        return activity.navFrag.childFragmentManager.primaryNavigationFragment as SettingsFrag
    }

    /**
     * Works like a user's change: the value is stored only if the preference's change listener
     * accepts it. Only list and two-state preferences are set, and a value of the wrong type fails
     * the cast.
     */
    private fun SettingsFrag.change(key: String, value: Any) {
        val preference = findPreference<Preference>(key)!!
        if (preference.callChangeListener(value)) when (preference) {
            is ListPreference -> preference.value = value as String
            is androidx.preference.TwoStatePreference -> preference.isChecked = value as Boolean
        }
        idle()
    }

    @Test
    fun theDarkThemeAppliesTheNightModeAndNavActivityComesBackOnSettings() {
        val controller = nav()
        // Setting theme to "1" must switch the default night mode to yes.
        settings(controller.get()).change("theme", "1")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Read from the controller again after the change, then checked to be alive, in the night
        // configuration, still on Settings and titled for Settings.
        val activity = controller.get()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(R.id.settingsFrag, Navigation.findNavController(activity, R.id.navFrag).currentDestination!!.id)
        assertEquals(app.getString(R.string.nav_drawer_settings), activity.supportActionBar!!.title)
        val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        // A luminance below 0.2 for the resolved colorBackground counts as a dark background.
        assertTrue(ColorUtils.calculateLuminance(background) < 0.2)
    }

    @Test
    fun settingsFillTheGroupsOfTheSpecialtyAndSwitchTheReplacementOptionsAndTheirCheck() {
        // Touched only for its wait on the remote config.
        config
        // First waits for the start-up load the App runs on its own, then loads the menu again and
        // waits until three disciplines are in.
        TestSite.idleUntil("the first start-up load") { AppInitializer.disciplines != null }
        AppInitializer.loadMenu(app, true)
        TestSite.idleUntil("the start-up load") { AppInitializer.disciplines?.size == 3 }
        val settings = settings()
        settings.change("defspec", "09.02.07")
        // Choosing a specialty must fill the group list with only that specialty's two groups.
        assertEquals(listOf("ПР-1-21", "ПР-2-21"), settings.findPreference<ListPreference>("defgroup")!!.entries.map { it.toString() })

        settings.change("replall", true)
        // Turning replall on must disable the replmode choice.
        assertFalse(settings.findPreference<Preference>("replmode")!!.isEnabled)

        val work = WorkManager.getInstance(app)
        settings.change("replnotify", true)
        // replnotify on must enqueue exactly one work tagged replchecker. Turning it off must
        // cancel that same work, so single() still finds exactly one.
        TestSite.idleUntil("the check scheduled") { work.getWorkInfosByTag("replchecker").get().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
        settings.change("replnotify", false)
        TestSite.idleUntil("the check cancelled") { work.getWorkInfosByTag("replchecker").get().single().state == WorkInfo.State.CANCELLED }

        // "update group list" loads the groups again and shows the date of the refresh
        settings.findPreference<Preference>("specupdate")!!.performClick()
        // The summary must hold a date and time in the form dd.MM.yyyy HH:mm.
        TestSite.idleUntil("the refresh date") { settings.findPreference<Preference>("specupdate")!!.summary.toString().matches(Regex(".*\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d.*")) }
    }

    @Test
    fun theDebugCategoryShowsOnceUnlocked() {
        // Writes directly the flag that About sets when debug is unlocked.
        koin.get<ThemePrefs>().defaultPrefs.edit().putBoolean("debugshow", true).commit()
        assertTrue(settings().findPreference<Preference>("debugcat")!!.isVisible)
    }

    /**
     * A getter, so each read wraps the current NotificationManager in its shadow.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The periodic replacements check, run once for the default group. */
    private fun replacementsCheck(group: String): WorkInfo.State {
        // Written with commit, before the work is enqueued, so the worker checks this group.
        koin.get<ThemePrefs>().defaultPrefs.edit().putString("defgroup", group).commit()
        val work = WorkManager.getInstance(app)
        // A one-time request with the periodic check's worker runs it once now, without waiting
        // for a schedule.
        val request = OneTimeWorkRequest.from(ReplacesWorker::class.java)
        work.enqueue(request)
        // The wait ends on any finished state, so a failed run is returned to the caller as well.
        TestSite.idleUntil("the check") { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        return work.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun theReplacementsCheckNotifiesNewReplacementsOfTheDefaultGroupOnly() {
        config
        // The first run for this group must post exactly one notification naming the group.
        assertEquals(WorkInfo.State.SUCCEEDED, replacementsCheck("ТС-1-21"))
        assertEquals(app.getString(R.string.replaces_notification_text, "ТС-1-21"),
            shadowOf(notifications.allNotifications.single()).contentText.toString())
        // Cleared so the second run's silence can be seen.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // the same replacements again: no notification
        assertEquals(WorkInfo.State.SUCCEEDED, replacementsCheck("ТС-1-21"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theReplacementsCheckStaysSilentForAGroupWithoutReplacementsOrWhenTheSiteFails() {
        config
        // A group without replacements must succeed and post nothing.
        assertEquals(WorkInfo.State.SUCCEEDED, replacementsCheck("ПР-2-21"))
        // Points the replacements page at a path that answers 502; the work must then end FAILED
        // and still post nothing.
        config.replacesSite = TestSite.site.baseUrl() + "/status/502/"
        assertEquals(WorkInfo.State.FAILED, replacementsCheck("ТС-1-21"))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
