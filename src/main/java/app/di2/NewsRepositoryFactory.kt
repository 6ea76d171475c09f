package app.di2

import app.department.NewsRepository
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object NewsRepositoryFactory : Function2<Scope, ParametersHolder, NewsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsRepository {
        // Builds a NewsRepository. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return NewsRepository(scope.get(RemoteConfig::class, null, null))
    }
}
