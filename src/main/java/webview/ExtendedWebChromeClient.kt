package webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import ru.galnoto.informer.components.views.ExtendedWebView

/**
 * Shows the page loading progress on the progress bar of [view].
 */
class ExtendedWebChromeClient(private val view: ExtendedWebView) : WebChromeClient() {
    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        view.progressBar?.progress = newProgress
    }
}
