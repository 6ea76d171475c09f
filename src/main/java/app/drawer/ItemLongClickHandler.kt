package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class ItemLongClickHandler(private val header: AccountHeaderView) : Function3<View, IDrawerItem<*>, Int, Boolean> {
    override fun invoke(v: View, iDrawerItem: IDrawerItem<*>, position: Int): Boolean {
        //handle the profile listener
        var isSelected = false
        if (header.onAccountHeaderItemLongClickListener != null) {
            // Returns false when there is no listener or the item is not a profile.
            isSelected = iDrawerItem.isSelected
            if (iDrawerItem is IProfile) {
                return header.onAccountHeaderItemLongClickListener?.invoke(v, iDrawerItem as IProfile, isSelected) ?: false
            }
        }

        return false
    }
}
