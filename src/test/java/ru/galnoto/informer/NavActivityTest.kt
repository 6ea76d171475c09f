/*
 * Drives NavActivity under Robolectric against TestSite and checks the toolbar and search, the
 * drawer's items, drawer navigation, Up, Back and the toasts. Each test builds the activity
 * lazily, and only after the remote config reports the test site's base URL as its main site.
 * Drawer taps skip the view and call the view model's click handler with the looked-up item. Every
 * step then idles the main looper for one second, so posted navigation and toasts happen before
 * the assertions. The AppStarted rule lets Koin and WorkManager go after each test, so each test
 * gets a freshly started App.
 */
package ru.galnoto.informer

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import actionmode.ActionModeCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.department.TestSite
import app.remoteconfig.RemoteConfig
import app.ui.ToastLiveData
import android.widget.Toast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import java.time.Duration
import menu.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

/** The main screen: toolbar, search, nav host, drawer, drawer navigation, Back and toasts. */
@RunWith(RobolectricTestRunner::class)
class NavActivityTest {
    @get:Rule val started = AppStarted()

    /**
     * Runs when JUnit builds the test instance, before any test method, so the remote config fetch
     * goes to the test site.
     */
    init {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    /**
     * Lazy, so nothing starts until a test first touches it. The wait comes first so the screen
     * cannot start loading before the config points at the test site. setup() then creates, starts
     * and resumes the activity, and idle lets the first loads post.
     */
    private val activity: NavActivity by lazy {
        val config = AppInitializer.injectionsManager.koin.get<RemoteConfig>()
        TestSite.idleUntil("the remote config") { config.mainSite == TestSite.site.baseUrl() }
        Robolectric.buildActivity(NavActivity::class.java).setup().get().also { idle() }
    }
    /**
     * A getter, looked up on each access, so it always asks the nav host that is shown now.
     */
    private val nav get() = Navigation.findNavController(activity, R.id.navFrag)

    /**
     * Advances the paused main looper's clock by one second and runs every task that falls due in
     * that time, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Searches the top-level items plus the sub-items of expandable ones, so department sub-items
     * can be found by identifier too. first throws if no identifier matches.
     */
    private fun item(identifier: Long): IDrawerItem<*> =
        activity.viewModel.menuItems.flatMap { listOf(it) + (it as? ExpandableDrawerItem)?.subItems.orEmpty() }
            .first { it.identifier == identifier } as IDrawerItem<*>

    private fun click(identifier: Long) {
        // Calls the view model's handler directly with position 0 instead of tapping, so the
        // drawer needs to be neither open nor laid out.
        activity.viewModel.itemClickHandler(activity.binder.slider, item(identifier), 0)
        idle()
    }

    @Test
    fun mainScreenHasToolbarSearchNavHostAndFadesIn() {
        assertTrue(activity.supportActionBar != null)
        assertEquals(R.id.newsFrag, nav.currentDestination!!.id)
        val search = activity.binder.searchView.searchEditText
        assertTrue(search.customSelectionActionModeCallback is ActionModeCallback)
        val accent = ContextCompat.getColor(activity, R.color.colorAccent)
        assertEquals(Color.argb(102, Color.red(accent), Color.green(accent), Color.blue(accent)), search.highlightColor)
        assertEquals(View.VISIBLE, activity.binder.contentFrame.visibility)
        assertEquals(1f, activity.binder.contentFrame.alpha)
    }

    @Test
    fun drawerListsTheMenuWithTheSiteDepartmentsAndLeavesOutDisabledItems() {
        val slider = activity.binder.slider
        val ids = slider.itemAdapter.adapterItems.map { it.identifier }
        // Only non-negative identifiers are compared, and in the drawer's order.
        assertEquals(listOf(20L, 21L, 24L, 19L, 28L, 32L, 25L, 36L), ids.filter { it >= 0 })
        // Items 22 and 23 must be missing from the adapter entirely, not just hidden.
        assertFalse(22L in ids || 23L in ids)
        val departments = (item(19) as ExpandableDrawerItem).subItems
        assertEquals(listOf("Отделение информационных технологий", "Юридическое отделение"),
            departments.map { (it as com.mikepenz.materialdrawer.model.SecondaryDrawerItem).name!!.getText(activity) })
    }

    @Test
    fun drawerItemsOpenTheirScreensDepartmentsAndLinks() {
        click(24)
        assertEquals(R.id.mapFrag, nav.currentDestination!!.id)
        // Kept so the repeated tap can be checked by identity: the very same entry object must
        // still be on top.
        val entry = nav.currentBackStackEntry
        click(24)
        // already shown: nothing happens
        assertTrue(entry === nav.currentBackStackEntry)

        click(1)
        assertEquals(R.id.departmentFrag, nav.currentDestination!!.id)
        // A department item navigates with its drawer identifier as the navId argument.
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("navId"))

        click(29)
        // nextStartedActivity removes and returns the oldest recorded start, so this is the link's
        // intent only if nothing else was started before it.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://vk.com/collegeaccount", opened.action to opened.dataString)
    }

    @Test
    fun upPopsTheBackStack() {
        nav.navigate(R.id.aboutFrag)
        idle()
        // Up goes through the view model's onClick with the toolbar, which must pop aboutFrag back
        // to newsFrag.
        activity.viewModel.onClick(activity.binder.toolbar)
        idle()
        assertEquals(R.id.newsFrag, nav.currentDestination!!.id)
    }

    @Test
    fun backClosesTheSearchThenAsksForASecondPressWithinTwoSeconds() {
        val search = activity.binder.searchView
        // Opens the search without animation, so the first Back only has to close it.
        search.showSearch(false)
        activity.onBackPressed()
        assertFalse(search.isSearchOpen)
        assertFalse(activity.isFinishing)

        // With the search closed, Back must not finish yet but show the "press again" toast. The
        // third press comes one idled second later and must finish.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        // ToastHelper's toasts carry their own view, so the text is collected from that view.
        assertTrue(toastText(shadowOf(activity.application).shownToasts.last()).contains(activity.getString(0x7f120759)))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toastsPostedByViewModelsShowStyled() {
        // Posting through the view model's messenger must end in a shown toast after idling, so
        // the activity must observe it.
        activity.viewModel.messenger.show(ToastLiveData.ToastStyle.ERROR, R.string.error_load, ToastLiveData.ToastLength.SHORT)
        idle()
        val toast = shadowOf(activity.application).shownToasts.last()
        assertEquals(activity.getString(R.string.error_load), toastText(toast))
        assertEquals(Toast.LENGTH_SHORT, toast.duration)
        // A background on the toast's own view is what marks it as styled.
        assertNotNull(toast.view!!.background)
    }
}
