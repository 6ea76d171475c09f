/*
 * Koin definition body that creates a new AppPrefs around the Application given at construction.
 * It resolves nothing from the scope and ignores parameters.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.AppPrefs

internal class AppPrefsFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, AppPrefs> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPrefs {
        return AppPrefs(application)
    }
}
