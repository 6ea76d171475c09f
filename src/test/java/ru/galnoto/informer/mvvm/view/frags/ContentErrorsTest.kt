/*
 * Points remote-config URLs at failing paths of the test site and checks the error title each
 * content screen shows. Tapping Retry after the URL is restored must then load the list. The
 * department screen takes its page from mainSite, and it is mended by setting its view model's url
 * rather than the config. The second test breaks only mainSite, so the lists load but the pages
 * they link to fail, and the Browser opens with its error page.
 */
package ru.galnoto.informer.mvvm.view.frags

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R

/** What the content screens show when a page of the college site fails. */
@RunWith(RobolectricTestRunner::class)
class ContentErrorsTest {
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    private fun error(res: Int) = app.activity.getString(res)

    @Test
    fun aFailingListPageShowsTheErrorAndRetryLoadsIt() {
        val config = app.config
        // Set before the screen opens, so its very first load fails.
        config.teachersSite = "${app.base}/status/502/"
        val teachers = app.open<TeachersFrag>(R.id.teachersFrag)
        assertEquals(error(R.string.error_http_502), app.retryAfterError { config.teachersSite = "${app.base}/o-tekhnikume/prepodavateli/portfolio-prepodavateley/" })
        app.waitFor("the teachers") { teachers.binder.recyclerView.adapter!!.itemCount == 3 }

        config.specsSite = "${app.base}/status/404/"
        val specialties = app.open<SpecialtiesFrag>(R.id.specialtiesFrag)
        assertEquals(error(R.string.error_http_404), app.retryAfterError { config.specsSite = app.base })
        app.waitFor("the specialties") { specialties.binder.recyclerView.adapter!!.itemCount == 3 }

        // the department's page is missing until the site has it back
        config.mainSite = "${app.base}/gone"
        val department = app.drawer<DepartmentFrag>(0)
        // mainSite stays broken; the department's view model url is set directly, so Retry loads
        // from there.
        assertEquals(error(R.string.error_http_404), app.retryAfterError { department.viewModel.url = "${app.base}/sayty-otdeleniy/otd1/" })
        app.waitFor("the department") { department.binder.pagerAdapter?.itemCount == 5 }
    }

    @Test
    fun aFailingDetailPageOpensTheBrowsersErrorPage() {
        // the lists load; the pages they link to are missing
        app.config.mainSite = "${app.base}/gone"
        // The expected page is the error_page format filled with the browser error text and an
        // empty second value.
        val errorPage = app.activity.getString(R.string.error_page, error(R.string.browser_error), "")

        val teachers = app.open<TeachersFrag>(R.id.teachersFrag).binder.recyclerView
        app.waitFor("the teachers") { teachers.childCount > 0 }
        teachers.getChildAt(0).performClick()
        assertEquals(errorPage, app.browserPage().data)

        // Leaves the Browser before the specialties list is opened.
        app.nav.popBackStack()
        val specialties = app.open<SpecialtiesFrag>(R.id.specialtiesFrag).binder.recyclerView
        app.waitFor("the specialties") { specialties.childCount > 0 }
        specialties.getChildAt(0).performClick()
        assertEquals(errorPage, app.browserPage().data)
        // The Browser must show the specialties title, not a title of its own.
        assertEquals(app.activity.getString(R.string.specialties_title), app.activity.supportActionBar!!.title)
    }
}
