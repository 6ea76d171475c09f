/*
 * Koin definition body that builds a ReplacementsLoader from two scope dependencies, RemoteConfig
 * and ThemePrefs, so both must be resolvable. Parameters are ignored.
 */
package app.di2

import app.department.ReplacementsLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig

internal object ReplacementsLoaderFactory : Function2<Scope, ParametersHolder, ReplacementsLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplacementsLoader {
        return ReplacementsLoader(
                scope.get(RemoteConfig::class, null, null),
                scope.get(ThemePrefs::class, null, null)
        )
    }
}
