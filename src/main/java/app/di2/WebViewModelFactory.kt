/*
 * Koin definition body for WebViewModel. It combines the Application held at construction, the
 * RemoteConfig resolved from the scope and a Bundle from the caller.
 */
package app.di2

import android.app.Application
import android.os.Bundle
import app.content.WebViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class WebViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, WebViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewModel {
        // Callers must pass the Bundle as the first definition parameter. The view model receives
        // it unchanged, after RemoteConfig.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return WebViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                bundle
        )
    }
}
