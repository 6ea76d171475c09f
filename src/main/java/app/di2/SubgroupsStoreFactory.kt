/*
 * Koin definition body that creates a new SubgroupsStore around the Application given at
 * construction. SectionsParserFactory and SettingsPresenterFactory resolve it from the scope.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.SubgroupsStore

internal class SubgroupsStoreFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, SubgroupsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubgroupsStore {
        return SubgroupsStore(application)
    }
}
