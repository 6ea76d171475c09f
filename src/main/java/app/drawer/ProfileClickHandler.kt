/*
 * Handles a click on a profile in the account header list, in a fixed order. For a profile whose
 * g() is true, it records header.F's result. When resetDrawerOnProfileListClick is set and a
 * slider exists, it clears the slider's item click listener and then calls header.B. It then
 * refreshes the mini drawer's active profile, offers the profile to onAccountHeaderListener, and
 * calls sliderView.b() unless that listener consumed the click. It always returns true.
 */
package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class ProfileClickHandler(private val header: AccountHeaderView) : Function3<View, IDrawerItem<*>, Int, Boolean> {
    override fun invoke(view: View, drawerItem: IDrawerItem<*>, position: Int): Boolean {
        var profileSetting: IProfile? = null
        var isChangeDrawerLoadProfile = false
        if (drawerItem is IProfile) {
            if (drawerItem.g()) {
                profileSetting = drawerItem
                // Stays false unless the item is an IProfile whose g() returns true; this value is
                // later passed to onAccountHeaderListener as its third argument.
                isChangeDrawerLoadProfile = header.F(profileSetting)
            }
        }
        if (header.resetDrawerOnProfileListClick && header.sliderView != null) {
            header.sliderView!!.onDrawerItemClickListener = null
        }

        // The same condition is checked again, so the click listener is always nulled before
        // header.B runs.
        if (header.resetDrawerOnProfileListClick && header.sliderView != null) {
            header.B()
        }
        if (header.miniDrawer != null) header.miniDrawer!!.refreshActiveProfile()
        var profile: IProfile? = null
        if (drawerItem is IProfile) {
            profile = drawerItem
        }
        var consumed = false
        if (profile != null) {
            consumed = header.onAccountHeaderListener?.invoke(view, profile, isChangeDrawerLoadProfile) ?: false
        }
        // closeDrawerOnProfileListClick forces the drawer to close
        consumed = consumed && !(header.closeDrawerOnProfileListClick ?: false)
        if (!consumed && header.sliderView != null) {
            header.sliderView!!.b()
        }
        // Returning true means the list always treats the click as handled, whatever the listener
        // said.
        return true
    }
}
