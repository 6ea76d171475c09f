package app.di2

import android.app.Application
import android.os.Bundle
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remoteconfig.RemoteConfig
import app.viewmodel.NewsViewModel

internal class DepartmentNewsViewModelFactory(private val application: Application) :
        Function2<Scope, ParametersHolder, NewsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsViewModel {
        // Callers must pass a Bundle as the first parameter. NewsViewModel receives it
        // unchanged, after RemoteConfig.
        val bundle: Bundle = parameters.elementAt(0, Bundle::class)
        return NewsViewModel(
                application,
                scope.get(RemoteConfig::class, null, null),
                bundle
        )
    }
}
