package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.Item
import recycler.ItemAdapter
import functions.Function4

/**
 * Also a four-argument function, so a handler can go where Function4 is expected.
 */
interface ItemClickHandler<T : Item<out RecyclerView.ViewHolder>> :
    Function4<View?, ItemAdapter<T>, T, Int, Boolean> {
    fun onItemClick(
        itemView: View?, itemAdapter: ItemAdapter<T>, item: T,
        position: Int
    ): Boolean

    object ItemClickDispatcher {
        /**
         * Static forwarder to onItemClick; arguments and result pass through unchanged.
         */
        @JvmStatic
        fun <T : Item<out RecyclerView.ViewHolder>> dispatch(
            handler: ItemClickHandler<T>, itemView: View?,
            itemAdapter: ItemAdapter<T>, item: T,
            position: Int
        ): Boolean {
            return handler.onItemClick(itemView, itemAdapter, item, position)
        }
    }
}
