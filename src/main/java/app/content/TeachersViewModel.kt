/*
 * Backs the teachers list screen. Construction starts the teacher load, and TeachersLoadCallback
 * fills the adapter and sets state; onRetry sets LOADING and loads again. Clicking an item with a
 * page address sets LOADING and loads that page, after which OpenBrowserCallback opens the browser
 * and sets SHOW. Search view input filters the adapter, and clearing or closing the search filters
 * with empty text.
 */
package app.content

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.lifecycle.viewModelScope
import com.ferfalk.simplesearchview.SimpleSearchView
import app.adapters.ItemClickHandler
import app.department.TeacherPageLoader
import app.department.TeachersRepository
import app.department.TeachersLoader
import app.remoteconfig.RemoteConfig
import app.viewmodel.ToolbarState
import com.mikepenz.fastadapter.IAdapter
import lists.ItemList
import app.ui.StateLiveData
import app.ui.items.TeacherItem
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.StateLayout

class TeachersViewModel(
        app: Application,
        val remoteConfig: RemoteConfig,
        val teachersParser: TeachersRepository
) : ViewModelBase(app), SimpleSearchView.OnQueryTextListener, SimpleSearchView.SearchViewListener, StateLayout.OnRetryClickListener, ItemClickHandler<TeacherItem> {
    enum class State {SHOW, LOADING, ERROR}
    
    private val title = ToolbarState(app.getString(R.string.teachers_title))
    /**
     * Starts as LOADING because init begins loading straight away.
     */
    val state = StateLiveData(State.LOADING)
    
    val adapter: ItemList<TeacherItem> = ItemList<TeacherItem>().apply {
        onClickListener = this@TeachersViewModel
        // Case-insensitive substring match on name: filter "ann" matches "Anna", and a null name
        // never matches.
        itemFilter.filterPredicate = { item, filter -> item.getItem().name?.contains(filter.toString(), true) == true }
    }
    
    init {
        // Runs after state and adapter above are initialised, which matters because the load's
        // callback writes into both.
        loadTeachers()
    }
    
    /**
     * The title is built once from teachers_title at construction.
     */
    override val titleState: ToolbarState get() = title
    
    fun loadTeachers() {
        teachersParser.loadAsync(viewModelScope, TeachersLoadCallback(this), TeachersLoader(teachersParser))
    }
    
    override fun onRetry(root: StateLayout, stateConfig: String, retryView: Button) {
        // LOADING is shown before the new load starts, replacing the error layout until the
        // callback sets the next state.
        state.setState(State.LOADING, null)
        loadTeachers()
    }
    
    override fun onItemClick(view: View?, adapter: IAdapter<TeacherItem>, item: TeacherItem, position: Int): Boolean {
        // OpenBrowserCallback sets SHOW again on both success and error. Without a page address
        // nothing is loaded and the grid stays shown.
        item.getItem().pageUrl?.let {
            state.setState(State.LOADING, null)
            teachersParser.loadAsync(viewModelScope, OpenBrowserCallback(view, this), TeacherPageLoader(teachersParser, it))
        }
        return false
    }
    
    override fun onQueryTextChange(newText: String): Boolean {
        adapter.filter(newText)
        return true
    }
    
    override fun onSearchViewShown() = Unit
    
    /**
     * Submitting filters the same way as typing.
     */
    override fun onQueryTextSubmit(query: String) = onQueryTextChange(query)
    
    override fun onQueryTextCleared(): Boolean {
        onQueryTextChange("")
        return true
    }
    
    override fun onSearchViewClosed() {
        onQueryTextChange("")
    }
    
    override fun onSearchViewShownAnimation() = Unit
    
    override fun onSearchViewClosedAnimation() = Unit
}
