/*
 * Koin definition function that creates a new BellsViewModel on each call.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig
import app.timetable.BellsViewModel

/**
 * The application is fixed when the factory is created, and every view model it builds shares it.
 */
internal class BellsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, BellsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BellsViewModel {
        // BellsViewModel needs only the application and RemoteConfig. Creation parameters are
        // ignored.
        return BellsViewModel(application, scope.get(RemoteConfig::class, null, null))
    }
}
