/*
 * Koin definition body, kept as a singleton object, that builds a DocumentsParser around the
 * RemoteConfig resolved from the scope. It ignores parameters.
 */
package app.di2

import app.department.DocumentsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object DocumentsParserFactory : Function2<Scope, ParametersHolder, DocumentsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentsParser {
        return DocumentsParser(scope.get(RemoteConfig::class, null, null))
    }
}
