/*
 * Timetable screen that uses AppInitializer.disciplines as its groups at zoom 130; it fills the
 * toolbar on construction, reselects the group whenever data updates, and subscribes itself to the
 * event bus.
 */
package app.timetable

import android.app.Application
import app.department.ReplacementsLoader
import app.di2.EventBus
import app.remoteconfig.RemoteConfig
import menu.AppInitializer
import prefs.ThemePrefs
import ru.galnoto.informer.R
import app.viewmodel.ToolbarState

class ReplacesTimetable(app: Application, remoteConfig: RemoteConfig, eventBus: EventBus, settingsPrefs: ThemePrefs, parser: ReplacementsLoader) :
	TimetableScreen(app, remoteConfig, eventBus, settingsPrefs, parser) {

	override fun getGroups() = AppInitializer.disciplines
	override fun getZoomLevel() = 130

	/**
	 * True unless the "replall" preference is set, so a missing preference leaves it true.
	 */
	val showReplAll = !settingsPrefs.defaultPrefs.getBoolean("replall", false)

	/**
	 * Null whenever showReplAll is false; otherwise it takes the sub group at selectedSubGroupId
	 * from the current state.
	 */
	override fun getSelectedSubGroup(): String? =
		if(showReplAll) state.value?.subGroupsItems?.get(state.value!!.selectedSubGroupId)!! else null

	override fun onDataUpdated() = updateGroupSelection()

	init {
		// The badge is red only when AppInitializer.url equals "Числитель" and blue for any other
		// value.
		toolbar.setValue(
			ToolbarState.Item(
					title = app.getString(R.string.timetables_toolbar_title),
					subtitle = buildBadgeText(
							AppInitializer.url,
							if(AppInitializer.url == "Числитель") R.color.colorBadgeBackgroundRed else R.color.colorBadgeBackgroundBlue
					))
		)
	}

	override fun unsubscribe() = eventBus.unsubscribe(this)

	/**
	 * Registers this screen itself with the event bus; unsubscribe undoes it.
	 */
	override fun subscribe() = eventBus.subscribe(this)

}
