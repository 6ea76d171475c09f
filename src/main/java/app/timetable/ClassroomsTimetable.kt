package app.timetable

import android.app.Application
import android.view.View
import android.widget.AdapterView
import app.department.NavPillsParser
import app.di2.EventBus
import menu.AppInitializer
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import app.school.Group

class ClassroomsTimetable(
    app: Application,
    remoteConfig: RemoteConfig,
        eventBus: EventBus,
    settingsPrefs: ThemePrefs,
        parser: NavPillsParser
) : TimetableScreen(app, remoteConfig, eventBus, settingsPrefs, parser) {

    val zoomPercent = 105

    /**
     * The base init skipped the group selection because getGroups returns null. This class fills
     * it here from AppInitializer.classrooms.
     */
    init {
        updateGroupSelection()
        updateSubtitle()
    }

    override fun subscribe() {
        // The bus does not add this screen twice when subscribe is called again.
        eventBus.subscribe(this, EventBus.Event.LOAD_GROUPS_CLASSROOMS)
    }

    override fun unsubscribe() {
        eventBus.unsubscribe(this, EventBus.Event.LOAD_GROUPS_CLASSROOMS)
    }

    override fun updateGroupSelection() {
        // The selection is left unchanged until the classrooms are loaded.
        val classrooms = AppInitializer.classrooms ?: return
        var groupSelectedItemId = classrooms.indexOf(settingsPrefs.getDefaultSpec())
        if (groupSelectedItemId == -1) {
            // As a fallback, the spec is uppercased and a space is added after "№". For example,
            // "a№5" becomes "A№ 5".
            groupSelectedItemId = classrooms.indexOf(settingsPrefs.getDefaultSpec()?.replace("№", "№ ")?.uppercase())
        }
        state.value?.run {
            groupsItems = classrooms
            selectedGroupId = groupSelectedItemId.takeIf { it != -1 } ?: 0
        }
    }

    override fun onDataUpdated() {
        updateGroupSelection()
        updateSubtitle()
    }

    fun updateSubtitle() {
        // A null text makes the badge an empty string.
        toolbar.setSubTitle(buildBadgeText(null, R.color.colorBadgeBackgroundGreen))
    }

    override fun getSelectedSubGroup(): String? {
        // This screen has no sub-groups: the selected classroom group is the one to load. get
        // throws if the id is -1 or past the end of the list.
        return state.value?.groupsItems?.get(state.value?.selectedGroupId ?: 0)
    }

    override fun getGroups(): List<Group>? {
        return null
    }

    override fun getZoomLevel(): Int = zoomPercent

    /**
     * Any spinner selection reloads the page. The sub-group list is never rebuilt here.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        requestSubGroups()
    }

    /**
     * Swipe to refresh reloads the selected classroom group; there is no sub-group to check.
     */
    override fun onAttached(webView: View) = requestSubGroups()

}
