/*
 * Lets an app bar's collapse and expand be switched off at run time. The single enabled flag is
 * read both when the user drags the bar itself and when a scrolling child tries to start a nested
 * scroll, so clearing it freezes the bar where it is.
 */
package ru.renrilin.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * [AppBarLayout.Behavior] который можно отключить.
 */
open class DisableableAppBarLayoutBehavior : AppBarLayout.Behavior {
  /**
   * Read at every drag and at every nested-scroll start, so a change applies from the next gesture
   * on.
   */
  var enabled = true

  /** Простейший [AppBarLayout.Behavior.DragCallback] */
  val dragCallback: AppBarLayout.Behavior.DragCallback =
    object : AppBarLayout.Behavior.DragCallback() {
      override fun canDrag(appBarLayout: AppBarLayout) = enabled
    }

  constructor() : super() {
    // Both constructors install the same callback, so the bar is draggable only while enabled is
    // true.
    setDragCallback(dragCallback)
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    setDragCallback(dragCallback)
  }

  override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View,
      nestedScrollAxes: Int, type: Int): Boolean {
    return enabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
  }
}
