/*
 * Builds a NewsViewModel from the captured application and four dependencies that the calling Koin
 * scope resolves.
 */
package app.di2

import android.app.Application
import app.timetable.NewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.department.NewsListInteractor
import prefs.SettingsRepository
import app.remoteconfig.ApiService

/**
 * It matches Koin's definition function type, so an instance can serve as a definition without a
 * wrapping lambda.
 */
class NewsViewModelDef(private val application: Application) :
    (Scope, DefinitionParameters) -> NewsViewModel {
    /**
     * The parameters argument is never read, and the null qualifiers select each type's unnamed
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsViewModel = NewsViewModel(
        application,
        scope.get(ApiService::class, null, null),
        scope.get(AppPreferences::class, null, null),
        scope.get(SettingsRepository::class, null, null),
        scope.get(NewsListInteractor::class, null, null)
    )
}
