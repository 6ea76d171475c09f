/*
 * Tests the Timetables screen, the bells widget and AppInitializer's start-up load. As in
 * NewsFragTest, init points Remote Config at the test site and the lazy config waits for it.
 * startUpLoad waits for the first load, then reruns AppInitializer.loadMenu so disciplines,
 * groups, classrooms and url come from the site. timetables runs that load, applies an optional
 * config change, builds NavActivity and picks drawer item 21; tab and page then switch the
 * screen's bottom navigation and wait for a web page. Config changes made before page() or
 * timetables() are therefore seen by the screen.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.Manifest
import android.app.DownloadManager
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.department.TestSite
import app.di2.EventBus
import app.remoteconfig.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import java.time.Duration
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
import prefs.ThemePrefs
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentTimetableBaseBinding
import ru.galnoto.informer.databinding.FragmentTimetablesBinding
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import ru.galnoto.informer.mvvm.view.appwidgets.BellsWidget

/** The Timetables screen: its documents drawer, its five tabs, and the bells widget. */
@RunWith(RobolectricTestRunner::class)
class TimetablesFragTest {
    @get:Rule val started = AppStarted()

    init {
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, TestSite.site.remoteConfigUrl())
    }

    private val base = TestSite.site.baseUrl()
    /**
     * As a getter, every read looks up AppInitializer's current container instead of keeping one
     * reference.
     */
    private val koin get() = AppInitializer.injectionsManager.koin
    private val config by lazy {
        koin.get<RemoteConfig>().also { config -> TestSite.idleUntil("the remote config") { config.mainSite == base } }
    }
    private lateinit var activity: NavActivity
    private lateinit var frag: TimetablesFrag

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * The start-up load from the site, as on a later start of the app: the first one ran on the
     * config's defaults, before the fetch pointed the config at the site.
     */
    private fun startUpLoad() {
        config
        // The three lists are filled by the first load. The same check is reused in the second
        // wait, which also needs url.
        val loaded = { AppInitializer.disciplines != null && AppInitializer.groups != null && AppInitializer.classrooms != null }
        TestSite.idleUntil("the first start-up load", loaded)
        // The rerun starts only after the first load has ended, now that the config points at the
        // site.
        AppInitializer.loadMenu(RuntimeEnvironment.getApplication(), true)
        TestSite.idleUntil("the start-up load") { loaded() && AppInitializer.url != null }
    }

    /** NavActivity with the Timetables screen open from the drawer, once the start-up load has ended. */
    private fun timetables(siteChange: () -> Unit = {}): FragmentTimetablesBinding {
        startUpLoad()
        // siteChange runs after the start-up load but before the activity exists, so a config
        // change there affects only what the screen loads.
        siteChange()
        activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // Calls the drawer's click handler directly with the item whose identifier is 21, then
        // idles so the navigation commits.
        activity.viewModel.itemClickHandler(activity.binder.slider, activity.viewModel.menuItems.first { it.identifier == 21L }, 0)
        idle()
        frag = activity.navFrag.childFragmentManager.primaryNavigationFragment as TimetablesFrag
        return DataBindingUtil.getBinding(frag.requireView())!!
    }

    private fun tab(id: Int): Fragment {
        timetables().bottomNavigation.selectedItemId = id
        idle()
        // The tab sits two levels down: it is the primary navigation fragment of the NavHost
        // (timetablesNavHost) inside TimetablesFrag.
        return frag.childFragmentManager.findFragmentById(R.id.timetablesNavHost)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** A web-table tab, once its page has loaded. */
    private fun page(id: Int): FragmentTimetableBaseBinding {
        val binding = DataBindingUtil.getBinding<FragmentTimetableBaseBinding>(tab(id).requireView())!!
        // htmlPage is null or empty until a page has loaded, and orEmpty treats null as not ready.
        TestSite.idleUntil("the page") { binding.webView.htmlPage.orEmpty().isNotEmpty() }
        return binding
    }

    /**
     * The tests commit these edits synchronously, so the next page() call reads the new values.
     */
    private fun prefs() = koin.get<ThemePrefs>().defaultPrefs.edit()

    /** The text of the view with the id named (the bells tables are filled by id name). */
    private fun View.text(name: String) =
        findViewById<TextView>(resources.getIdentifier(name, "id", context.packageName))!!.text.toString()

    @Test
    fun documentsDrawerListsTheScheduleDocumentsOpensDownloadsAndCopies() {
        val binding = timetables()
        // The adapter holds 8 items, but only 5 of them are PrimaryDrawerItem documents, which are
        // filtered out below.
        TestSite.idleUntil("the documents") { binding.drawer.itemAdapter.adapterItems.size == 8 }
        val docs = binding.drawer.itemAdapter.adapterItems.filterIsInstance<PrimaryDrawerItem>()
        assertEquals(listOf("Занятия 1 курса", "Консультации 1 курса", "Занятия 2-4 курсов", "Расписание звонков", "График практик"),
            docs.map { it.name!!.getText(activity) })
        // The second document, a .docx file, gets the Word icon.
        assertEquals(R.drawable.ic_doc_word, docs[1].icon!!.iconRes)
        val drawerLayout = binding.drawer.drawerLayout!!
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(Gravity.END))
        // The action must be visible when there are documents, and selecting it opens the drawer
        // at the END edge.
        frag.onOptionsItemSelected(shadowOf(activity).optionsMenu.findItem(R.id.action_showdocs).also { assertTrue(it.isVisible) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A full second of looper time lets the slide run, and computeScroll applies it so
        // isDrawerVisible reports the open drawer.
        drawerLayout.computeScroll() // the drawer slides as it is drawn
        assertTrue(drawerLayout.isDrawerVisible(Gravity.END))

        val view = binding.drawer.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(view.performLongClick())
        idle()
        // The long press copies the document's full address to the clipboard; here that is the
        // .docx consultations file.
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("$base/files/raspisanie/kurs1-konsult.docx", clip)

        view.performClick()
        idle()
        // The tap asks for storage permission, and the download is queued once the granted result
        // reaches the activity.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("$base/files/raspisanie/kurs1-konsult.docx", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun withoutDocumentsTheDrawerStaysLockedAndItsActionHidden() {
        // An empty graphs page yields no documents, so the drawer stays locked closed and its
        // action is hidden. The wait ends once the drawer layout exists.
        val binding = timetables { config.graphsSite = "$base/empty/" }
        TestSite.idleUntil("the documents load") { binding.drawer.drawerLayout != null }
        idle()
        assertTrue(binding.drawer.itemAdapter.adapterItems.isEmpty())
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.drawer.drawerLayout!!.getDrawerLockMode(Gravity.END))
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_showdocs).isVisible)
    }

    @Test
    fun bellsTabShowsBothBellListsOfTheConfig() {
        val view = tab(R.id.timetableBellsFrag).requireView()
        // Index 1 is the Saturday list, so txtTime_1_6 is its seventh pair, 18:30 - 20:00.
        assertEquals(listOf("Понедельник — пятница", "Суббота"), listOf(view.text("txtTitle_0"), view.text("txtTitle_1")))
        assertEquals(activity.getString(R.string.widget_bell_number, 1), view.text("txtNumber_0"))
        assertEquals("18:30 - 20:00", view.text("txtTime_1_6"))
    }

    @Test
    fun replacementsTabShowsTheGroupsTablesTheWholePageOrTheRequestedPage() {
        // By default only the tables of the user's group ТС-1-21 appear, not other groups such as
        // ПР-1-21.
        var page = page(R.id.timetableReplacesFrag).webView.htmlPage!!
        assertTrue(page.contains("Группа ТС-1-21") && page.contains("Информатика"))
        assertFalse(page.contains("ПР-1-21"))

        // With replall set, all groups are shown; with replmode "request", the page requested for
        // the group is shown instead.
        prefs().putBoolean("replall", true).commit()
        page = page(R.id.timetableReplacesFrag).webView.htmlPage!!
        assertTrue(page.contains("ПР-1-21") && page.contains("ЮР-2-21"))

        prefs().putBoolean("replall", false).putString("replmode", "request").commit()
        page = page(R.id.timetableReplacesFrag).webView.htmlPage!!
        assertTrue(page.contains("для группы ТС-1-21"))
    }

    @Test
    fun classroomsTabGetsTheSectionsFromTheStartUpLoadAndShowsTheirClassrooms() {
        val binding = page(R.id.timetableClassroomsFrag)
        assertEquals(listOf("Отделение № 1", "Отделение № 2"), binding.firstSpinner.getItems()!!.map { it.toString() })
        // Classrooms use only the first spinner, while exams use both spinners.
        assertFalse(binding.secondSpinner.isShown)
        assertTrue(binding.webView.htmlPage!!.contains("Кабинет математики"))
    }

    @Test
    fun examsTabGetsTheGroupsFromTheStartUpLoadAndShowsTheExamDates() {
        val binding = page(R.id.timetableExamsFrag)
        assertEquals(listOf("Отделение № 1", "Отделение № 2"), binding.firstSpinner.getItems()!!.map { it.toString() })
        assertEquals(listOf("ПР-1-21", "ПР-2-21", "ТС-1-21"), binding.secondSpinner.getItems()!!.map { it.toString() })
        assertTrue(binding.webView.htmlPage!!.contains("22.06.2021"))
    }

    @Test
    fun disciplinesTabShowsTheGroupTableAndTheWeekBadge() {
        val binding = page(R.id.timetableDisciplinesFrag)
        assertTrue(binding.webView.htmlPage!!.contains("Математика"))
        // The week badge is set as the action bar subtitle, padded with a space on each side.
        assertEquals(" Числитель ", activity.supportActionBar!!.subtitle.toString())
    }

    @Test
    fun aTabPageThatFailsOrLacksItsTableShowsTheMessageInTheWebView() {
        // Both addresses change before the pages load, and the error or no-data message appears
        // inside the WebView page rather than in a state layout.
        config.examSite = "$base/status/404/"
        config.auditorsSite = "$base/empty/"
        assertTrue(page(R.id.timetableExamsFrag).webView.htmlPage!!.contains(activity.getString(R.string.error_http_404)))
        assertTrue(page(R.id.timetableClassroomsFrag).webView.htmlPage!!.contains(activity.getString(R.string.error_no_data_got_department)))
    }

    @Test
    fun startUpLoadKeepsExamAndClassroomGroupsAndRestoresThemWhenThePageIsUnchangedOrFails() {
        startUpLoad()
        // Each event is recorded with true from onEvent and false from onEventError. With two
        // topics, each load adds two entries, so the counts go 2, 4, 6.
        val results = ArrayList<Pair<EventBus.Event, Boolean>>()
        val bus = koin.get<EventBus>()
        for (topic in listOf(EventBus.Event.LOAD_GROUPS_EXAMS, EventBus.Event.LOAD_GROUPS_CLASSROOMS)) bus.subscribe(object : EventBus.EventSubscriber<EventBus.Event, Unit> {
            override fun onEvent(event: EventBus.Event, data: Unit?) { results.add(event to true) }
            override fun onEventError(event: EventBus.Event, error: Throwable?) { results.add(event to false) }
        }, topic)
        TestSite.idleUntil("the first results") { results.size == 2 }
        // unchanged pages are skipped, each by its own change marker, and the stored groups come back
        AppInitializer.loadMenu(RuntimeEnvironment.getApplication(), true)
        TestSite.idleUntil("the second results") { results.size == 4 }
        assertEquals(listOf(true, true), results.drop(2).map { it.second })
        assertEquals(listOf("Отделение № 1", "Отделение № 2"), AppInitializer.groups!!.map { it.name })
        assertEquals(listOf("Отделение № 1", "Отделение № 2"), AppInitializer.classrooms)
        // a failing page posts the error and brings back the stored groups
        config.examSite = "$base/status/502/"
        // The exam page now answers 502, both topics report an error, and the classroom sections
        // and two groups are still present afterwards.
        AppInitializer.loadMenu(RuntimeEnvironment.getApplication(), false)
        TestSite.idleUntil("the failed results") { results.size == 6 }
        assertEquals(listOf(false, false), results.drop(4).map { it.second })
        assertEquals(listOf("Отделение № 1", "Отделение № 2"), AppInitializer.classrooms)
        assertEquals(2, AppInitializer.groups!!.size)
    }

    @Test
    fun bellsWidgetShowsTheConfigBellsAndWaitsForTheConfigWhenItIsNotReady() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // the config is not loaded yet at start: the widget is drawn once it is
        val id = widgets.createWidget(BellsWidget::class.java, R.layout.widget_bells)
        assertFalse(koin.get<RemoteConfig>().loaded)
        config
        idle()
        val view = widgets.getViewFor(id)
        assertEquals("Суббота", view.text("txtTitle_1"))
        assertEquals("08:30 - 10:00", view.text("txtTime_0_0"))
        assertEquals(app.getString(R.string.widget_bell_number, 7), view.text("txtNumber_6"))
        // With two bell lists in the config, the two-list stub is shown and the single-list one is
        // hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.stubBellsDouble)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.stubBellsSingle)!!.visibility)

        // with the config loaded, onUpdate draws at once
        val second = widgets.createWidget(BellsWidget::class.java, R.layout.widget_bells)
        assertEquals("Суббота", widgets.getViewFor(second).text("txtTitle_1"))
    }
}
