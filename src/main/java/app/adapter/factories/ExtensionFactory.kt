/*
 * Declares a factory that builds one kind of FastAdapter extension for an adapter.
 */
package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapterExtension
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter

/**
 * The registry stores this factory under extensionClass.
 */
interface ExtensionFactory<out T : IAdapterExtension<out IItem<out RecyclerView.ViewHolder>>> {
    val extensionClass: Class<out T>

    /**
     * Receives the adapter that the new extension is built for.
     */
    fun create(adapter: FastAdapter<out IItem<out RecyclerView.ViewHolder>>): T
}
