/*
 * Stores the loaded url in AppInitializer.url; a failure leaves the field unchanged.
 */
package menu

import app.widget.AsyncCallback
import menu.AppInitializer.url

object UrlCallback : AsyncCallback<String> {
    override fun onSuccess(result: String) {
        url = result
    }

    override fun onError(e: Throwable) = Unit
}
