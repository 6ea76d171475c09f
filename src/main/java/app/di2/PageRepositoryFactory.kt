/*
 * Koin definition body, as a singleton object, that builds a PageRepository around the
 * RemoteConfig resolved from the scope. Parameters are ignored.
 */
package app.di2

import app.department.PageRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object PageRepositoryFactory : Function2<Scope, ParametersHolder, PageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PageRepository {
        return PageRepository(scope.get(RemoteConfig::class, null, null))
    }
}
