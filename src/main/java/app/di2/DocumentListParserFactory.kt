package app.di2

import app.department.DocumentListParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object DocumentListParserFactory : Function2<Scope, ParametersHolder, DocumentListParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentListParser {
        // Builds a DocumentListParser. Parameters are ignored, and only RemoteConfig is resolved
        // from the scope.
        return DocumentListParser(scope.get(RemoteConfig::class, null, null))
    }
}
