package app.di2

import app.department.TeachersRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object TeachersRepositoryFactory : Function2<Scope, ParametersHolder, TeachersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeachersRepository {
        // Builds a TeachersRepository. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return TeachersRepository(scope.get(RemoteConfig::class, null, null))
    }
}
