package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import r9.c_2
import app.drawer.h_2

class ItemLongClickHandler(private val header: h_2) : Function3<View, c_2<*>, Int, Boolean> {
    override fun invoke(v: View, iDrawerItem: c_2<*>, position: Int): Boolean {
        //handle the profile listener
        var isSelected = false
        if (header.onAccountHeaderItemLongClickListener != null) {
            // Returns false when there is no listener or the item is not a profile.
            isSelected = iDrawerItem.h()
            if (iDrawerItem is IProfile) {
                return header.onAccountHeaderItemLongClickListener?.invoke(v, iDrawerItem as IProfile, isSelected) ?: false
            }
        }

        return false
    }
}
