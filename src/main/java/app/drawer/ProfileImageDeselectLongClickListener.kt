/*
 * Long-press handler for a profile image. It passes the view's tagged IProfile and false to the
 * header's profile image listener and returns its answer. With no listener, or a null answer, the
 * press stays unconsumed.
 */
package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import ru.galnoto.informer.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class ProfileImageDeselectLongClickListener(private val header: AccountHeaderView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return if (header.onAccountHeaderProfileImageListener != null) {
            val profile = v!!.getTag(R.id.material_drawer_profile_header) as IProfile
            header.onAccountHeaderProfileImageListener?.invoke(v, profile, false) ?: false
        } else false
    }
}
