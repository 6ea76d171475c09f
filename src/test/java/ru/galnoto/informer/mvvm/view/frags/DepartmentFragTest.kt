/*
 * Drives the first department screen under Robolectric, with the shared AppOnSite helper opening
 * drawer item 0. The helpers build on one another: departmentScreen waits until the pager adapter
 * reports five tabs, tab moves the pager and waits for that tab's bound layout, and docsTab and
 * firstDocument narrow this down to the documents list. Every test therefore starts from a screen
 * whose tabs already exist. The tests check the titles and tab contents, the document search, a
 * tap and a long press on a document, and the open-site menu action.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.ItemDepartmentDocGroupBinding
import ui.department.BaseBindingFragment
import ui.department.DepartmentDocsFragment

/** The screen of the first department (drawer item 0), from its page on the college-site stand-in. */
@RunWith(RobolectricTestRunner::class)
class DepartmentFragTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh rule and a
     * fresh app helper.
     */
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    /**
     * The tabs come from the loaded department page, so the adapter may still be null at first,
     * which the safe call covers, and the wait ends only at exactly five tabs.
     */
    private fun departmentScreen(): DepartmentFrag = app.drawer<DepartmentFrag>(0).also { screen ->
        app.waitFor("the tabs") { screen.binder.pagerAdapter?.itemCount == 5 }
    }

    /** The tab's fragment, once its layout is inflated and bound. */
    private fun tab(screen: DepartmentFrag, position: Int): BaseBindingFragment<*, *> {
        // Setting currentItem first makes the pager create that page. The fragment is then looked
        // up under the tag "f" plus the position.
        screen.binder.viewPager.currentItem = position
        var tab: BaseBindingFragment<*, *>? = null
        app.waitFor("tab $position") {
            // The tag is looked up again on every poll. A tab counts as ready only when the first
            // child of its root ViewGroup carries a data binding, which means it has been both
            // inflated and bound.
            tab = screen.childFragmentManager.findFragmentByTag("f$position") as BaseBindingFragment<*, *>?
            tab?.view?.let { DataBindingUtil.getBinding<ViewDataBinding>((it as ViewGroup).getChildAt(0)) } != null
        }
        // Runs posted main-looper work, such as list layout, before the caller reads the tab's
        // views.
        app.idle()
        return tab!!
    }

    /**
     * Position 2 is the documents tab, the third title ("Документы") in the list checked by the
     * first test.
     */
    private fun docsTab(screen: DepartmentFrag) = tab(screen, 2) as DepartmentDocsFragment

    /** The view of the first document of the first group. */
    private fun firstDocument(screen: DepartmentFrag) =
        DataBindingUtil.getBinding<ItemDepartmentDocGroupBinding>(docsTab(screen).getBinder().recyclerView.getChildAt(0))!!
            .recyclerView.getChildAt(0)

    @Test
    fun tabsShowTheSectionsOfTheDepartmentSite() {
        val screen = departmentScreen()
        assertEquals("ИТ", app.activity.supportActionBar!!.title)
        val tabs = app.activity.binder.tabs
        // The titles are listed in pager order, and the shown list below follows the same order,
        // so position 0 must show the about text and position 4 the head of department.
        assertEquals(listOf("Об отделении", "Новости", "Документы", "Контакты", "Преподаватели"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val shown = listOf("Отделение информационных технологий готовит техников и программистов.", "Экскурсия на предприятие",
            "Файлы для студентов", "Приёмная отделения", "Заведующая отделением")
        // Each tab is opened in turn through tab(), which waits for its binding. The expected text
        // is the assertion message, so a failure names the missing text.
        shown.forEachIndexed { position, text ->
            assertTrue(text, app.texts(tab(screen, position).requireView()).any { it.contains(text) })
        }
    }

    @Test
    fun docsSearchFindsDocumentsByAPartOfTheirName() {
        val docs = docsTab(departmentScreen())
        app.search("план")
        // The result comes from the view model's nested adapters, flattened from groups into
        // names, so this checks the filtered data rather than the rows on screen.
        assertEquals(listOf("План 09.02.01", "План 09.02.07"),
            docs.getViewModel().adapter.adapterItems.flatMap { group -> group.getItem().adapter.adapterItems.map { it.getItem().name } })
    }

    @Test
    fun aDocumentTapDownloadsItOnceThePermissionIsGranted() {
        firstDocument(departmentScreen()).performClick()
        app.idle()
        // The first tap only asks for WRITE_EXTERNAL_STORAGE. The download is queued only after
        // the permission is granted to the application and the result is delivered to the
        // activity, so both steps come before the DownloadManager check.
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.idle()

        val downloads = shadowOf(app.activity.application.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val download = shadowOf(downloads.getRequest(0))
        // The request's title is the file name, the last path segment of the address.
        assertEquals("${app.base}/files/otd1/grafik.pdf" to "grafik.pdf", download.uri.toString() to download.title)
    }

    @Test
    fun aDocumentLongPressCopiesItsAddress() {
        // A long press copies the address instead of downloading it, and it asks for no
        // permission.
        firstDocument(departmentScreen()).performLongClick()
        app.idle()
        assertEquals("${app.base}/files/otd1/grafik.pdf", app.clipboardText())
        assertEquals(app.activity.getString(R.string.message_copy_link), app.lastToast())
    }

    @Test
    fun theOpenSiteActionOpensTheDepartmentPage() {
        // Opening tab 0 first makes sure the screen and its menu are set up before the action
        // runs. The started intent carries the department page under the base address.
        tab(departmentScreen(), 0)
        app.action(R.id.action_openlink)
        assertEquals("${app.base}/sayty-otdeleniy/otd1/", app.nextStarted().dataString)
    }
}
