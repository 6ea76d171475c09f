/*
 * Koin definition function that builds a ClassroomsTimetable from the held application and four
 * dependencies resolved from the scope. Each of those must be registered, or scope.get throws.
 */
package app.di2

import android.app.Application
import app.department.NavPillsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig
import app.timetable.ClassroomsTimetable

/**
 * Holds the application given at creation. It is the first constructor argument of every timetable
 * this factory builds.
 */
internal class ClassroomsTimetableFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, ClassroomsTimetable> {
    /**
     * Creation parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClassroomsTimetable {
        // Argument order matches the constructor: application, RemoteConfig, EventBus, ThemePrefs,
        // NavPillsParser. RemoteConfig comes before EventBus here, unlike in DocsViewModel.
        return ClassroomsTimetable(
                application,
                scope.get(RemoteConfig::class, null, null),
                scope.get(EventBus::class, null, null),
                scope.get(ThemePrefs::class, null, null),
                scope.get(NavPillsParser::class, null, null)
        )
    }
}
