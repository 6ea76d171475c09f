package webview

import android.view.View
import androidx.databinding.InverseBindingListener
import ru.galnoto.informer.components.views.ExtendedWebView

/**
 * Tells data binding that the refreshing state of an [ExtendedWebView] changed (swipe to refresh).
 */
class WebViewAttrListener(private val attrChange: InverseBindingListener) : ExtendedWebView.ViewAttachListener {
    override fun onAttached(view: View) {
        attrChange.onChange()
    }
}
