/*
 * Routes clicks on account header views by kind. Kind 0 passes the view and true straight to
 * header.z. Any other kind first offers the tagged profile to the header's selection-view
 * listener, then calls header.G only when that listener did not consume the click and the switcher
 * arrow is visible.
 */
package app.drawer

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import ru.galnoto.informer.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class HeaderClickListener(private val header: AccountHeaderView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> header.z(v!!, true)
            else -> {
                var consumed = false
                val listener = header.onAccountHeaderSelectionViewClickListener
                if (listener != null) {
                    // The clicked view must carry its IProfile under the profile header tag id, or
                    // this cast fails.
                    val profile = v!!.getTag(R.id.material_drawer_profile_header) as IProfile
                    // A null answer from the listener counts as not consumed.
                    consumed = listener.invoke(v, profile) ?: false
                }

                if (header.accountSwitcherArrow.visibility == View.VISIBLE && !consumed) {
                    header.G()
                }
            }
        }
    }
}
