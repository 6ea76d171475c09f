/*
 * Exposes the document drawer's data and click handlers. Construction starts the document load and
 * subscribes to LOAD_GROUPS_ALL. DocsLoadCallback then fills docItems and hasDocs and posts
 * DRAWER_BUILD through actions. release must be called to drop the subscription. state moves to
 * SHOW on that event, whether it succeeds or fails, and both handlers read the document address
 * from the drawer item's tag.
 */
package app.content

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.EventBus
import app.department.DocumentListLoader
import app.department.DocumentsParser
import app.remoteconfig.RemoteConfig
import app.school.TimetableDocGroup
import app.ui.EnumEventLiveData
import app.ui.StateLiveData
import app.ui.ToastLiveData
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import menu.AppInitializer
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

class DocsViewModel(
        application: Application,
        private val eventBus: EventBus,
        remoteConfig: RemoteConfig,
        private val docsParser: DocumentsParser
) : ViewModelBase(application), EventBus.EventSubscriber<EventBus.Event, Unit> {
    
    
    enum class DocsState {SHOW, LOADING}
    enum class DocsEvent {DRAWER_BUILD}
    
    /**
     * Starts as SHOW when AppInitializer.disciplines is already set; otherwise it stays LOADING
     * until LOAD_GROUPS_ALL arrives.
     */
    val state = StateLiveData(if (AppInitializer.disciplines != null) DocsState.SHOW else DocsState.LOADING)
    
    val actions = EnumEventLiveData<DocsEvent>()
    val toast = ToastLiveData()
    
    /**
     * Cleared and refilled as a whole on each successful load, so groups from an earlier load
     * never remain.
     */
    val docItems = mutableListOf<TimetableDocGroup>()
    @JvmField val hasDocs = MutableLiveData(false)
    
    /**
     * Strips mainSite from the tag before downloading: a tag of mainSite + "/docs/a.pdf" becomes
     * "/docs/a.pdf", while a tag without that prefix passes unchanged. Nothing happens when the
     * tag is not a String.
     */
    val openHandler = { view: View?, item: IDrawerItem<*>, _: Int ->
        // the activity context is taken from the view five levels above the item view
        val activity =
                (view?.parent?.parent?.parent?.parent?.parent as View).context as? NavActivity
        val url = item.tag as? String
        if (url != null && activity != null) {
            // downloadFile puts the main site before the site-relative path itself
            activity.viewModel.downloadWithPermissionCheck(activity, url.removePrefix(remoteConfig.mainSite))
        }
        false
    }
    
    val copyHandler = { view: View?, item: IDrawerItem<*>, _: Int ->
        val duration = ToastLiveData.ToastLength.LONG
        if (view != null) {
            val url = item.tag as? String
            if (url != null) {
                val context = view.context
                // The item's url is already absolute (DocumentListLoader puts mainSite before the
                // path); it is used as both clip label and text.
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                // The clipboard service can be missing, in which case an error toast is shown
                // instead of the success one.
                if (clipboard != null) {
                    
                    val clip: ClipData = ClipData.newPlainText(url, url)
                    clipboard.setPrimaryClip(clip)
                    toast.show(ToastLiveData.ToastStyle.INFO, R.string.url_copy_success_message, duration, 1)
                } else toast.show(ToastLiveData.ToastStyle.ERROR, R.string.url_copy_error_message, duration, 1)
            }
        }
        true
    }
    
    init {
        // The load is given viewModelScope to run in, and the callback writes straight back into
        // this instance.
        docsParser.loadAsync(viewModelScope, DocsLoadCallback(this), DocumentListLoader(docsParser))
        eventBus.subscribe(this, EventBus.Event.LOAD_GROUPS_ALL)
    }
    
    override fun release() {
        eventBus.unsubscribe(this, EventBus.Event.LOAD_GROUPS_ALL)
    }
    
    /**
     * Errors are handled like the event itself, so state leaves LOADING even when loading the
     * groups fails.
     */
    override fun onEventError(event: EventBus.Event, error: Throwable?) = onEvent(event, null)

    override fun onEvent(event: EventBus.Event, data: Unit?) {
        state.setState(DocsState.SHOW)
    }
}
