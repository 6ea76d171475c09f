/*
 * Lets a RecyclerView drive the app bar only while the list sits at its very top. Any other
 * scrolling child goes through the disableable parent logic unchanged.
 */
package ru.renrilin.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * [AppBarLayout.Behavior], который реагирует на прокрутку [RecyclerView],
 * только когда список прокручен в самый верх.
 */
class TwoStepAppBarLayoutBehavior : DisableableAppBarLayoutBehavior {
  constructor() : super()

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
    // For a RecyclerView the parent's checks are skipped. The scroll is taken only if enabled and
    // the vertical offset is exactly 0, so a list scrolled by even one pixel scrolls on its own.
    return if (target !is RecyclerView) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
    else enabled && target.computeVerticalScrollOffset() == 0
  }
}
