/*
 * Koin definition body, as a singleton object, that builds a NavTabsParser around the RemoteConfig
 * resolved from the scope. It ignores parameters.
 */
package app.di2

import app.department.NavTabsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object NavTabsParserFactory : Function2<Scope, ParametersHolder, NavTabsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavTabsParser {
        return NavTabsParser(scope.get(RemoteConfig::class, null, null))
    }
}
