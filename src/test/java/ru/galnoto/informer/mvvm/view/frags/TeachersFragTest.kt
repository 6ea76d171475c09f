/*
 * Tests the Teachers screen, opened by its navigation id. The first test waits for three teachers
 * in a grid and filters them with a case-insensitive search. It clears the search and taps the
 * first card, expecting the teacher's page under the site's base address and the teachers_title
 * action bar title. The second adds a card without a page path and calls
 * OpenBrowserCallback.onError on a detached View, checking that the state stays SHOW and
 * navigation stays on the grid.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.content.OpenBrowserCallback
import app.content.TeachersViewModel
import app.ui.items.TeacherItem
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R

/** The Teachers screen, filled from the college-site stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeachersFragTest {
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    @Test
    fun gridFromTheSiteFiltersBySearchAndATapOpensTheTeachersPage() {
        val teachers = app.open<TeachersFrag>(R.id.teachersFrag)
        val grid = teachers.binder.recyclerView
        app.waitFor("the teachers") { grid.adapter!!.itemCount == 3 }
        assertTrue(grid.layoutManager is GridLayoutManager)
        // single() also checks that the card shows exactly one text, the name.
        assertEquals("Иванова Анна Петровна", app.texts(grid.getChildAt(0)).single())

        // a part of the name, case ignored: "Иванова" and "Иванович"
        app.search("ИВАНОВ")
        // The names are read from the view model adapter for each position the grid reports, so
        // the check covers both the count and the order.
        assertEquals(listOf("Иванова Анна Петровна", "Петров Сергей Иванович"), (0 until grid.adapter!!.itemCount)
            .map { teachers.viewModel.adapter.getItem(it)!!.getItem().name })
        // An empty query brings back all three teachers.
        app.search("")
        assertEquals(3, grid.adapter!!.itemCount)

        grid.getChildAt(0).performClick()
        val page = app.browserPage()
        // The page is loaded with the site base as its base URL and must contain the teacher's
        // experience line.
        assertEquals(app.base, page.baseUrl)
        assertTrue(page.data.contains("Стаж работы: 12 лет."))
        assertEquals(app.activity.getString(R.string.teachers_title), app.activity.supportActionBar!!.title)
    }

    @Test
    fun aTapThatOpensNoPageLeavesTheGridShown() {
        val teachers = app.open<TeachersFrag>(R.id.teachersFrag)
        val grid = teachers.binder.recyclerView
        app.waitFor("the teachers") { grid.adapter!!.itemCount == 3 }
        // a teacher card without a page path: nothing to load
        teachers.viewModel.adapter.add(TeacherItem("Без страницы", null, null))
        // After the notify call, scrolling to position 3 and idling lays out the new row so its
        // holder can be found and clicked.
        teachers.viewModel.adapter.notifyDataSetChanged()
        grid.scrollToPosition(3)
        app.idle()
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        app.idle()
        assertEquals(TeachersViewModel.State.SHOW, teachers.viewModel.state.value)

        // a page load that fails once its card has left the screen
        OpenBrowserCallback(View(app.activity), teachers.viewModel).onError(IOException("offline"))
        assertEquals(TeachersViewModel.State.SHOW, teachers.viewModel.state.value)
        assertEquals(R.id.teachersFrag, app.nav.currentDestination!!.id)
    }
}
