/*
 * Koin definition body for app.content.NewsViewModel, built from the Application, RemoteConfig and
 * a NewsParser. It takes no caller parameters.
 */
package app.di2

import android.app.Application
import app.content.NewsViewModel
import app.department.NewsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class NewsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, NewsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsViewModel {
        // This is a different class from the app.viewmodel.NewsViewModel that
        // DepartmentNewsViewModelFactory builds with a Bundle.
        return NewsViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                scope.get(NewsParser::class, null, null)
        )
    }
}
