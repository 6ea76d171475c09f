package app.di2

import android.app.Application
import app.content.TeachersViewModel
import app.department.TeachersRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class TeachersViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, TeachersViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeachersViewModel {
        // TeachersRepository is resolved from the scope rather than constructed here, so that
        // definition must be registered too.
        return TeachersViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                scope.get(TeachersRepository::class, null, null)
        )
    }
}
