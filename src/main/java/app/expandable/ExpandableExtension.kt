package app.expandable

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FastAdapter
import app.adapter.IExpandable
import app.adapter.IExpandableParent
import app.adapter.IExtension
import app.adapter.IItem
import app.adapter.IItemCollection
import app.adapter.ISubItem
import app.adapter.factories.ExtensionFactoryRegistry
import app.adapter.utils.ItemPredicate
import app.extensions.ExpandableHelper

/**
 * Extension that expands and collapses the expandable items of a [FastAdapter]
 */
class ExpandableExtension<Item : IItem<out RecyclerView.ViewHolder>>(val adapter: FastAdapter<Item>) : IExtension<Item> {
	/**
	 * One collector is shared by every collapse call, so collapse resets it before each use.
	 */
	val expandState = ExpandCollector()
	var enabled = true

	companion object {
		/**
		 * Registers the factory once, when the companion object is first initialised.
		 */
		init { ExtensionFactoryRegistry.register(ExpandableExtensionFactory()) }
	}

	override fun b(s: CharSequence?) { collapseAll(false) }

	override fun c(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item): Boolean {
		ExpandableHelper.ifExpandable(item) { expandable ->
			if(expandable.y()) {
				// toggle the expanded state of the clicked item
				(adapter.A(position) as? IExpandable<*>)?.also { clicked ->
					if(clicked.a()) collapse(position, enabled) else expand(position, enabled)
				}
			}
		}
		// Always returns false, whether or not a toggle happened.
		return false
	}

	override fun f(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item): Boolean = false

	override fun i(v: View, event: MotionEvent, position: Int, fastAdapter: FastAdapter<Item>, item: Item): Boolean = false

	override fun a(start: Int, itemCount: Int) {}
	/**
	 * Collapses everything whether or not replaceList is set.
	 */
	override fun j(items: List<Item>, replaceList: Boolean) { collapseAll(false) }
	override fun d(start: Int, itemCount: Int) {}
	override fun e() {}

	override fun g(outState: Bundle, prefix: String?) {
		// Scans the positions present now and saves the expanded items only, so expanded sub items
		// that are themselves expandable are saved too.
		val ids = (0 until adapter.g).asSequence()
				.map { position -> adapter.A(position) }
				.filter(::isExpandableFunction)
				.filter { item -> (item as? IExpandable<*>)?.a() == true }
				.map(::getIdentifierFunction)
		// With a null prefix the key ends in "null"; k must build the same key to read it back.
		outState.putLongArray("bundle_expanded" + prefix, ids.toList().toLongArray())
	}

	override fun k(savedInstanceState: Bundle?, prefix: String?) {
		// Nothing is restored when there is no bundle or no saved array.
		val identifiers = savedInstanceState?.getLongArray("bundle_expanded" + prefix) ?: return

		var itemCount = adapter.g
		var i = 0
		// The bound is re-read after each expand, so inserted sub items are visited too. Example:
		// if saved ids hold 1 and its child 2, expanding 1 at position 0 puts 2 at position 1,
		// which is then expanded.
		while(i < itemCount) {
			val item = adapter.A(i)
			val id = item?.c()

			if(id != null && identifiers.indexOf(id) >= 0) {
				expand(i, false)
				// expanding inserts the sub items, so the item count grows
				itemCount = adapter.g
			}
			i++
		}
	}

	override fun h(start: Int, count: Int, notifyItemChanged: Any?) {
		val end = start + count
		for(position in start until end)
			if(ExpandableHelper.isExpandable(adapter.A(position)))
				collapse(position, false)
	}

	fun collapseAll(notifyItemChanged: Boolean) {
		// first find all expandable items positions
		val expandablePositions = ArrayList<Int>()
		for(position in 0 until adapter.g)
			if(ExpandableHelper.isExpandable(adapter.A(position)))
				expandablePositions += position

		// then collapse them in reverse order, so the positions of the items before stay valid
		expandablePositions.toIntArray().also { p -> for(i in p.size - 1 downTo 0) collapse(p[i], notifyItemChanged) }
	}


	fun collapse(position: Int, notifyItemChanged: Boolean) {
		(adapter.y(position) as? IExpandableParent?)?.also { parent ->
			with(adapter) {
				// Cleared so that parents and counts from an earlier collapse do not leak into
				// this one.
				expandState.expandedParents.clear()
				expandState.expandedCount = 0
				K(expandState, position, true) // let the collector collapse the item and count its sub items
				// Removes exactly the counted sub items right after the parent; nothing is removed
				// when no IExpandableParent is found.
				parent.removeRange(position + 1, expandState.expandedCount)
			}
		}
		// The change notification is sent even when nothing was collapsed.
		if(notifyItemChanged) adapter.notifyItemChanged(position)
	}

	fun expand(position: Int, notifyItemChanged: Boolean) {
		val item = adapter.A(position) as? IExpandable<*> ?: return
		// Items already expanded or without sub items are left unchanged.
		if(!item.a() && !item.k().isEmpty()) {
			if (adapter.y(position)?.let { parent -> (parent as? IExpandableParent?)?.also { parentExpandable -> parentExpandable.addItems(position + 1, item.k()) } } != null) {
				item.e(true)
			}
			else item.e(true)
			if(notifyItemChanged) adapter.notifyItemChanged(position)
		}
	}

	private fun isExpandableFunction(item: Any?): Boolean = ExpandableHelper.isExpandable(item as IItem<*>)
	private fun getIdentifierFunction(item: Any?): Long = (item as IItem<*>).c()

	/**
	 * Collapses the visited items and counts their removed sub items
	 */
	class ExpandCollector : ItemPredicate {
		/**
		 * parents which were already collapsed
		 */
		var expandedParents = ArraySet<IItem<*>?>(0)
		var expandedCount = 0

		// A currentPosition of -1 is skipped; returning true ends the walk.
		override fun filter(items: IItemCollection?, previousPosition: Int, item: IItem<*>, currentPosition: Int): Boolean {
			if(currentPosition == -1) return false
			if(expandedParents.isNotEmpty()) {
				// stop as soon as the item is no sub item of an already collapsed parent
				val parent = (item as? ISubItem<*>?)?.parent
				if(parent == null || expandedParents.indexOf(parent) < 0) return true
			}
			ExpandableHelper.ifExpandable(item) { expandable ->
				if(expandable.a()) {
					// collapse the item
					expandable.e(false)
					// count the removed sub items
					expandedCount += expandable.k().size
					// remember the collapsed item
					expandedParents.add(item)
				}
			}
			return false
		}
	}
}
