package app.di2

import app.department.DepartmentParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal object DepartmentParserFactory : Function2<Scope, ParametersHolder, DepartmentParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DepartmentParser {
        // Builds a DepartmentParser. Parameters are ignored, and only RemoteConfig is resolved
        // from the scope.
        return DepartmentParser(scope.get(RemoteConfig::class, null, null))
    }
}
