/*
 * Koin definition body, as a singleton object, that builds a NavPillsParser around the
 * RemoteConfig resolved from the scope. Parameters are ignored.
 */
package app.di2

import app.department.NavPillsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object NavPillsParserFactory : Function2<Scope, ParametersHolder, NavPillsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavPillsParser {
        return NavPillsParser(scope.get(RemoteConfig::class, null, null))
    }
}
