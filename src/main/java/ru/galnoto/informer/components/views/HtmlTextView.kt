package ru.galnoto.informer.components.views

import ad.e_2
import ad.g_2
import ad.k_2

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet

import androidx.annotation.StringRes

import ru.galnoto.informer.R

/**
 * Keeps the last HTML so that setBaseUrl can render it again with a base URL.
 */
class HtmlTextView(context: Context, attrs: AttributeSet) : g_2(context, attrs) {
    private var html: String? = null
    private var baseUrl: String? = null

    init {
        // The setTextAppearance(int) overload exists only from API 23, so older versions use the
        // deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.TextAppearance_AppCompat_Small)
        }
        else {
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.TextAppearance_AppCompat_Small)
        }
    }

    override fun b(@StringRes resId: Int, imgGetter: Html.ImageGetter?) {
        // The resolved string is stored for later re-rendering by setBaseUrl.
        html = context.getString(resId)
        super.b(resId, null)
    }

    override fun c(html: String, imgGetter: Html.ImageGetter?) {
        this.html = html
        super.c(html, imgGetter)
    }

    fun setBaseUrl(url: String?) {
        this.baseUrl = url
        // Does nothing until some HTML has been set.
        html?.let { super.c(it, e_2(this, url)) }
    }

    override fun setHtml(html: String) {
        // With a baseUrl, rendering goes through c with it. Otherwise the plain setHtml path is
        // used.
        this.baseUrl?.let { super.c(html, e_2(this, it)) }
            ?: super.setHtml(html)
    }

    /** Устанавливает слушатель нажатий по ссылкам */
    fun setOnUrlClickListener(l: k_2?) {
        super.setOnClickATagListener(l)
    }
}
