/*
 * Koin definition body for ContactsSearchViewModel. It combines the Application held at
 * construction, the RemoteConfig resolved from the scope and a Bundle that the caller supplies.
 */
package app.di2

import android.app.Application
import android.os.Bundle
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig
import app.viewmodel.ContactsSearchViewModel

internal class ContactsSearchViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ContactsSearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsSearchViewModel {
        // Callers must pass the Bundle as the first definition parameter. It reaches the view
        // model unchanged, after RemoteConfig.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return ContactsSearchViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                bundle
        )
    }
}
