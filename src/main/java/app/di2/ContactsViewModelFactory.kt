/*
 * Koin definition body for ContactsViewModel. Of the factories here that take a Bundle, it is the
 * only one that resolves nothing from the scope.
 */
package app.di2

import android.app.Application
import android.os.Bundle
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.viewmodel.ContactsViewModel

internal class ContactsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ContactsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsViewModel {
        // The Bundle must be the first definition parameter. Together with the Application, it is
        // all the view model receives.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return ContactsViewModel(
                application,
                bundle
        )
    }
}
