/*
 * Shrinks the default RecyclerView divider to one pixel thick: height 1 in vertical lists, width 1
 * in horizontal ones.
 */
package app.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DividerItemDecoration

class ThinDividerDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation) {

    init {
        // Only a GradientDrawable divider is resized; any other drawable, or none, stays as it is.
        val drawable = this.drawable as? GradientDrawable
        if (drawable != null) {
            if (orientation == VERTICAL) {
                drawable.setSize(drawable.intrinsicWidth, 1)
            } else {
                drawable.setSize(1, drawable.intrinsicHeight)
            }
        }
    }
}
