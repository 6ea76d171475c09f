/*
 * Shows one document group per entry of the bundled Department's docs map, then filters every
 * group by the search text. A query change, submit, clear or search close all go through
 * onQueryTextChange, which passes the text on to each group's inner adapter filter; clear and
 * close pass an empty string. Inflating the ads stub binds its layout and sets up its ad view.
 */
package app.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import app.remoteconfig.RemoteConfig
import app.school.Department
import app.ui.items.DepartmentDocGroupItem
import com.ferfalk.simplesearchview.SimpleSearchView
import menu.setupAdView
import ru.galnoto.informer.databinding.LayoutAdsBinding

class DocsSearchViewModel(
    app: Application,
    remoteConfig: RemoteConfig,
    bundle: Bundle?
) : BaseListViewModel<DepartmentDocGroupItem>(app), SimpleSearchView.OnQueryTextListener,
    SimpleSearchView.SearchViewListener, ViewStub.OnInflateListener {

    init {
        val data: Department? = bundle?.getParcelable<Department>("docs")
        if (data != null) {
            // Each docs entry's key and value form one group; a null docs map adds none.
            data.docs?.forEach {
                val item = DepartmentDocGroupItem(remoteConfig.mainSite, it.key, it.value)
                adapter.add(item)
            }
        }
        adapter.isSearchable = true
    }

    override fun onSearchViewClosed() {
        onQueryTextChange("")
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Loops over a copy made by toList rather than over the live list.
        for (item in adapter.adapterItems.toList()) {
            item.getItem().adapter.filter(newText)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        onQueryTextChange(query)
        return true
    }

    override fun onQueryTextCleared(): Boolean {
        onQueryTextChange("")
        return true
    }

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        // Does nothing if no view was inflated or if binding returns null.
        inflated?.let { DataBindingUtil.bind<LayoutAdsBinding>(it) }?.adView?.setupAdView()
    }

    override fun onSearchViewShown() {}

    override fun onSearchViewShownAnimation() {}

    override fun onSearchViewClosedAnimation() {}

}
