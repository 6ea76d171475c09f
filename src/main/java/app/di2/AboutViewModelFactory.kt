/*
 * Koin definition body that builds an AboutViewModel from the Application held at construction and
 * the ThemePrefs resolved from the calling scope.
 */
package app.di2

import android.app.Application
import app.content.AboutViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ThemePrefs

internal class AboutViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, AboutViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutViewModel {
        // Definition parameters are ignored.
        return AboutViewModel(application, scope.get(ThemePrefs::class, null, null))
    }
}
