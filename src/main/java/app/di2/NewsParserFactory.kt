/*
 * Koin definition body that builds a NewsParser from two scope dependencies, RemoteConfig and
 * NewsStore, so both definitions must be reachable. Parameters are ignored.
 */
package app.di2

import app.department.NewsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.NewsStore
import app.remoteconfig.RemoteConfig

internal object NewsParserFactory : Function2<Scope, ParametersHolder, NewsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsParser {
        return NewsParser(
                scope.get(RemoteConfig::class, null, null),
                scope.get(NewsStore::class, null, null)
        )
    }
}
