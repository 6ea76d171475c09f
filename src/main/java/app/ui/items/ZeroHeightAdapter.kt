package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.drawer.BaseItemAdapter

class ZeroHeightAdapter : BaseItemAdapter() {
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val item = holder.itemView
    super.bindHolder(holder as BaseItemAdapter.Holder, payloads)
    val layoutParams = item.layoutParams
    // Set after the base bind, this forces the row to 1 pixel tall whatever the layout declares.
    layoutParams.height = 1
    item.layoutParams = layoutParams
  }
}
