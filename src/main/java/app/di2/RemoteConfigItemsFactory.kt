package app.di2

import app.config.RemoteConfigItems
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object RemoteConfigItemsFactory : Function2<Scope, ParametersHolder, RemoteConfigItems> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigItems {
        // Wraps RemoteConfig in a new RemoteConfigItems on every call. Parameters are ignored.
        return RemoteConfigItems(scope.get(RemoteConfig::class, null, null))
    }
}
