/*
 * Timetable screen that takes its groups from AppInitializer.disciplines, subscribes to the bus
 * without naming an event, and shows a colored week-type badge in the toolbar. The badge and group
 * selection are refreshed together whenever data updates.
 */
package app.timetable

import android.app.Application
import app.department.NavTabsParser
import app.di2.EventBus
import menu.AppInitializer
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import app.viewmodel.ToolbarState

class DisciplinesTimetable(
        app: Application,
        remoteConfig: RemoteConfig,
        eventBus: EventBus,
        settingsPrefs: ThemePrefs,
        parser: NavTabsParser
) : TimetableScreen(app, remoteConfig, eventBus, settingsPrefs, parser) {
    /**
     * Returns 130 once construction finishes; the base init never calls it, so the property
     * declared below is always set by then.
     */
    override fun getZoomLevel(): Int = zoomPercent
    val zoomPercent = 130

    init {
        updateSubtitle()
    }

    override fun getGroups() = AppInitializer.disciplines

    override fun subscribe() {
        eventBus.subscribe(this)
    }

    override fun unsubscribe() {
        eventBus.unsubscribe(this)
    }

    override fun onDataUpdated() {
        updateGroupSelection()
        updateSubtitle()
    }

    fun updateSubtitle() {
        val weekType = AppInitializer.url
        // "Числитель" gets a red badge. Any other value, including null, gets blue, and a null
        // weekType also gives an empty badge.
        val color = when (weekType) {
            "Числитель" -> R.color.colorBadgeBackgroundRed
            else -> R.color.colorBadgeBackgroundBlue
        }
        // Replaces title and badge in one call, so the title is set again along with the subtitle.
        toolbar.set(ToolbarState.Item(app.getString(R.string.timetables_toolbar_title), buildBadgeText(weekType, color)))
    }

    override fun getSelectedSubGroup(): String? {
        // Expects selectedSubGroupId to index subGroupsItems. The !! is reached only when the
        // first read of state was non-null, because a null receiver skips evaluating the argument.
        return state.value?.subGroupsItems?.get(state.value!!.selectedSubGroupId)
    }
}
