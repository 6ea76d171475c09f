/*
 * Handles the result of the discipline load that AppInitializer.loadMenu starts. It stores the
 * parsed lists in AppInitializer's shared fields and the subgroups store, or restores the saved
 * subgroups on failure, then posts LOAD_GROUPS_DISCIPLINES and LOAD_GROUPS_ALL results.
 */
package menu

import android.content.Context
import app.di2.EventBus
import app.school.Group
import app.widget.AsyncCallback
import menu.AppInitializer.disciplineNames
import menu.AppInitializer.disciplines
import menu.AppInitializer.injectionsManager
import menu.AppInitializer.reportLoadResult
import prefs.SubgroupsStore
import ru.renrilin.shared.EventHolder
import ru.galnoto.informer.R
import ru.galnoto.informer.ToastHelper
import ru.galnoto.informer.mvvm.model.parser.exceptions.NotNeedLoadException

class GroupsLoadCallback(private val context: Context) : AsyncCallback<Pair<*, *>> {
    override fun onSuccess(result: Pair<*, *>) {
        // A value that is not a List throws ClassCastException here; element types go unchecked.
        disciplines = result.first as List<Group>
        disciplineNames = result.second as List<String>
        val store = injectionsManager.koin.get<SubgroupsStore>()
        store.updateGroups()
        store.setSubgroups(disciplineNames)
        val eventBus = injectionsManager.koin.get<EventBus>()
        eventBus.setResult("LOAD_GROUPS_DISCIPLINES", Pair(EventHolder.Outcome.SUCCESS, null))
        reportLoadResult(eventBus)
    }

    /**
     * The disciplines field stays null because loadMenu cleared it, so LOAD_GROUPS_ALL reports
     * ERROR even when this topic reports success.
     */
    override fun onError(e: Throwable) {
        val store = injectionsManager.koin.get<SubgroupsStore>()
        store.restoreGroups()
        disciplineNames = store.restoreSubgroups()
        val eventBus = injectionsManager.koin.get<EventBus>()
        // A NotNeedLoadException counts as success and shows no toast.
        if (e is NotNeedLoadException) {
            eventBus.setResult("LOAD_GROUPS_DISCIPLINES", Pair(EventHolder.Outcome.SUCCESS, null))
        } else {
            ToastHelper.showResource(context, ToastHelper.ToastStyle.ERROR, R.string.error_load)
            eventBus.setResult("LOAD_GROUPS_DISCIPLINES", Pair(EventHolder.Outcome.ERROR, e))
        }
        reportLoadResult(eventBus)
    }
}
