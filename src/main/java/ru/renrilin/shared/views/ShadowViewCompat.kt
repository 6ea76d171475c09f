/*
 * View that stands in for a shadow. Before Lollipop it draws a drawable background at a fixed
 * height taken from resources. From Lollipop on it measures to zero and stays empty.
 */
package ru.renrilin.shared.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.galnoto.informer.R

/**
 * Вью-поддержка для тени: до Lollipop рисует тень фоном, на новых версиях имеет нулевой размер
 */
class ShadowViewCompat(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  init {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) background = ContextCompat.getDrawable(context, R.drawable.background_legacyshadow)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height is a dimension resource converted to pixels. On Lollipop and newer the view takes
    // no space at all.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) setMeasuredDimension(widthMeasureSpec, resources.getDimensionPixelOffset(R.dimen.legacyshadow_height))
    else setMeasuredDimension(0, 0)
  }
}
