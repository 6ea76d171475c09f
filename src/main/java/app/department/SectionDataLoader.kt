/*
 * Loads the tab structure of a department page into Group objects, each holding its subgroup
 * names, together with the list of comma-joined labels. Section chooses the page (the graphs page
 * for DISCIPLINES, the exam page otherwise) and the prefs store. The count of body elements is
 * stored, and when skipUnchanged is set, a count equal to the stored one aborts with
 * NotNeedLoadException.
 */
package app.department

import app.department.SectionsParser.Section
import app.school.Group
import prefs.PrefsStore
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException
import ru.galnoto.informer.mvvm.model.parser.exceptions.NotNeedLoadException

class SectionDataLoader(
    private val section: Section,
    private val parser: SectionsParser,
    private val skipUnchanged: Boolean
) : () -> Pair<ArrayList<Group>, ArrayList<String>> {
    override fun invoke(): Pair<ArrayList<Group>, ArrayList<String>> {
        val isDisciplines = section == Section.DISCIPLINES
        val url = if (isDisciplines) parser.settings.graphsSite else parser.settings.examSite
        val pref: PrefsStore<*> =
            if (isDisciplines) parser.disciplinesPrefs
            else if (section == Section.CLASSROOMS) parser.classroomsPrefs
            else parser.examsPrefs

        val groups = ArrayList<Group>()
        val doc = parser.fetchDocument(url)
        val htmlFile = doc.body()
        // Elements with this inline style are emptied before counting, so their children are left
        // out of htmlSize and never read as subgroup labels.
        val exs = htmlFile.getElementsByAttributeValue("style", "color: #c94a53")
        for (i in exs.indices) {
            exs[i].empty()
        }

        val htmlSize = htmlFile.allElements.size
        if (skipUnchanged && pref.prefs.getInt(pref.getKey(), 0) == htmlSize)
            throw NotNeedLoadException()

        val jointSubGroups = ArrayList<String>()
        // Each link in the first nav-tabs element becomes one Group. If there is no nav-tabs, the
        // !! throws.
        val navTabs = htmlFile.getElementsByClass("nav-tabs").first()!!
        val elms1 = navTabs.getElementsByAttribute("href")
        for (i1 in elms1.indices) {
            val kod = elms1[i1].text().trim()
            var disc = Group(kod)
            val sub = elms1[i1].attr("href").replace("#", "")
            // Every tab-pane is searched for the id taken from the link's href without '#', and
            // links from all matches are added.
            val tabPanes = htmlFile.getElementsByClass("tab-pane")
            for (j in tabPanes.indices) {
                val res = tabPanes[j].getElementById(sub)
                if (res == null) continue
                val elms3 = res.getElementsByAttribute("href")
                for (i3 in elms3.indices) {
                    // A label like "A, B" is kept in jointSubGroups as is and also split into
                    // subgroups "A" and "B".
                    if (elms3[i3].text().contains(",")) {
                        jointSubGroups.add(elms3[i3].text())
                        for (sub1 in elms3[i3].text().split(",")) {
                            disc.subGroups.add(sub1.trim())
                        }
                    } else {
                        disc.subGroups.add(elms3[i3].text().trim())
                    }
                }
            }
            groups.add(disc)
        }
        // The count is saved before the empty check, so a page with no groups still updates it. A
        // later skipUnchanged call on that same page then throws NotNeedLoadException.
        pref.saveInt(htmlSize)
        if (groups.isEmpty())
            throw DataNotFoundException()
        return Pair(groups, jointSubGroups)
    }
}
