/*
 * Runs the loaders and parsers against the pages served by the test site and checks the parsed
 * results field by field. Each test builds its RemoteConfig through TestSite.config, which waits
 * until the fetched config points the site addresses at the test server. Some tests share state
 * through preference-backed stores and through AppInitializer's static fields, so each test sets
 * what it relies on before loading.
 */
package app.department

import android.app.Application
import app.department.TestSite.config
import app.department.TestSite.idleUntil
import app.department.TestSite.site
import app.school.SingleNews
import app.widget.AsyncCallback
import kotlinx.coroutines.GlobalScope
import menu.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ClassroomGroupsStore
import prefs.ExamGroupsStore
import prefs.NewsStore
import prefs.SubgroupsStore
import prefs.ThemePrefs
import ru.galnoto.informer.mvvm.model.parser.exceptions.NotNeedLoadException

/** Each loader turns the college-site stand-in's pages into its result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val config = config(app)
    private val base = site.baseUrl()

    @Test
    fun newsLoaderReadsSliderInfoBlocksAndIndustryNews() {
        // Loaders are called as functions; NewsLoader returns a map from block key to that block's
        // list of news.
        val news = NewsLoader(NewsParser(config, NewsStore(app)))()
        // The key order is asserted, so the blocks must come back in exactly this order.
        assertEquals(listOf("slider", "newstud", "oldstud", "industry"), news.keys.toList())
        assertEquals(SingleNews("День открытых дверей", image = "/img/slide-1.png", url = "/news/1/"), news["slider"]!![0])
        assertEquals(3, news["newstud"]!!.size)
        // "3 марта 2021" is normalised to dd.MM.yyyy
        assertEquals("03.03.2021", news["newstud"]!![1].date)
        assertEquals("Сессия начинается в июне", news["oldstud"]!![0].title)
        val industry = news["industry"]!![0]
        assertEquals(listOf("Новый стандарт образования", "Утверждён новый стандарт.", "15.03.2021", "/industry/1/"),
            listOf(industry.title, industry.description, industry.date, industry.url))
    }

    @Test
    fun newsBlockUnchangedOnThePageComesFromTheStore() {
        val parser = NewsParser(config, NewsStore(app))
        val doc = parser.fetchDocument(config.newsSite)
        // Nothing is stored for this block yet, so the page's three items are returned.
        val fresh = parser.getNewsItems(doc, 0, "Информация для абитуриентов!", "newstud")!!
        // the stored size now matches the block: the stored list is returned, not the page's
        parser.newsPrefs.saveNews("newstud", listOf(SingleNews("stored")))
        assertEquals(listOf(SingleNews("stored")), parser.getNewsItems(doc, 0, "Информация для абитуриентов!", "newstud"))
        assertEquals(3, fresh.size)
        // a block whose heading is not the expected one gives nothing
        assertEquals(null, parser.getNewsItems(doc, 1, "Информация для абитуриентов!", "other"))
    }

    @Test
    fun specialtiesListAndSpecialtyPage() {
        val repository = PageRepository(config)
        // Reads the page at config.specsSite, which lists three entries on the test site.
        val specialties = SpecialtiesLoader(repository)()
        assertEquals(3, specialties.size)
        assertEquals("09.02.01 Компьютерные системы и комплексы", specialties[0].title)
        assertEquals("Квалификация: техник по компьютерным системам.", specialties[0].description)
        assertEquals("/spec/1/" to "/img/spec-1.png", specialties[0].url to specialties[0].image)

        // The page address is the site base joined with the entry's relative url.
        val page = TextPageLoader(repository, base + specialties[0].url)()
        assertTrue(page.contains("Специальность готовит техников по обслуживанию компьютерных систем."))
        // The result must sit inside the container div, with no rules, scripts or links left in
        // it.
        assertTrue(page.contains("<div class=\"container-fluid text-page\" style=\"padding:0\">"))
        assertFalse(page.contains("<hr") || page.contains("<script") || page.contains("<a href"))
    }

    @Test
    fun teachersListAndTeacherPage() {
        val repository = TeachersRepository(config)
        val teachers = TeachersLoader(repository)()
        assertEquals(listOf("Иванова Анна Петровна", "Петров Сергей Иванович", "Сидорова Мария Олеговна"), teachers.map { it.title })
        assertEquals("/teachers/1/" to "/img/teacher-1.png", teachers[0].url to teachers[0].image)

        // This loader uses TeachersRepository rather than PageRepository, and its result must not
        // contain the page footer.
        val page = TeacherPageLoader(repository, base + teachers[0].url)()
        assertTrue(page.contains("Иванова Анна Петровна"))
        assertFalse(page.contains("<footer"))
    }

    @Test
    fun departmentSiteSections() {
        // Returns the department's about, contacts, news, docs and teachers, each nullable, which
        // is why every read uses !!.
        val department = DepartmentPageLoader(DepartmentParser(config), "$base/sayty-otdeleniy/otd1/")()
        // Image paths inside the about HTML stay relative.
        assertTrue(department.about!![0].contains("src=\"/img/otd-1.png\""))
        assertEquals(listOf("Приёмная отделения", "Электронная почта", "Другое:"), department.contacts!!.map { it.name })
        assertEquals(listOf("Важная информация!", "Новости отделения"), department.news!!.keys.toList())
        assertEquals("Экскурсия на предприятие", department.news!!["Новости отделения"]!![0].title)
        assertEquals(listOf("Файлы для студентов", "Типовые задания и материалы по дисциплинам", "Учебные планы",
            "Методические указания", "Разное"), department.docs!!.keys.toList())
        assertEquals("/files/otd1/grafik.pdf", department.docs!!["Файлы для студентов"]!![0].url)
        assertEquals(listOf("Заведующая отделением", "Преподаватель"), department.teachers!!.map { it.rank })
    }

    @Test
    fun scheduleDocumentsGroupsAndWeekType() {
        // Each group of documents has a name and its documents, whose urls are made absolute with
        // the site base.
        val docs = DocumentListLoader(DocumentsParser(config))()
        assertEquals(listOf("Расписание 1 курса", "Расписание 2-4 курсов", "Графики"), docs.map { it.name })
        assertEquals("Занятия 1 курса" to "$base/files/raspisanie/kurs1.pdf", docs[0].docs[0].name to docs[0].docs[0].url)

        val parser = SectionsParser(config, SubgroupsStore(app), ClassroomGroupsStore(app), ExamGroupsStore(app))
        // Returns a pair of the group list, each group with its subgroups, and a list of label
        // strings.
        val (groups, labels) = SectionDataLoader(SectionsParser.Section.DISCIPLINES, parser, true)()
        assertEquals(listOf("09.02.01", "09.02.07", "40.02.01"), groups.map { it.name })
        assertEquals(listOf("ТС-1-21", "ТС-2-21", "ТС-11-22"), groups[0].subGroups)
        assertEquals(listOf("ТС-2-21, ТС-11-22", "ЮР-1-21, ЮР-11-22"), labels)
        // the page is unchanged since: with skipUnchanged nothing is parsed again
        assertTrue(runCatching { SectionDataLoader(SectionsParser.Section.DISCIPLINES, parser, true)() }
            .exceptionOrNull() is NotNeedLoadException)

        // The week type is read through the same parser.
        assertEquals("Числитель", StatusLoader(parser)())
    }

    @Test
    fun replacementsWholePageParsedForAGroupAndRequestedForAGroup() {
        val prefs = ThemePrefs(app)
        val loader = ReplacementsLoader(config, prefs)
        // A null group parses the whole replacements page, with every date included.
        val all = loader.buildTable(null)
        assertTrue(all.contains("Замены на 15.03.2021") && all.contains("Замены на 16.03.2021"))

        // group names are known once the timetable groups are loaded
        AppInitializer.disciplineNames = listOf("ТС-2-21, ТС-11-22")
        // The filtered page holds only that group's section and leaves out the 16.03.2021 date.
        val oneGroup = loader.buildTable("ПР-1-21")
        assertTrue(oneGroup.contains("Группа ПР-1-21") && !oneGroup.contains("Группа ТС-1-21"))
        assertFalse(oneGroup.contains("16.03.2021"))

        // With replmode set to request, a newly built loader produces a page headed for the single
        // requested group.
        prefs.defaultPrefs.edit().putString("replmode", "request").commit()
        assertTrue(ReplacementsLoader(config, prefs).buildTable("ТС-1-21").contains("Замены на 15.03.2021 для группы ТС-1-21"))
    }

    @Test
    fun timetablePagesForAGroupADepartmentAndExams() {
        // buildTable returns nullable HTML here; the checks look for the heading and the element
        // ids of the chosen group or department.
        val group = NavTabsParser(config).buildTable("ТС-11-22")!!
        assertTrue(group.contains("Расписание на II семестр 2020/2021 учебного года") && group.contains("id=\"g-ts-2\""))

        val classrooms = NavPillsParser(config).buildTable("ОТДЕЛЕНИЕ № 2")!!
        assertTrue(classrooms.contains("id=\"aud-2\"") && classrooms.contains("Данные об аудиториях обновлены"))

        assertTrue(TabValueParser(config).buildTable("ТС-1-21").contains("Математика"))
    }

    @Test
    fun loadAsyncReportsTheResultOrTheErrorOnTheMainThread() {
        // Both callbacks add to this list, and the wait below counts its entries.
        val results = ArrayList<Any>()
        val callback = object : AsyncCallback<Any> {
            override fun onSuccess(result: Any) { results.add(result) }
            override fun onError(exception: Throwable) { results.add(exception) }
        }
        val parser = PageRepository(config)
        // The two loads run concurrently on GlobalScope and can finish in either order. Each
        // result is therefore picked out by type rather than by position.
        parser.loadAsync<Any>(GlobalScope, callback) { SpecialtiesLoader(parser)() }
        parser.loadAsync<Any>(GlobalScope, callback) { TextPageLoader(parser, "$base/empty/")() }
        // The callbacks arrive on the main looper, which Robolectric runs only when idled, so
        // idleUntil keeps idling it until both are in.
        idleUntil("two results") { results.size == 2 }
        assertEquals(3, (results.single { it is List<*> } as List<*>).size)
        assertTrue(results.single { it is Throwable } is NullPointerException)
    }
}
