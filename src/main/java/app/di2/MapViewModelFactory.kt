/*
 * Koin definition body that builds a MapViewModel from the Application given at construction and
 * the RemoteConfig resolved from the scope. Parameters are ignored.
 */
package app.di2

import android.app.Application
import app.content.MapViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class MapViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, MapViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapViewModel {
        return MapViewModel(application, scope.get(RemoteConfig::class, null, null))
    }
}
