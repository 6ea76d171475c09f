/*
 * Android's text layout calls getSize to reserve the width of the replaced range and draw to paint
 * it. Both use the measured text width, so the rounded background is exactly as wide as the text
 * and as tall as the line's top to bottom.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the text on a rounded rectangle of [color] with corners of [cornerRadius] pixels.
 */
class BadgeSpan(private val color: Int, private val cornerRadius: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Copies the paint's font metrics into fm so the line keeps its normal text height.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textColor = paint.color
        paint.color = color
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat())
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // Restores the text color read from the shared paint before drawing the text over the
        // background.
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
    }
}
