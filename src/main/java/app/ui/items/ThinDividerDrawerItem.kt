/*
 * Lets the library bind its divider row, then sets the row height to one pixel, since layout
 * params count pixels and not dp.
 */
package app.ui.items

import com.mikepenz.materialdrawer.model.DividerDrawerItem

class ThinDividerDrawerItem : DividerDrawerItem() {
  override fun bindView(holder: DividerDrawerItem.ViewHolder, payloads: List<Any>) {
    val item = holder.itemView
    super.bindView(holder, payloads)
    val layoutParams = item.layoutParams
    layoutParams.height = 1
    item.layoutParams = layoutParams
  }
}
