/*
 * Posts an INFLATE_BELLS event carrying the bell schedules from remote config, either at
 * construction if the config is already loaded or later, when its listener reports it ready.
 */
package app.timetable

import android.app.Application
import app.content.ViewModelBase
import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import app.viewmodel.ToolbarState
import app.ui.EnumEventLiveData

class BellsViewModel(app: Application, val remoteConfig: RemoteConfig) : ViewModelBase(app), RemoteConfig.ConfigListener {

    override val titleState: ToolbarState get() = toolbar

    override fun onConfigReady() {
        requestInflateBells()
    }

    enum class BellsEvent {
        INFLATE_BELLS
    }

    val toolbar = ToolbarState(app.getString(R.string.timetables_toolbar_title))
    val events = EnumEventLiveData<BellsEvent>()

    init {
        if (remoteConfig.loaded) {
            requestInflateBells()
        } else {
            remoteConfig.addListener(this)
        }
    }

    fun requestInflateBells() {
        // The pair's first value is true only when exactly one bell schedule exists; a null list
        // gives false and a null second value.
        events.post(BellsEvent.INFLATE_BELLS, Pair(remoteConfig.bells?.size == 1, remoteConfig.bells))
    }
}
