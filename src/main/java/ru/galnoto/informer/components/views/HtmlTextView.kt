/*
 * Extends the library HtmlTextView and applies the small AppCompat text appearance. The
 * two-argument setHtml overloads remember the last HTML, and setBaseUrl stores a URL. setBaseUrl
 * can then re-render that HTML with images fetched relative to the URL, and the one-argument
 * setHtml uses the stored URL for its images.
 */
package ru.galnoto.informer.components.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet

import androidx.annotation.StringRes

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.OnClickATagListener
import ru.galnoto.informer.R

class HtmlTextView(context: Context, attrs: AttributeSet) : org.sufficientlysecure.htmltextview.HtmlTextView(context, attrs) {
    private var html: String? = null
    private var baseUrl: String? = null

    init {
        // API 23 and above use the single-argument setTextAppearance; older versions need the
        // deprecated form that takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.TextAppearance_AppCompat_Small)
        }
        else {
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.TextAppearance_AppCompat_Small)
        }
    }

    override fun setHtml(@StringRes resId: Int, imgGetter: Html.ImageGetter?) {
        html = context.getString(resId)
        super.setHtml(html!!, imgGetter)
    }

    override fun setHtml(html: String, imgGetter: Html.ImageGetter?) {
        this.html = html
        super.setHtml(html, imgGetter)
    }

    fun setBaseUrl(url: String?) {
        this.baseUrl = url
        // The URL is always stored, but the view re-renders only if HTML was stored earlier.
        html?.let { super.setHtml(it, HtmlHttpImageGetter(this, url)) }
    }

    override fun setHtml(html: String) {
        // With a baseUrl, images load against it. Otherwise the plain setHtml path is used.
        this.baseUrl?.let { super.setHtml(html, HtmlHttpImageGetter(this, it)) }
            ?: super.setHtml(html)
    }

    /** Устанавливает слушатель нажатий по ссылкам */
    fun setOnUrlClickListener(l: OnClickATagListener?) {
        super.setOnClickATagListener(l)
    }
}
