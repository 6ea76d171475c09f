/*
 * Gives list screens' view models an ItemList of binding items, and sends clicks on those items
 * back to the view model itself.
 */
package app.viewmodel

import android.app.Application
import android.view.View
import app.adapter.AbstractBindingItem
import com.mikepenz.fastadapter.IAdapter
import lists.ItemList
import app.adapters.ItemClickHandler

abstract class BaseListViewModel<T : AbstractBindingItem<*>>(
    app: Application
) : BaseViewModel(app), ItemClickHandler<T> {

    /**
     * Основной [ItemList] для работы с [IAdapter].
     * */
    val adapter = ItemList<T>().apply { onClickListener = this@BaseListViewModel }

    /**
     * Returns false by default; subclasses override this to react to taps.
     */
    override fun onItemClick(view: View?, adapter: IAdapter<T>, item: T, position: Int): Boolean {
        return false
    }
}
