/*
 * Tests the Specialties screen, opened by its navigation id. The first test waits for three cards,
 * checks the texts of the first one, taps it, and expects the specialty text in a browser page
 * under the specialties_title action bar title. The second adds a card without a page link and
 * calls SpecialtyOpenCallback directly on detached Views. It checks that the view model's state
 * stays SHOW and that navigation stays on the list.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.view.View
import app.content.SpecialtiesViewModel.SpecialtiesLoadState
import app.content.SpecialtyOpenCallback
import app.ui.items.SpecialtyItem
import java.io.IOException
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
        // containsAll lets the card hold other texts as well, as long as the code with its name
        // and the qualification line are both present.
        assertTrue(app.texts(list.getChildAt(0)).containsAll(listOf("09.02.01 Компьютерные системы и комплексы",
            "Квалификация: техник по компьютерным системам.")))

        list.getChildAt(0).performClick()
        // The tap loads the specialty's page, and its text is read back from the page data that
        // browserPage returns.
        assertTrue(app.browserPage().data.contains("Специальность готовит техников по обслуживанию компьютерных систем."))
        assertEquals(app.activity.getString(R.string.specialties_title), app.activity.supportActionBar!!.title)
    }

    @Test
    fun aTapThatOpensNoPageLeavesTheListShown() {
        val specialties = app.open<SpecialtiesFrag>(R.id.specialtiesFrag)
        val list = specialties.binder.recyclerView
        app.waitFor("the specialties") { list.adapter!!.itemCount == 3 }
        // a specialty without a page link: nothing to load
        specialties.viewModel.specialtiesAdapter.add(SpecialtyItem("Без страницы", null, null, null))
        // The notify call makes the list bind the new fourth row, and scrolling to position 3 then
        // idling lays it out so findViewHolderForAdapterPosition finds a holder.
        specialties.viewModel.specialtiesAdapter.notifyAdapterDataSetChanged()
        list.scrollToPosition(3)
        app.idle()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        app.idle()
        assertEquals(SpecialtiesLoadState.SHOW, specialties.viewModel.state.value)

        // a page that loads, or fails, once its card has left the screen
        SpecialtyOpenCallback(View(app.activity), specialties.viewModel).onSuccess("<p>text</p>")
        SpecialtyOpenCallback(View(app.activity), specialties.viewModel).onError(IOException("offline"))
        assertEquals(SpecialtiesLoadState.SHOW, specialties.viewModel.state.value)
        assertEquals(R.id.specialtiesFrag, app.nav.currentDestination!!.id)
    }
}
