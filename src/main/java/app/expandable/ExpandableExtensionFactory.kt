package app.expandable

import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IExtension
import app.adapter.IItem
import app.adapter.factories.ExtensionFactory

/**
 * Builds an ExpandableExtension for the given adapter; getExtensionClass names the extension class it
 * produces.
 */
class ExpandableExtensionFactory : ExtensionFactory {
	override fun create(fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>): IExtension<IItem<out RecyclerView.ViewHolder>> = ExpandableExtension(fastAdapter)

	override fun getExtensionClass(): Class<*> = ExpandableExtension::class.java
}
