package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableItem
import app.adapter.Item
import app.adapter.ItemAdapterBase

/**
 * The registry stores this factory under itemClass.
 */
interface ItemFactory<out T : BindableItem<out Item<out RecyclerView.ViewHolder>>> {
    val itemClass: Class<out T>

    fun create(adapter: ItemAdapterBase<out Item<out RecyclerView.ViewHolder>>): T
}
