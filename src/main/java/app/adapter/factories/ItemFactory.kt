package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapterExtension as BindableItem
import com.mikepenz.fastadapter.IItem as Item
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterBase

/**
 * The registry stores this factory under itemClass.
 */
interface ItemFactory<out T : BindableItem<out Item<out RecyclerView.ViewHolder>>> {
    val itemClass: Class<out T>

    fun create(adapter: ItemAdapterBase<out Item<out RecyclerView.ViewHolder>>): T
}
