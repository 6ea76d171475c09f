/*
 * Koin definition body that creates a new ExamGroupsStore around the Application given at
 * construction. It uses neither the scope nor any parameters.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ExamGroupsStore

internal class ExamGroupsStoreFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ExamGroupsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExamGroupsStore {
        return ExamGroupsStore(application)
    }
}
