/*
 * Koin definition body that builds a DrawerViewModel from the Application given at construction
 * and the RemoteConfig resolved from the scope. Definition parameters are ignored.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import app.main.DrawerViewModel
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class DrawerViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, DrawerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DrawerViewModel {
        return DrawerViewModel(application, scope.get(RemoteConfig::class, null, null))
    }
}
