/*
 * Koin definition body that builds a GroupsInteractor around the ApiService resolved from the
 * scope. Its definition parameters are ignored.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.department.GroupsInteractor
import app.remoteconfig.ApiService

object GroupsInteractorDef : (Scope, DefinitionParameters) -> GroupsInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupsInteractor = GroupsInteractor(
        scope.get(ApiService::class, null, null),
    )
}
