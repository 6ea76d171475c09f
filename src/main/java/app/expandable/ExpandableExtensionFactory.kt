package app.expandable

import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IExtension
import app.adapter.IItem
import app.adapter.factories.ItemFactory

/**
 * Builds an ExpandableExtension for the given adapter; getItemClass names the extension class it
 * produces.
 */
class ExpandableExtensionFactory : ItemFactory {
	override fun create(fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>): IExtension<IItem<out RecyclerView.ViewHolder>> = ExpandableExtension(fastAdapter)

	override fun getItemClass(): Class<*> = ExpandableExtension::class.java
}
