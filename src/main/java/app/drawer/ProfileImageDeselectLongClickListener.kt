package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import ru.galnoto.informer.R
import app.drawer.h_2

class ProfileImageDeselectLongClickListener(private val header: h_2) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return if (header.onAccountHeaderProfileImageListener != null) {
            val profile = v!!.getTag(R.id.material_drawer_profile_header) as IProfile
            // Same as the long-click listener except it passes false; a null result counts as
            // unhandled.
            header.onAccountHeaderProfileImageListener?.invoke(v, profile, false) ?: false
        } else false
    }
}
