/*
 * Shows styled toasts built from a custom layout. showResource resolves a string resource and
 * showText passes text directly. Both default to a long toast with an icon and delegate to show.
 * show picks colors from the style and the day/night mode, tints a nine-patch frame and the icon,
 * applies a fixed typeface and size, then positions and shows the toast. All settings are fixed
 * private values, and lastToast is the only mutable field.
 */
package ru.galnoto.informer

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import app.util2.AppUtils

object ToastHelper {

    /** Toasty's settings, at its defaults: tinted icon, condensed 16 sp text, queued toasts, default place (-1). */
    private val tintIcon = true
    /**
     * Created once when the object is first used, then reused by every toast.
     */
    private val currentTypeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    private val textSize = 16
    private val allowQueue = true
    /**
     * Written only when queuing is off, so that the next toast can cancel this one.
     */
    private var lastToast: Toast? = null
    private val toastGravity = -1
    private val toastXOffset = -1
    private val toastYOffset = -1

    /** Стиль тоста (что определяет иконку) */
    enum class ToastStyle(@DrawableRes val iconRes: Int, @ColorRes val colorRes: Int) {
        INFO(R.drawable.ic_toast_info, R.color.colorToastInfo),
        SUCCESS(R.drawable.ic_toast_succes, R.color.colorToastSuccess),
        WARNING(R.drawable.ic_toast_warning, R.color.colorToastWarning),
        ERROR(R.drawable.ic_toast_error, R.color.colorToastError),
        /**
         * iconRes 0 makes show skip the drawable lookup and hide the icon, even when withIcon is
         * true.
         */
        DEFAULT(0, R.color.colorToastDefault)
    }

    /** Продолжительность тоста */
    enum class ToastLength(val duration: Int) {
        LONG(Toast.LENGTH_LONG),
        SHORT(Toast.LENGTH_SHORT)
    }

    /**
     * Each call inflates a new layout and creates a new Toast, so no view is shared between
     * toasts.
     */
    fun show(context: Context,
                     style: ToastStyle,
                     text: CharSequence,
                     length: ToastLength,
                     withIcon: Boolean) {
        val inDarkMode = AppUtils.isDarkMode(context)
        val icon = if (style.iconRes == 0) null else ContextCompat.getDrawable(context, style.iconRes)
        // Background and text colors swap in dark mode. Light mode gives a frame in the style
        // color with colorToastText text. Dark mode gives a colorToastText frame with text in the
        // style color.
        val bgColor = AppUtils.getDayNightColor(context, if (inDarkMode) R.color.colorToastText else style.colorRes)
        val textColor = AppUtils.getDayNightColor(context, if (inDarkMode) style.colorRes else R.color.colorToastText)
        val duration = length.duration
        val useIcon = if (style.iconRes == 0) false else withIcon

        // makeText is used only to get a Toast with the duration set. Its empty text is replaced
        // when the custom view is assigned below.
        val toast = Toast.makeText(context, "", duration)
        val toastLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.toast_layout, null)
        val toastIcon = toastLayout.findViewById<ImageView>(R.id.toast_icon)!!
        val toastText = toastLayout.findViewById<TextView>(R.id.toast_text)!!

        // Рамка тоста окрашивается в цвет фона
        val frame = AppCompatResources.getDrawable(context, 2131230965) as NinePatchDrawable
        // SRC_IN keeps the frame's shape and alpha but fills it with bgColor, so one nine-patch
        // serves every style.
        frame.setColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
        toastLayout.background = frame

        if (useIcon) {
            if (icon == null) {
                // Reachable only when a non-zero iconRes resolved to no drawable, because useIcon
                // is false whenever iconRes is 0.
                throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
            }
            if (tintIcon) {
                // The icon takes the text color, so icon and text match in both modes.
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            }
            toastIcon.background = icon
        } else {
            // GONE, unlike INVISIBLE, leaves no empty space where the icon would be.
            toastIcon.visibility = View.GONE
        }

        toastText.text = text
        toastText.setTextColor(textColor)
        toastText.typeface = currentTypeface
        // The size is in sp, so it follows the user's font scale.
        toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        toast.view = toastLayout

        // Без очереди предыдущий тост скрывается
        if (!allowQueue) {
            lastToast?.cancel()
            lastToast = toast
        }

        // -1 означает значение тоста по умолчанию
        val gravity = toastGravity
        val xOffset = toastXOffset
        val yOffset = toastYOffset
        // Each value is checked on its own. For example, gravity -1 and x offset 0 keep the
        // toast's own gravity but set x offset 0.
        toast.setGravity(if (gravity == -1) toast.gravity else gravity,
            if (xOffset == -1) toast.xOffset else xOffset,
            if (yOffset == -1) toast.yOffset else yOffset)

        toast.show()
    }

    /**
     * An invalid resId throws inside getString, before any toast is built.
     */
    fun showResource(context: Context,
                     style: ToastStyle,
                     @StringRes resId: Int,
                     length: ToastLength = ToastLength.LONG,
                     withIcon: Boolean = true) {
        show(context, style, context.getString(resId), length, withIcon)
    }

    /**
     * Same defaults as showResource: LONG duration with the icon on.
     */
    fun showText(context: Context,
                 style: ToastStyle,
                 text: CharSequence,
                 length: ToastLength = ToastLength.LONG,
                 withIcon: Boolean = true) {
        show(context, style, text, length, withIcon)
    }

}
