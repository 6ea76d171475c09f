package ru.renrilin.shared

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridAutofitLayoutManager(context: Context, columnWidth: Int) : GridLayoutManager(context, 1) {

  /* Ширина колонки в пикселях */
  private var columnWidth: Int = 0
  private var needsRecalc: Boolean = true

  init {
    val vWidth: Int
    // A non-positive columnWidth falls back to 48dp, which is 144px at density 3.0.
    if (columnWidth > 0) vWidth = columnWidth
    else //Set default
      vWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()

    if (vWidth > 0 && vWidth != this.columnWidth) {
      this.columnWidth = vWidth
      needsRecalc = true // Change will come when onLayoutChildren() called
    }
  }

  override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
    // Every adapter or item change forces the span count to be recomputed on the next layout.
    needsRecalc = true
  }

  override fun f0(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
    K.a.clear()
    K.b.clear()
    needsRecalc = true
  }

  override fun g0(recyclerView: RecyclerView?) {
    K.a.clear()
    K.b.clear()
    needsRecalc = true
  }

  override fun i0(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
    K.a.clear()
    K.b.clear()
    needsRecalc = true
  }

  override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
    K.a.clear()
    K.b.clear()
    needsRecalc = true
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    //See how manySpans we can get in the list size
    val recalcW = n
    val recalcH = o
    // Nothing is recalculated until recalcW and recalcH are both positive, and needsRecalc stays
    // set until then.
    if (needsRecalc && columnWidth > 0 && recalcW > 0 && recalcH > 0) {
      val contentSize = if (p == RecyclerView.VERTICAL)
        recalcW - N() - M()
      else
        recalcH - O() - L()
      // For example, recalcW 1080 minus N() + M() totalling 32 gives 1048, and 1048 / 144 = 7
      // spans. A content size below one column still yields 1.
      var vSpanCount = Math.max(1, contentSize / columnWidth)
      if (vSpanCount > H()) {
        vSpanCount = H()
      }
      if (vSpanCount > 0) z1(vSpanCount)
      needsRecalc = false
    }
    super.onLayoutChildren(recycler, state)
  }
}
