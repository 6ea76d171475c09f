/*
 * Koin definition body for SpecialtiesViewModel, built from the Application, RemoteConfig and a
 * PageRepository. It takes no caller parameters.
 */
package app.di2

import android.app.Application
import app.content.SpecialtiesViewModel
import app.department.PageRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class SpecialtiesViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, SpecialtiesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpecialtiesViewModel {
        // PageRepository is resolved from the scope rather than constructed here.
        // PageRepositoryFactory builds it around RemoteConfig, so that definition must be
        // registered too.
        return SpecialtiesViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                scope.get(PageRepository::class, null, null)
        )
    }
}
