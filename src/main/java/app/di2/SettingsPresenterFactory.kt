/*
 * Koin definition body for SettingsPresenter. It combines the Application held at construction
 * with the EventBus and SubgroupsStore resolved from the scope.
 */
package app.di2

import android.app.Application
import app.content.SettingsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.SubgroupsStore

internal class SettingsPresenterFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, SettingsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsPresenter {
        // The EventBus is resolved rather than created, so the presenter shares the scope's
        // instance. That instance keeps results posted by start-up loads.
        return SettingsPresenter(
                application,
                scope.get(EventBus::class, null, null),
                scope.get(SubgroupsStore::class, null, null)
        )
    }
}
