/*
 * Koin definition body that builds a SectionsParser from four scope dependencies: RemoteConfig and
 * three group stores. Definition parameters are ignored.
 */
package app.di2

import app.department.SectionsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ClassroomGroupsStore
import prefs.ExamGroupsStore
import prefs.SubgroupsStore
import app.remoteconfig.RemoteConfig

internal object SectionsParserFactory : Function2<Scope, ParametersHolder, SectionsParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionsParser {
        // SubgroupsStore, ClassroomGroupsStore and ExamGroupsStore each have a matching factory in
        // this package that wraps the Application. The argument order follows SectionsParser's
        // constructor.
        return SectionsParser(
                scope.get(RemoteConfig::class, null, null),
                scope.get(SubgroupsStore::class, null, null),
                scope.get(ClassroomGroupsStore::class, null, null),
                scope.get(ExamGroupsStore::class, null, null)
        )
    }
}
