/*
 * Long-press counterpart that passes true instead of false as the third argument to the header's
 * profile image listener. With no listener, or a null answer, it returns false.
 */
package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import ru.galnoto.informer.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class ProfileImageLongClickListener(private val header: AccountHeaderView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return if (header.onAccountHeaderProfileImageListener != null) {
            val profile = v!!.getTag(R.id.material_drawer_profile_header) as IProfile
            header.onAccountHeaderProfileImageListener?.invoke(v, profile, true) ?: false
        } else false
    }
}
