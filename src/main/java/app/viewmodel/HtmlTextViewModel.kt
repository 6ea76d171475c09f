/*
 * Joins the bundled htmltext strings into one HTML text, then opens links tapped in it through
 * StoreLauncher.
 */
package app.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import org.sufficientlysecure.htmltextview.OnClickATagListener
import store.StoreLauncher
import app.remoteconfig.RemoteConfig

class HtmlTextViewModel(
    app: Application,
    val remoteConfig: RemoteConfig,
    bundle: Bundle?
) : BaseViewModel(app), OnClickATagListener {

    val schemeRegex by lazy { "http:|https:|mailto:|tel:".toRegex() }

    val baseUrl = remoteConfig.mainSite

    var htmlText: String = ""

    init {
        val data: List<String>? = bundle?.getStringArrayList("htmltext")?.toList()
        if (!data.isNullOrEmpty()) {
            // Joins with <br>, so ["a", "b"] becomes a<br>b; a missing or empty list leaves
            // htmlText as an empty string.
            htmlText = data.joinToString(separator = "<br>")
        }
    }

    /**
     * Opens a tapped link; a link without a scheme is taken as a path on the main site.
     */
    override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
        // Returns false for a null href without opening anything.
        if (href == null) return false
        // contains matches the scheme anywhere in href, so "/page" becomes mainSite + "/page",
        // while an href holding https: is used as it is.
        val url = if (href.contains(schemeRegex)) href else baseUrl + href
        StoreLauncher.openUrl(widget.context, url, -1, true)
        return true
    }

}
