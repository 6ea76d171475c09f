/*
 * Builds the state for the About screen: a toolbar title, a loading/show state, event and toast
 * streams, and a list of library items. When the view model is created, the item list starts a
 * background coroutine. That coroutine reads library metadata through AboutLibraries' Libs, keeps
 * only the libraries whose definedName is in AllowedLibraries.IDS and sorts them by name, ignoring
 * case. It then posts SHOW and fills the list on the main thread. The view model also takes item
 * clicks and opens the library's website, a long press sets the debug flag, and the button posts a
 * changelog dialog event.
 */
package app.content

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import app.about.AllowedLibraries
import app.adapters.ItemClickHandler
import app.base.GooglePlayClickListener
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.fastadapter.IAdapter
import lists.ItemList
import app.ui.EnumEventLiveData
import app.ui.StateLiveData
import app.ui.ToastLiveData
import app.ui.items.LibraryItem
import store.StoreLauncher
import app.viewmodel.ToolbarState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.ThemePrefs
import ru.galnoto.informer.R

class AboutViewModel(
    app: Application,
    private val settingsPrefs: ThemePrefs,
) : ViewModelBase(app), ItemClickHandler<LibraryItem> {

    override val titleState: ToolbarState = ToolbarState(app.getString(R.string.about_title))
    val state = StateLiveData(ViewState.LOADING)

    // A long press unlocks the hidden debug settings once.
    val longClickListener = View.OnLongClickListener {
        // The flag is read each time, so the success toast appears only on the press that first
        // sets it.
        if (!settingsPrefs.defaultPrefs.getBoolean("debugshow", false)) {
            val editor = settingsPrefs.defaultPrefs.edit()
            editor.putBoolean("debugshow", true)
            editor.apply()
            editor.apply()
            toasts.show(ToastLiveData.ToastStyle.SUCCESS, R.string.debug_unlocked)
            return@OnLongClickListener true
        }
        // Once the flag is set, returning false leaves the long press unconsumed.
        false
    }
    val clickListener: View.OnClickListener = GooglePlayClickListener(this)
    val buttonListener = View.OnClickListener {
        events.post(ExternalAction.DIALOG_CHANGELOG)
    }

    /**
     * The listener lambdas above read events and toasts only when they fire, so declaring them
     * after the listeners works.
     */
    val events = EnumEventLiveData<ExternalAction>()
    val toasts = ToastLiveData()
    val items: ItemList<LibraryItem> = ItemList<LibraryItem>().also { list ->
        list.onClickListener = this
        // Loading runs on IO inside viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            delay(250)
            val libraryinfo = Libs(app)
            val dependenciesList = mutableListOf<LibraryItem>()
            val libraries = mutableListOf<Library>().apply {
                addAll(libraryinfo.getInternLibraries())
                addAll(libraryinfo.getExternLibraries())
            }
            for (libraryDetails in libraries) {
                if (libraryDetails.definedName in AllowedLibraries.IDS) {
                    dependenciesList.add(LibraryItem(libraryDetails))
                }
            }
            // Names are compared ignoring case, so "alpha" sorts before "Beta".
            dependenciesList.sortWith(
                TitleComparator(
                    java.lang.String.CASE_INSENSITIVE_ORDER
                )
            )
            // postValue may be called from the IO thread, but list.set needs the main thread,
            // hence the withContext switch.
            state.postValue(ViewState.SHOW to null)
            withContext(Dispatchers.Main) {
                list.set(dependenciesList)
            }
        }
    }

    override fun onItemClick(
        v: View?,
        adapter: IAdapter<LibraryItem>,
        item: LibraryItem,
        position: Int,
    ): Boolean {
        val url = item.getItem().library.libraryWebsite
        // An empty website opens nothing and returns true. A non-empty one is opened externally
        // and returns false.
        if (url.length > 0) {
            StoreLauncher.openUrl(v!!.context, url, -1, true)
            return false
        }
        return true
    }

    enum class ExternalAction {
        LINK_STORE,
        DIALOG_CHANGELOG
    }

    enum class ViewState {
        LOADING,
        SHOW
    }

    /**
     * Each element is cast to LibraryItem and ordered by libraryName using the given string
     * comparator.
     */
    class TitleComparator<T>(private val comparator: Comparator<String?>) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return comparator.compare(
                (o1 as LibraryItem).getItem().library.libraryName,
                (o2 as LibraryItem).getItem().library.libraryName
            )
        }

    }
}
