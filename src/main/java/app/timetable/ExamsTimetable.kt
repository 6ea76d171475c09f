package app.timetable

import android.app.Application
import bus.EventHub
import bus.Message
import app.department.TabValueParser
import app.di2.EventBus
import hub.unsubscribeAll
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

    val examTypeId = 105

    /**
     * Registers under "LOAD_GROUPS_EXAMS". The contains check keeps repeated subscribes from
     * adding duplicates.
     */
    override fun subscribe() {
        val listeners = EventHub.listeners
        val loadGroups = listeners
                .getOrPut("LOAD_GROUPS_EXAMS") { mutableListOf() }
        if (!loadGroups.contains(this)) loadGroups += this
    }

    override fun unsubscribe() {
        val listeners = EventHub
        // Direct removal only happens when this instance is a message handler. Otherwise the key
        // is handed to unsubscribeAll.
        val listener = this as? (Message<Any>) -> Unit
        if (listener != null) {
            listeners.subscriptions.remove(listener)
            val listenerList = listeners.listeners["LOAD_GROUPS_EXAMS"]
            if (listenerList != null) {
                // An emptied list is removed from the map along with its key.
                if (listenerList.remove(listener) && listenerList.isEmpty()) {
                    listeners.listeners.remove("LOAD_GROUPS_EXAMS")?.clear()
                }
                return
            }
        }
        listeners.unsubscribeAll("LOAD_GROUPS_EXAMS")
    }

    override fun getGroups() = AppInitializer.groups

    /**
     * Only the group selection is refreshed here, because this screen has no subtitle badge.
     */
    override fun onDataUpdated() {
        updateGroupSelection()
    }

    override fun getSelectedSubGroup(): String? {
        // This throws when the state is null, and get throws when the id is -1 or out of range.
        return state.value?.subGroupsItems?.get(state.value!!.selectedSubGroupId)
    }

    override fun getGroupId(): Int = examTypeId
}
