/*
 * Koin definition body for DocsSearchViewModel. It combines the Application held at construction,
 * the RemoteConfig resolved from the scope and a Bundle from the caller.
 */
package app.di2

import android.app.Application
import android.os.Bundle
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig
import app.viewmodel.DocsSearchViewModel

internal class DocsSearchViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, DocsSearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocsSearchViewModel {
        // Callers must pass the Bundle as the first definition parameter. It is handed on
        // unchanged as the view model's last argument.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return DocsSearchViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                bundle
        )
    }
}
