/*
 * Koin definition body that creates a new ThemePrefs around the Application. AboutViewModelFactory
 * and ReplacementsLoaderFactory resolve it from the scope.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ThemePrefs

internal class ThemePrefsFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ThemePrefs> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThemePrefs {
        return ThemePrefs(application)
    }
}
