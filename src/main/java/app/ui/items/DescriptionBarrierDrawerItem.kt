/*
 * Rewrites the constraints of a secondary drawer row each time the library binds it.
 */
package app.ui.items

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import ru.galnoto.informer.R

// anchors the end of the description to the start of the drawer barrier
class DescriptionBarrierDrawerItem : SecondaryDrawerItem() {
  override fun bindView(holder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any>) {
    super.bindView(holder, payloads)
    val item = holder.itemView
    // This fails with a NullPointerException if the row layout has no view with this id.
    val descriptor = item.findViewById<AppCompatTextView>(R.id.material_drawer_description)!!
    val barrierId = R.id.material_drawer_barrier
    // When the description's parent is not a ConstraintLayout, the row keeps the library's layout
    // unchanged.
    val constraints = descriptor.parent as? ConstraintLayout
    if (constraints != null) {
      val set = ConstraintSet()
      // Cloning keeps all the current constraints, so only the description's end link changes.
      set.clone(constraints)
      set.connect(R.id.material_drawer_description, ConstraintSet.END, barrierId, ConstraintSet.START, 0)
      set.applyTo(constraints)
    }
  }
}
