/*
 * Koin definition body that creates a new ClassroomGroupsStore around the Application given at
 * construction. Scope and parameters are unused, so it depends on no other definition.
 */
package app.di2

import android.app.Application
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ClassroomGroupsStore

internal class ClassroomGroupsStoreFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ClassroomGroupsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClassroomGroupsStore {
        return ClassroomGroupsStore(application)
    }
}
