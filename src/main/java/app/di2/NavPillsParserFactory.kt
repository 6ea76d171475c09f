package app.di2

import app.department.NavPillsParser
import app.inject.Scope
import app.parameters.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object NavPillsParserFactory : Function2<Scope, ParametersHolder, NavPillsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavPillsParser {
        // Builds a NavPillsParser. Parameters are ignored, and only RemoteConfig is resolved from
        // the scope.
        return NavPillsParser(scope.get(RemoteConfig::class, null, null))
    }
}
