/*
 * Koin definition body for DocsViewModel. It takes no caller parameters and resolves three
 * dependencies from the scope: the EventBus, RemoteConfig and a DocumentsParser.
 */
package app.di2

import android.app.Application
import app.content.DocsViewModel
import app.department.DocumentsParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig

internal class DocsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, DocsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocsViewModel {
        // EventBus, RemoteConfig and DocumentsParser must all be resolvable from this scope. The
        // argument order follows DocsViewModel's constructor.
        return DocsViewModel(
                application,
                scope.get(EventBus::class, null, null),
                scope.get(RemoteConfig::class, null, null),
                scope.get(DocumentsParser::class, null, null)
        )
    }
}
