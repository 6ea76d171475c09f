package app.adapter.factories

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapterExtension as BindableItem
import com.mikepenz.fastadapter.IItem as Item

object ItemFactoryRegistry {
    val factories = LinkedHashMap<Class<out BindableItem<out Item<out RecyclerView.ViewHolder>>>, ItemFactory<*>>()

    fun register(factory: ItemFactory<*>) {
        // Registering the same class again replaces its factory but keeps the original order.
        factories[factory.itemClass] = factory
    }
}
