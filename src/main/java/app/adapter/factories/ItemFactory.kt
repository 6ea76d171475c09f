package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapterExtension
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

/**
 * The registry stores this factory under itemClass.
 */
interface ItemFactory<out T : IAdapterExtension<out IItem<out RecyclerView.ViewHolder>>> {
    val itemClass: Class<out T>

    fun create(adapter: FastAdapter<out IItem<out RecyclerView.ViewHolder>>): T
}
