package app.di2

import app.department.TabValueParser
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object TabValueParserFactory : Function2<Scope, ParametersHolder, TabValueParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TabValueParser {
        // Builds a TabValueParser. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return TabValueParser(scope.get(RemoteConfig::class, null, null))
    }
}
