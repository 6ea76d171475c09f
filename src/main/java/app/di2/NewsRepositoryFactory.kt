package app.di2

import app.department.NewsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object NewsRepositoryFactory : Function2<Scope, ParametersHolder, NewsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsRepository {
        // Builds a NewsRepository. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return NewsRepository(scope.get(RemoteConfig::class, null, null))
    }
}
