/*
 * Timetable screen for exams that takes its groups from AppInitializer.groups and listens only for
 * LOAD_GROUPS_EXAMS on the bus. Data updates recompute the group selection without touching the
 * toolbar, which keeps the base title.
 */
package app.timetable

import android.app.Application
import app.department.TabValueParser
import app.di2.EventBus
import menu.AppInitializer
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig

class ExamsTimetable(
        app: Application,
        remoteConfig: RemoteConfig,
        eventBus: EventBus,
        settingsPrefs: ThemePrefs,
        parser: TabValueParser
) : TimetableScreen(app, remoteConfig, eventBus, settingsPrefs, parser) {

    val zoomPercent = 105

    /**
     * Registers under "LOAD_GROUPS_EXAMS". The bus keeps repeated subscribes from adding
     * duplicates.
     */
    override fun subscribe() {
        eventBus.subscribe(this, EventBus.Event.LOAD_GROUPS_EXAMS)
    }

    override fun unsubscribe() {
        eventBus.unsubscribe(this, EventBus.Event.LOAD_GROUPS_EXAMS)
    }

    override fun getGroups() = AppInitializer.groups

    override fun onDataUpdated() {
        updateGroupSelection()
    }

    /**
     * The returned sub-group name is what the base class loads, so the selected index must point
     * into subGroupsItems.
     */
    override fun getSelectedSubGroup(): String? {
        return state.value?.subGroupsItems?.get(state.value!!.selectedSubGroupId)
    }

    override fun getZoomLevel(): Int = zoomPercent
}
