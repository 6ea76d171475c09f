/*
 * Routes list clicks to one method. Invoking a handler as a function and calling the dispatcher
 * both end in onItemClick with the same four arguments, and both return its result.
 */
package app.adapters

import android.view.View
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * Also FastAdapter's four-argument click listener, so a handler can be a list's onClickListener.
 */
interface ItemClickHandler<T : GenericItem> :
    (View?, IAdapter<T>, T, Int) -> Boolean {
    fun onItemClick(
        itemView: View?, itemAdapter: IAdapter<T>, item: T,
        position: Int
    ): Boolean

    override fun invoke(itemView: View?, itemAdapter: IAdapter<T>, item: T, position: Int): Boolean =
        onItemClick(itemView, itemAdapter, item, position)

    object ItemClickDispatcher {
        @JvmStatic
        fun <T : GenericItem> dispatch(
            handler: ItemClickHandler<T>, itemView: View?,
            itemAdapter: IAdapter<T>, item: T,
            position: Int
        ): Boolean {
            return handler.onItemClick(itemView, itemAdapter, item, position)
        }
    }
}
