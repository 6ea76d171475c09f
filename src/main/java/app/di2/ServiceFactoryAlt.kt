package app.di2

import app.department.TeachersRepository
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object ServiceFactoryAlt : Function2<Scope, ParametersHolder, TeachersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeachersRepository {
        // Builds a TeachersRepository. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return TeachersRepository(scope.get(RemoteConfig::class, null, null))
    }
}
