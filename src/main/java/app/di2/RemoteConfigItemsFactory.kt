/*
 * Koin definition body, as a singleton object, that builds RemoteConfigItems around the
 * RemoteConfig resolved from the scope. Parameters are ignored.
 */
package app.di2

import app.config.RemoteConfigItems
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object RemoteConfigItemsFactory : Function2<Scope, ParametersHolder, RemoteConfigItems> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigItems {
        return RemoteConfigItems(scope.get(RemoteConfig::class, null, null))
    }
}
