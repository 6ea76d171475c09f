package app.di2

import android.app.Application
import app.main.MainViewModel
import app.config.SplashViewModel
import app.viewmodel.ContactsViewModel
import app.content.DepartmentDocViewModel
import app.content.DepartmentNewsViewModel
import app.content.DepartmentsViewModel
import app.content.HomeViewModel
import app.content.MenuViewModel
import app.content.SearchViewModel
import app.content.SpecialtiesViewModel
import app.content.TeachersViewModel
import app.viewmodel.CallsViewModel
import app.viewmodel.GroupsViewModel
import app.viewmodel.ReplacesViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.WeekViewModel
import app.content.AboutViewModel
import app.timetable.SettingsViewModel
import app.timetable.ThemeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.worker
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import app.inject.Scope
import org.koin.dsl.module
import app.department.CallsInteractor
import app.department.DepartmentDocInteractor
import app.department.DepartmentNewsInteractor
import app.department.DepartmentsInteractor
import app.department.DocumentsInteractor
import app.department.LessonsInteractor
import app.department.NewsDetailInteractor
import app.department.NewsListInteractor
import app.department.ReplacesInteractor
import app.department.ScheduleInteractor
import ru.galnoto.informer.services.ReplacesWorker
import prefs.DepartmentDocRepository
import prefs.DepartmentNewsRepository
import app.department.NewsRepository
import prefs.ReplacesRepository
import prefs.ScheduleRepository
import prefs.SettingsRepository
import app.remoteconfig.ApiService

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
        // Inside the matching screen scope this interactor is kept for the scope's lifetime;
        // lookups outside it use the serviceModule factory and get a new instance each time.
        scope(named(FragmentScreen.FRAG_NEWS)) { scoped { NewsListInteractor(get()) } }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_NEWS)) { scoped { DepartmentNewsInteractor(get()) } }
        scope(named(FragmentScreen.FRAG_DEPARTMENT_DOC)) { scoped { DepartmentDocInteractor(get()) } }
    }

    /**
     * One shared instance each for the whole Koin lifetime.
     */
    val singletonModule = module {
        single { AppPreferences() }
        single { ApiService() }
    }

    /**
     * Every get() on these builds a new object; repositories hold the Application, never an
     * Activity context.
     */
    val serviceModule = module {
        factory { NewsRepository(application) }
        factory { DepartmentNewsRepository(application) }
        factory { DepartmentDocRepository(application) }
        factory { ScheduleRepository(application) }
        factory { ReplacesRepository(application) }
        factory { SettingsRepository(application) }
        factory { LessonsInteractor(get()) }
        factory { DepartmentNewsInteractor(get()) }
        factory { DepartmentDocInteractor(get()) }
        // GroupsInteractor is defined through an object instead of a lambda but behaves like the
        // other factories.
        factory(definition = DependentFactoryDef)
        factory { ReplacesInteractor(get()) }
        factory { ScheduleInteractor(get()) }
        factory { DepartmentsInteractor(get()) }
        factory { CallsInteractor(get()) }
        factory { DocumentsInteractor(get()) }
        factory { NewsListInteractor(get()) }
        factory { NewsDetailInteractor(get()) }
    }

    val viewModelModule = module {
        // ViewModels capture the constructor's application rather than resolving it from Koin.
        viewModel { MainViewModel(application) }
        viewModel { HomeViewModel(application) }
        viewModel { ScheduleViewModel(application) }
        viewModel { ReplacesViewModel(application) }
        viewModel { CallsViewModel(application) }
        viewModel { GroupsViewModel(application) }
        viewModel { WeekViewModel(application) }
        viewModel { SettingsViewModel(application) }
        viewModel { AboutViewModel(application) }
        viewModel { ThemeViewModel(application) }
        viewModel(definition = NewsViewModelDef(application))
        viewModel(definition = DetailViewModelDef(application))
        viewModel { DepartmentsViewModel(application) }
        viewModel { DepartmentNewsViewModel(application) }
        viewModel { DepartmentDocViewModel(application) }
        viewModel { TeachersViewModel(application) }
        viewModel { SpecialtiesViewModel(application) }
        viewModel { ContactsViewModel(application) }
        viewModel { SearchViewModel(application) }
        viewModel { MenuViewModel(application) }
        viewModel { SplashViewModel() }
    }

    val workerModule = module {
        // get() resolves the worker's second argument by type.
        worker { ReplacesWorker(application, get()) }
    }

    /**
     * Must stay below the module properties: Kotlin initializes properties in order, so moving
     * this up would pass null modules to startKoin.
     */
    val koin = startKoin {
        androidContext(application)
        // Without this WorkManager would not build ReplacesWorker through workerModule.
        workManagerFactory()
        modules(
            screenModule, singletonModule, serviceModule, viewModelModule, workerModule
        )
    }.koin
}
