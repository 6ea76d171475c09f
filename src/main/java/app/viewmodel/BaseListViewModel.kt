package app.viewmodel

import android.app.Application
import android.view.View
import app.adapter.BindingAdapter
import app.adapter.core.ItemAdapter
import app.adapter.core.ItemList
import app.adapters.ItemClickHandler

abstract class BaseListViewModel<T : BindingAdapter<*>>(
    app: Application
) : BaseViewModel(app), ItemClickHandler<T> {

    /**
     * Основной [ItemList] для работы с [ItemAdapter].
     * */
    val adapter = ItemList<T>().apply { itemClickHandler = this@BaseListViewModel }

    /**
     * Returns false by default; subclasses override this to react to clicks.
     */
    override fun onItemClick(view: View?, adapter: ItemAdapter<T>, item: T, position: Int): Boolean {
        return false
    }
}
