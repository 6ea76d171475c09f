package ru.galnoto.informer.mvvm.view.frags

import androidx.recyclerview.widget.GridLayoutManager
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
        assertEquals("Иванова Анна Петровна", app.texts(grid.getChildAt(0)).single())

        // a part of the name, case ignored: "Иванова" and "Иванович"
        app.search("ИВАНОВ")
        assertEquals(listOf("Иванова Анна Петровна", "Петров Сергей Иванович"), (0 until grid.adapter!!.itemCount)
            .map { teachers.viewModel.adapter.getItem(it)!!.getItem().name })
        app.search("")
        assertEquals(3, grid.adapter!!.itemCount)

        grid.getChildAt(0).performClick()
        val page = app.browserPage()
        assertEquals(app.base, page.baseUrl)
        assertTrue(page.data.contains("Стаж работы: 12 лет."))
        assertEquals(app.activity.getString(R.string.teachers_title), app.activity.supportActionBar!!.title)
    }
}
