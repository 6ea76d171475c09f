/*
 * Forwards a long click on an account header list item to the header's item long-click listener,
 * but only for profile items. When there is no listener, or the item is not an IProfile, it
 * returns false and leaves the event unconsumed.
 */
package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class ItemLongClickHandler(private val header: AccountHeaderView) : Function3<View, IDrawerItem<*>, Int, Boolean> {
    override fun invoke(v: View, drawerItem: IDrawerItem<*>, position: Int): Boolean {
        //handle the profile listener
        var isSelected = false
        if (header.onAccountHeaderItemLongClickListener != null) {
            // The item's selection state is read before the type check and passed along as the
            // third argument.
            isSelected = drawerItem.isSelected
            if (drawerItem is IProfile) {
                // A null answer from the listener becomes false.
                return header.onAccountHeaderItemLongClickListener?.invoke(v, drawerItem, isSelected) ?: false
            }
        }

        return false
    }
}
