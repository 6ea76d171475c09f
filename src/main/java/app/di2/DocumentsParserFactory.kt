package app.di2

import app.department.DocumentsParser
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object DocumentsParserFactory : Function2<Scope, ParametersHolder, DocumentsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentsParser {
        // Builds a DocumentsParser. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return DocumentsParser(scope.get(RemoteConfig::class, null, null))
    }
}
