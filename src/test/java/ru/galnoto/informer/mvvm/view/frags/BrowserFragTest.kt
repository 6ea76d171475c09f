/*
 * Navigates straight to the Browser screen through the global action and checks what it got. The
 * web view must receive the handed page with the handed base URL, and the toolbar must show the
 * handed title.
 */
package ru.galnoto.informer.mvvm.view.frags

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R

/** The Browser screen shows the page it is handed (a missing page: see ContentErrorsTest). */
@RunWith(RobolectricTestRunner::class)
class BrowserFragTest {
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    @Test
    fun showsTheTitleAndThePageWithItsBaseUrl() {
        // Touching the activity waits for the remote config and builds NavActivity before the nav
        // controller is used.
        app.activity
        app.nav.navigate(R.id.action_global_openBrowser,
            bundleOf("title" to "Расписание", "page" to "<p><img src=\"/img/blank.png\"></p>", "baseUrl" to "${app.base}/studentu/"))
        val page = app.browserPage()
        assertEquals("${app.base}/studentu/" to "<p><img src=\"/img/blank.png\"></p>", page.baseUrl to page.data)
        assertEquals("Расписание", app.activity.supportActionBar!!.title)
    }
}
