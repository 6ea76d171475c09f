package lists

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.adapters.ItemFilter
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * The app's list adapter, bound to RecyclerViews by the layouts: a FastAdapter over one
 * [ItemAdapter] (the shape of FastAdapter's FastItemAdapter). Clicks go to FastAdapter's
 * onClickListener / onLongClickListener.
 */
open class ItemList<Item : GenericItem>(
    val itemAdapter: ItemAdapter<Item> = ItemAdapter()
) : FastAdapter<Item>() {

    /**
     * Changes are always announced to the RecyclerView (the ItemAdapter does it on each change).
     */
    var autoNotify = true

    /**
     * Marks a list whose nested lists take part in the screen's search.
     */
    var isSearchable = false

    init {
        addAdapter(0, itemAdapter)
        cacheSizes()
    }

    val itemFilter: ItemFilter<Item, Item>
        get() = itemAdapter.itemFilter

    val adapterItems: List<Item>
        get() = itemAdapter.adapterItems

    fun add(vararg items: Item): ItemList<Item> {
        itemAdapter.add(*items)
        return this
    }

    /**
     * Replaces the items.
     */
    fun set(items: List<Item>): ItemList<Item> {
        itemAdapter.set(items)
        return this
    }

    /**
     * Filters the items with [itemFilter]'s predicate; an empty text shows all of them again.
     */
    fun filter(constraint: CharSequence?) {
        itemAdapter.filter(constraint)
    }

    fun setSelectable(selectable: Boolean) {
        getSelectExtension().isSelectable = selectable
    }
}
