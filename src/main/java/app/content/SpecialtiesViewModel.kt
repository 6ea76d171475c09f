package app.content

import android.app.Application
import android.view.View
import android.widget.Button
import app.adapters.ItemClickHandler
import app.adapter.ItemList
import app.department.EventsLoader
import app.department.PageRepository
import app.department.TextPageLoader
import app.items.Item
import app.items.ItemAdapter
import app.remoteconfig.RemoteConfig
import app.toolbar.ToolbarState
import app.ui.StateLiveData
import app.ui.items.SpecialtyItem
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.StateLayout
import z.g_2

class SpecialtiesViewModel(app: Application,
                           val remoteConfig: RemoteConfig,
                           val specialtiesParser: PageRepository)
    : ViewModelBase(app), StateLayout.OnRetryListener, ItemClickHandler {
    override val titleState = ToolbarState(app.getString(R.string.specialties_title))
    val state = StateLiveData(SpecialtiesLoadState.LOADING)
    /**
     * This view model handles clicks on the specialty items.
     */
    val specialtiesAdapter: ItemList<SpecialtyItem> = ItemList<SpecialtyItem>().apply {
        onClickListener = this@SpecialtiesViewModel
    }

    init {
        // Loading starts on construction; onRetry runs it again.
        loadSpecialties()
    }

    override fun onRetry(layout: StateLayout, retryKey: String?, button: Button?) {
        loadSpecialties()
    }

    override fun onItemClick(view: View, adapter: ItemAdapter<Item>, item: Item, position: Int): Boolean {
        item as SpecialtyItem
        // SpecialtyOpenCallback sets SHOW again when the page request succeeds or fails; with no
        // page link no request is sent.
        state.setState(SpecialtiesLoadState.LOADING, null)
        item.specialty.page?.let { link ->
            specialtiesParser.execute(g_2.a(this), SpecialtyOpenCallback(view, this), TextPageLoader(specialtiesParser, link))
        }
        return false
    }

    fun loadSpecialties() {
        state.setState(SpecialtiesLoadState.LOADING)
        specialtiesParser.execute(g_2.a(this), SpecialtiesLoadCallback(this), EventsLoader(specialtiesParser))
    }

    enum class SpecialtiesLoadState {
        SHOW, LOADING, ERROR
    }
}
