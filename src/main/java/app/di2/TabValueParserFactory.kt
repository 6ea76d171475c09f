/*
 * Koin definition body, as a singleton object, that builds a TabValueParser around the
 * RemoteConfig resolved from the scope. Parameters are ignored.
 */
package app.di2

import app.department.TabValueParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object TabValueParserFactory : Function2<Scope, ParametersHolder, TabValueParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabValueParser {
        return TabValueParser(scope.get(RemoteConfig::class, null, null))
    }
}
