package menu

import app.department.SectionsParser
import app.department.SectionsParser.Section
import app.di2.EventBus
import app.school.Group
import app.widget.AsyncCallback
import menu.AppInitializer.injectionsManager
import ru.renrilin.shared.EventHolder
import ru.galnoto.informer.mvvm.model.parser.exceptions.NotNeedLoadException

/**
 * The exam groups (EXAMS) or the classroom groups (CLASSROOMS: the names of the exam page's
 * sections) of the start-up load. As GroupsLoadCallback does for the disciplines, the result is
 * kept in AppInitializer, stored and posted under the section's topic; a failed load restores the
 * stored ones.
 */
class SectionGroupsCallback(
    private val section: Section,
    private val parser: SectionsParser
) : AsyncCallback<Pair<*, *>> {
    override fun onSuccess(result: Pair<*, *>) {
        val groups = result.first as List<Group>
        if (section == Section.EXAMS) {
            AppInitializer.groups = groups
            AppInitializer.groupNames = result.second as List<String>
            parser.examsPrefs.save(groups)
        } else {
            val names = groups.map { it.name.orEmpty() }
            AppInitializer.classrooms = names
            parser.classroomsPrefs.save(names)
        }
        post(Pair(EventHolder.Outcome.SUCCESS, null))
    }

    /**
     * NotNeedLoadException means the page is unchanged, so the stored groups are current: no error.
     */
    override fun onError(e: Throwable) {
        if (section == Section.EXAMS) AppInitializer.groups = parser.examsPrefs.restore()
        else AppInitializer.classrooms = parser.classroomsPrefs.restore()
        post(if (e is NotNeedLoadException) Pair(EventHolder.Outcome.SUCCESS, null) else Pair(EventHolder.Outcome.ERROR, e))
    }

    private fun post(result: Pair<EventHolder.Outcome, Throwable?>) =
        injectionsManager.koin.get<EventBus>().setResult("LOAD_GROUPS_$section", result)
}
