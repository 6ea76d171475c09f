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
import org.koin.core.scope.Scope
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
        scope(named(FragmentScreen.FRAG_NEWS)) { scoped(definition = RecycledViewPoolFactory) }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_NEWS)) { scoped(definition = RecycledViewPoolFactory) }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_DOC)) { scoped(definition = RecycledViewPoolFactory) }
    }

    /**
     * One shared instance each for the whole Koin lifetime: the remote config and the event bus
     * hold state, the stores only preference files.
     */
    val singletonModule = module {
        single(definition = ThemePrefsFactory(application))
        single { RemoteConfig(get()) }
        single { EventBus() }
        single(definition = ClassroomGroupsStoreFactory(application))
        single(definition = SubgroupsStoreFactory(application))
        single(definition = ExamGroupsStoreFactory(application))
        single(definition = NewsStoreFactory(application))
        single(definition = AppPrefsFactory(application))
    }

    /**
     * Every get() on these builds a new object.
     */
    val serviceModule = module {
        factory(definition = SectionsParserFactory)
        factory(definition = TeachersRepositoryFactory)
        factory(definition = PageRepositoryFactory)
        factory(definition = DocumentsParserFactory)
        factory(definition = NavPillsParserFactory)
        factory(definition = NavTabsParserFactory)
        factory(definition = TabValueParserFactory)
        factory(definition = DepartmentParserFactory)
        factory(definition = ReplacementsLoaderFactory)
        factory(definition = NewsParserFactory)
        factory(definition = RemoteConfigItemsFactory)
        // The settings fragment injects its presenter rather than asking for a view model.
        factory(definition = SettingsPresenterFactory(application))
    }

    val viewModelModule = module {
        // ViewModels capture the constructor's application rather than resolving it from Koin.
        // The Bundle ones need the fragment's arguments passed as parametersOf(arguments).
        viewModel(definition = DrawerViewModelFactory(application))
        viewModel(definition = NewsViewModelFactory(application))
        viewModel(definition = TeachersViewModelFactory(application))
        viewModel(definition = SpecialtiesViewModelFactory(application))
        viewModel(definition = MapViewModelFactory(application))
        viewModel(definition = AboutViewModelFactory(application))
        viewModel(definition = WebViewModelFactory(application))
        viewModel(definition = DepartmentsViewModelFactory(application))
        viewModel(definition = ContactsViewModelFactory(application))
        viewModel(definition = DocsSearchViewModelFactory(application))
        viewModel(definition = DepartmentNewsViewModelFactory(application))
        viewModel(definition = HtmlTextViewModelFactory(application))
        viewModel(definition = ContactsSearchViewModelFactory(application))
        viewModel(definition = DocsViewModelFactory(application))
        viewModel(definition = BellsViewModelFactory(application))
        viewModel(definition = ClassroomsTimetableFactory(application))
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
