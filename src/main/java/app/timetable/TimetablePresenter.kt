package app.timetable

import android.app.Application
import app.department.ReplacementsLoader
import app.di2.EventBus
import app.remoteconfig.RemoteConfig
import menu.AppInitializer
import prefs.ThemePrefs
import ru.galnoto.informer.R

class TimetablePresenter(app: Application, remoteConfig: RemoteConfig, eventBus: EventBus, settingsPrefs: ThemePrefs, parser: ReplacementsLoader) :
	TimetableScreen(app, remoteConfig, eventBus, settingsPrefs, parser) {

	override fun getGroups() = AppInitializer.disciplines
	override fun getGroupId() = 130

	/**
	 * Inverted: showReplAll is true when the "replall" preference is false or has never been set.
	 */
	val showReplAll = !settingsPrefs.prefs.getBoolean("replall", false)
	val app = app

	/**
	 * Null whenever showReplAll is false; otherwise it takes the sub group at selectedSubGroupId2
	 * from the current state.
	 */
	override val selectedSubGroup: String?
		get() = if(showReplAll) state.value?.getSubGroupsItems2()?.get(state.value!!.selectedSubGroupId2)!! else null

	override fun onDataUpdated() = updateGroupSelection()

	init {
		toolbar.setValue(
			ToolbarState(
					title = app.getString(R.string.timetables_toolbar_title),
					subtitle = buildBadgeText(
							AppInitializer.url,
							if(AppInitializer.url == "Числитель") R.color.colorBadgeBackgroundRed else R.color.colorBadgeBackgroundBlue
					))
		)
	}

	override fun unsubscribe() = eventBus.unregister(this)

	override fun subscribe() = eventBus.register(this)

}
