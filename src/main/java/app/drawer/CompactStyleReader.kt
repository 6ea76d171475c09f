/*
 * Reads the compact-style flag and the header layout from a styled attribute array into an account
 * header, and returns the layout resource id to use.
 */
package app.drawer

import android.content.res.TypedArray
import ru.galnoto.informer.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView

class CompactStyleReader(private val header: AccountHeaderView, private val compact: Boolean?) : Function1<TypedArray, Int> {
    override fun invoke(ta: TypedArray): Int {
        // index 0 holds the compact style flag, index 1 the header layout
        header.compactStyle = compact ?: ta.getBoolean(0, false)
        // The fallback layout follows the flag just stored: a compact value of true with no layout
        // at index 1 yields material_drawer_compact_header.
        return ta.getResourceId(
                1,
                if (header.compactStyle)
                    R.layout.material_drawer_compact_header
                else
                    R.layout.material_drawer_header
        )
    }
}
