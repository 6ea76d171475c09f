/*
 * Backs the specialties screen: it loads the list on creation and on retry, and opens a
 * specialty's text page when an item is clicked. Each request goes through
 * specialtiesParser.loadAsync in viewModelScope. SpecialtiesLoadCallback fills specialtiesAdapter
 * and sets the state, and SpecialtyOpenCallback handles page loads. The state switches to LOADING
 * before every request, so the screen shows progress until a callback sets SHOW or ERROR.
 */
package app.content

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.lifecycle.viewModelScope
import app.adapters.ItemClickHandler
import lists.ItemList
import app.department.SpecialtiesLoader
import app.department.PageRepository
import app.department.TextPageLoader
import com.mikepenz.fastadapter.IAdapter
import app.remoteconfig.RemoteConfig
import app.viewmodel.ToolbarState
import app.ui.StateLiveData
import app.ui.items.SpecialtyItem
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.StateLayout

class SpecialtiesViewModel(app: Application,
                           val remoteConfig: RemoteConfig,
                           val specialtiesParser: PageRepository)
    : ViewModelBase(app), StateLayout.OnRetryClickListener, ItemClickHandler<SpecialtyItem> {
    override val titleState = ToolbarState(app.getString(R.string.specialties_title))
    val state = StateLiveData(SpecialtiesLoadState.LOADING)
    /**
     * The view model registers itself as the click handler, so taps on items reach onItemClick.
     */
    val specialtiesAdapter: ItemList<SpecialtyItem> = ItemList<SpecialtyItem>().apply {
        onClickListener = this@SpecialtiesViewModel
    }

    init {
        loadSpecialties()
    }

    override fun onRetry(layout: StateLayout, retryKey: String, button: Button) {
        loadSpecialties()
    }

    override fun onItemClick(view: View?, adapter: IAdapter<SpecialtyItem>, item: SpecialtyItem, position: Int): Boolean {
        // SpecialtyOpenCallback sets SHOW again when the page request succeeds or fails; with no
        // page link no request is sent and the list stays shown.
        item.getItem().page?.let { link ->
            state.setState(SpecialtiesLoadState.LOADING, null)
            specialtiesParser.loadAsync(viewModelScope, SpecialtyOpenCallback(view, this), TextPageLoader(specialtiesParser, link))
        }
        return false
    }

    fun loadSpecialties() {
        state.setState(SpecialtiesLoadState.LOADING)
        // Only SpecialtiesLoadCallback fills the list, so the state stays LOADING until that
        // callback runs.
        specialtiesParser.loadAsync(viewModelScope, SpecialtiesLoadCallback(this), SpecialtiesLoader(specialtiesParser))
    }

    enum class SpecialtiesLoadState {
        SHOW, LOADING, ERROR
    }
}
