/*
 * Koin definition body that creates a new NewsStore around the Application given at construction.
 * NewsParserFactory resolves it from the scope.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.NewsStore

internal class NewsStoreFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, NewsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsStore {
        return NewsStore(application)
    }
}
