package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import r9.c_2
import app.drawer.h_2

class ProfileClickHandler(private val header: h_2) : Function3<View, c_2<*>, Int, Boolean> {
    override fun invoke(view: View, drawerItem: c_2<*>, position: Int): Boolean {
        var profileSetting: IProfile? = null
        var isChangeDrawerLoadProfile = false
        if (drawerItem is IProfile) {
            if (drawerItem.g()) {
                profileSetting = drawerItem
                // Stays false unless the item is a profile whose g() is true.
                isChangeDrawerLoadProfile = header.F(profileSetting)
            }
        }
        // The slider's click listener is cleared before B() runs, under the same condition.
        if (header.resetDrawerOnProfileListClick && header.sliderView != null) {
            header.sliderView!!.onDrawerItemClickListener = null
        }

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
        // sliderView.b() runs unless the listener consumed the click and
        // closeDrawerOnProfileListClick is not true.
        if (!consumed && header.sliderView != null) {
            header.sliderView!!.b()
        }
        // Always reports the click as handled, whatever consumed ends up as.
        return true
    }
}
