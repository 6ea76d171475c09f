package app.di2

import android.app.Application
import app.remoteconfig.RemoteConfig
import app.timetable.ExamsTimetable
import app.timetable.DisciplinesTimetable
import app.timetable.ReplacesTimetable
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import app.inject.Scope
import org.koin.dsl.module

/**
 * Constructing this starts Koin globally, and Koin refuses a second start, so only one instance
 * may be created per process.
 */
class KoinSetup(application: Application) {

    /**
     * Each constant is both the scope id and the scope qualifier used by screenModule; getScope
     * fails until koin below has started, and repeated calls return the same scope.
     */
    enum class FragmentScreen {
        FRAG_NEWS,
        FRAG_DEPARTMENT_NEWS,
        FRAG_DEPARTMENT_DOC;

        // Scope of this screen, created on first request
        fun getScope(): Scope = GlobalContext.get().getOrCreateScope(this.name, named(this))
    }

    val screenModule = module {
        // Inside each screen scope one RecycledViewPool is kept for the scope's lifetime and shared
        // by the nested lists of that screen.
        scope(named(FragmentScreen.FRAG_NEWS)) { scoped(definition = ScopedRecyclerViewPool) }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_NEWS)) { scoped(definition = ScopedRecyclerViewPool) }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_DOC)) { scoped(definition = ScopedRecyclerViewPool) }
    }

    /**
     * One shared instance each for the whole Koin lifetime: the remote config and the event bus
     * hold state, the stores only preference files.
     */
    val singletonModule = module {
        single(definition = ApplicationFactorySix(application))
        single { RemoteConfig(get()) }
        single { EventBus() }
        single(definition = ApplicationFactoryOne(application))
        single(definition = ApplicationFactoryTwo(application))
        single(definition = ApplicationFactoryThree(application))
        single(definition = ApplicationFactoryFour(application))
        single(definition = ApplicationFactoryFive(application))
    }

    /**
     * Every get() on these builds a new object.
     */
    val serviceModule = module {
        factory(definition = FourDependencyFactory)
        factory(definition = ServiceFactoryAlt)
        factory(definition = ServiceFactoryPlain)
        factory(definition = ServiceFactoryThird)
        factory(definition = ServiceFactoryFourth)
        factory(definition = ServiceFactoryFifth)
        factory(definition = ServiceFactorySixth)
        factory(definition = ServiceFactorySeventh)
        factory(definition = TwoDependencyFactory)
        factory(definition = TwoDependencyFactoryAlt)
        factory(definition = SimpleServiceFactory)
        // The settings fragment injects its presenter rather than asking for a view model.
        factory(definition = ViewModelWithTwoDeps(application))
    }

    val viewModelModule = module {
        // ViewModels capture the constructor's application rather than resolving it from Koin.
        // The Bundle ones need the fragment's arguments passed as parametersOf(arguments).
        viewModel(definition = ViewModelWithService(application))
        viewModel(definition = AppViewModelWithDep(application))
        viewModel(definition = AppViewModelWithRepo(application))
        viewModel(definition = AppViewModelWithUseCase(application))
        viewModel(definition = AppViewModelFactory(application))
        viewModel(definition = ViewModelWithSingleDep(application))
        viewModel(definition = AppBundleViewModelFactory(application))
        viewModel(definition = AppBundleViewModelWithDep(application))
        viewModel(definition = BundleOnlyViewModel(application))
        viewModel(definition = BundleServiceViewModel(application))
        viewModel(definition = BundleViewModelAlt(application))
        viewModel(definition = BundleViewModelProvider(application))
        viewModel(definition = BundleViewModelThird(application))
        viewModel(definition = FourDependencyViewModel(application))
        viewModel(definition = ServiceViewModelProvider(application))
        viewModel(definition = FiveDependencyViewModel(application))
        viewModel { DisciplinesTimetable(application, get(), get(), get(), get()) }
        viewModel { ExamsTimetable(application, get(), get(), get(), get()) }
        viewModel { ReplacesTimetable(application, get(), get(), get(), get()) }
    }

    /**
     * Must stay below the module properties: Kotlin initializes properties in order, so moving
     * this up would pass null modules to startKoin.
     */
    val koin = startKoin {
        androidContext(application)
        // WorkManager is initialized here, with Koin's worker factory.
        workManagerFactory()
        modules(
            screenModule, singletonModule, serviceModule, viewModelModule
        )
    }.koin
}
