package app.di2

import app.department.PageRepository
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object ServiceFactoryPlain : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Builds a PageRepository. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return PageRepository(scope.get(RemoteConfig::class, null, null))
    }
}
