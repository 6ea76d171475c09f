package app.di2

import android.app.Application
import android.os.Bundle
import app.content.DepartmentsViewModel
import app.department.DepartmentParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class DepartmentsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, DepartmentsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DepartmentsViewModel {
        // Callers must pass a Bundle as the first parameter. DepartmentParser must also be
        // resolvable from this scope, alongside RemoteConfig.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return DepartmentsViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                scope.get(DepartmentParser::class, null, null),
                bundle
        )
    }
}
