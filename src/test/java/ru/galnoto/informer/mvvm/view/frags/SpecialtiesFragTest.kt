package ru.galnoto.informer.mvvm.view.frags

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R

/** The Specialties screen, filled from the college-site stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpecialtiesFragTest {
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    @Test
    fun cardsFromTheSiteAndATapOpensTheSpecialtysText() {
        val list = app.open<SpecialtiesFrag>(R.id.specialtiesFrag).binder.recyclerView
        app.waitFor("the specialties") { list.adapter!!.itemCount == 3 }
        assertTrue(app.texts(list.getChildAt(0)).containsAll(listOf("09.02.01 Компьютерные системы и комплексы",
            "Квалификация: техник по компьютерным системам.")))

        list.getChildAt(0).performClick()
        assertTrue(app.browserPage().data.contains("Специальность готовит техников по обслуживанию компьютерных систем."))
        assertEquals(app.activity.getString(R.string.specialties_title), app.activity.supportActionBar!!.title)
    }
}
