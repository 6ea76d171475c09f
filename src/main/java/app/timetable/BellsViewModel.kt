package app.timetable

import android.app.Application
import app.content.ViewModelBase
import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R
import toolbar.ToolbarState
import ui.BindableEventLiveData

class BellsViewModel(app: Application, val remoteConfig: RemoteConfig) : ViewModelBase(app), RemoteConfig.OnconfigMsg {

    override fun getTitleState(): ToolbarState = toolbar

    override fun onConfigReady() {
        requestInflateBells()
    }

    enum class BellsEvent {
        INFLATE_BELLS
    }

    val toolbar = ToolbarState(app.getString(R.string.timetables_toolbar_title))
    val events = BindableEventLiveData<BellsEvent>()

    /**
     * If the config is already loaded, the bells are posted at once. Otherwise they wait for
     * onConfigReady.
     */
    init {
        if (remoteConfig.loaded) {
            requestInflateBells()
        } else {
            remoteConfig.addListener(this)
        }
    }

    fun requestInflateBells() {
        // The payload pairs "exactly one bells entry" with the bells themselves. Null bells give
        // false and null.
        events.post(BellsEvent.INFLATE_BELLS, Pair(remoteConfig.bells?.size == 1, remoteConfig.bells))
    }
}
