/*
 * Keeps one factory per extension class, in registration order; registering another factory for
 * the same class replaces the old one but keeps its original position.
 */
package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapterExtension
import com.mikepenz.fastadapter.IItem

object ExtensionFactoryRegistry {
    val factories = LinkedHashMap<Class<out IAdapterExtension<out IItem<out RecyclerView.ViewHolder>>>, ExtensionFactory<*>>()

    fun register(factory: ExtensionFactory<*>) {
        factories[factory.extensionClass] = factory
    }
}
