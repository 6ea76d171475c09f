/*
 * Grid layout manager that picks its span count from the space available. The init block fixes a
 * column width in pixels, and each adapter or item change marks the count stale. The next layout
 * pass divides the content size along the scroll axis by that width and then hands off to the
 * normal grid layout. The span count starts at 1 and changes only inside onLayoutChildren.
 */
package ru.renrilin.shared

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridAutofitLayoutManager(context: Context, columnWidth: Int) : GridLayoutManager(context, 1) {

  /* Ширина колонки в пикселях */
  private var columnWidth: Int = 0
  /**
   * Starts true so that the first layout with a known size computes the span count.
   */
  private var needsRecalc: Boolean = true

  /**
   * Inside init, columnWidth names the constructor argument, while this.columnWidth is the field,
   * still 0 here. A width of 0 or less falls back to 48dp, for example 144 px at a display density
   * of 3.
   */
  init {
    val vWidth: Int
    if (columnWidth > 0) vWidth = columnWidth
    else //Set default
      vWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()

    if (vWidth > 0 && vWidth != this.columnWidth) {
      this.columnWidth = vWidth
      needsRecalc = true // Change will come when onLayoutChildren() called
    }
  }

  override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
    needsRecalc = true
  }

  /**
   * Item changes also drop the span lookup's cached span and group indexes, since the span count
   * may differ at the next layout.
   */
  override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
    spanSizeLookup.invalidateSpanIndexCache()
    spanSizeLookup.invalidateSpanGroupIndexCache()
    needsRecalc = true
  }

  override fun onItemsChanged(recyclerView: RecyclerView) {
    spanSizeLookup.invalidateSpanIndexCache()
    spanSizeLookup.invalidateSpanGroupIndexCache()
    needsRecalc = true
  }

  override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
    spanSizeLookup.invalidateSpanIndexCache()
    spanSizeLookup.invalidateSpanGroupIndexCache()
    needsRecalc = true
  }

  override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
    spanSizeLookup.invalidateSpanIndexCache()
    spanSizeLookup.invalidateSpanGroupIndexCache()
    needsRecalc = true
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    //See how manySpans we can get in the list size
    val recalcW = width
    val recalcH = height
    // Width and height are 0 before the view is first measured, and then the recalculation stays
    // pending instead of dividing a zero size.
    if (needsRecalc && columnWidth > 0 && recalcW > 0 && recalcH > 0) {
      val contentSize = if (orientation == RecyclerView.VERTICAL)
        recalcW - paddingRight - paddingLeft
      else
        recalcH - paddingTop - paddingBottom
      // For example, recalcW 1080 minus the side paddings totalling 32 gives 1048, and 1048 / 144 = 7
      // spans. A content size below one column still yields 1.
      var vSpanCount = Math.max(1, contentSize / columnWidth)
      // The count never exceeds the number of items, so 3 items on a 7-column width give 3 spans.
      // With 0 items it becomes 0, the previous span count is kept, and the recalculation is still
      // marked done.
      if (vSpanCount > itemCount) {
        vSpanCount = itemCount
      }
      if (vSpanCount > 0) spanCount = vSpanCount
      needsRecalc = false
    }
    super.onLayoutChildren(recycler, state)
  }
}
