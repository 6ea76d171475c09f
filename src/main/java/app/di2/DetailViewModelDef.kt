/*
 * Builds a DetailViewModel from the captured application and four dependencies that the calling
 * Koin scope resolves.
 */
package app.di2

import android.app.Application
import app.timetable.DetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.department.NewsDetailInteractor
import prefs.SettingsRepository
import app.remoteconfig.ApiService

/**
 * It implements Koin's definition function type, so an instance can be passed directly as a
 * definition.
 */
class DetailViewModelDef(private val application: Application) :
    (Scope, DefinitionParameters) -> DetailViewModel {
    /**
     * The call parameters are ignored, and each lookup passes no qualifier, so the unnamed
     * definition of each type is used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailViewModel = DetailViewModel(
        application,
        scope.get(ApiService::class, null, null),
        scope.get(AppPreferences::class, null, null),
        scope.get(SettingsRepository::class, null, null),
        scope.get(NewsDetailInteractor::class, null, null)
    )
}
