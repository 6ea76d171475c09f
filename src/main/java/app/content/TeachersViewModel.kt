package app.content

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.lifecycle.viewModelScope
import com.ferfalk.simplesearchview.SimpleSearchView
import app.adapters.ItemClickHandler
import app.department.NewsDetailLoader
import app.department.NewsRepository
import app.department.ProgramsLoader
import app.remoteconfig.RemoteConfig
import app.toolbar.ToolbarState
import app.ui.StateLiveData
import app.ui.items.TeacherItem
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.StateLayout

class TeachersViewModel(
        app: Application,
        val remoteConfig: RemoteConfig,
        val teachersParser: NewsRepository
) : ViewModelBase(app), SimpleSearchView.a_2, SimpleSearchView.c_2, StateLayout.OnRetryListener, ItemClickHandler {
    enum class State {SHOW, LOADING, ERROR}
    
    private val title = ToolbarState(app.getString(R.string.teachers_title))
    val state = StateLiveData(State.LOADING)
    
    val adapter: f9.a_2<TeacherItem> = f9.a_2<TeacherItem>().apply {
        l = this@TeachersViewModel
        // Case-insensitive substring match on the name. Items with a null name never match, even
        // for empty filter text.
        t.h.d = { item, filter -> item.data.name?.contains(filter.toString(), true) == true }
    }
    
    init {
        // Loading starts as soon as the view model exists, while state is already LOADING.
        loadTeachers()
    }
    
    override fun getTitleState(): ToolbarState = title
    
    fun loadTeachers() {
        teachersParser.loadAsync(viewModelScope, TeachersLoadCallback(this), ProgramsLoader(teachersParser))
    }
    
    override fun onErrorRetry(root: StateLayout, stateConfig: String, retryView: Button) {
        // Set LOADING first so the retry view is replaced before the reload's callback sets SHOW
        // or ERROR.
        state.setState(State.LOADING, null)
        loadTeachers()
    }
    
    override fun onItemClick(view: View?, adapter: e9.c_2<TeacherItem>, item: TeacherItem, position: Int): Boolean {
        // OpenBrowserCallback sets SHOW again on both success and error.
        state.setState(State.LOADING, null)
        item.data.pageUrl?.let { teachersParser.loadAsync(viewModelScope, OpenBrowserCallback(view, this), NewsDetailLoader(teachersParser, it)) }
        return false
    }
    
    override fun a(newText: String): Boolean {
        adapter.t.h.filter(newText)
        return true
    }
    
    override fun c() = Unit
    
    /**
     * Both a and b filter the same way.
     */
    override fun b(query: String) = a(query)
    
    /**
     * Empty text clears the filter. Every item with a non-null name matches it.
     */
    override fun g(): Boolean {
        a("")
        return true
    }
    
    override fun E() {
        a("")
    }
    
    override fun o() = Unit
    
    override fun r() = Unit
}
