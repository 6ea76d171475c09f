/*
 * Turns browser navigation arguments into a toolbar title, a base URL and an HTML page. The base
 * URL and page are set only when a title is present, and they default to mainSite and an error
 * page. Without arguments, the title is cleared.
 */
package app.content

import android.app.Application
import android.os.Bundle
import app.navargs.BrowserFragArgs
import app.remoteconfig.RemoteConfig
import ru.galnoto.informer.R

class WebViewModel(
    app: Application,
    remoteConfig: RemoteConfig, args: Bundle?,
) : ViewModelBase(app) {

    var baseUrl: String = ""
    var htmlPage: String = ""

    init {
        val argv = args?.let { BrowserFragArgs.fromBundle(it) }

        argv?.title?.let {
            titleState.mutate(it)
            baseUrl = argv.baseUrl ?: remoteConfig.mainSite
            htmlPage = argv.page ?: app.getString(
                R.string.error_page,
                app.getString(R.string.browser_error), ""
            )
        }
        if (argv == null) {
            titleState.mutate("")
        }
    }
}
