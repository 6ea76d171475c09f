package menu

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.department.SectionDataLoader
import app.department.SectionsParser
import app.department.StatusLoader
import app.di2.EventBus
import app.di2.KoinSetup
import app.remoteconfig.RemoteConfig
import app.school.Group
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.GlobalScope
import prefs.ThemePrefs
import ru.renrilin.shared.EventHolder
import ru.galnoto.informer.R
import ru.galnoto.informer.ToastHelper
import ru.galnoto.informer.components.views.ExtendedWebView

/**
 * Holds app-wide Koin setup and the last loaded menu data; init must run first, as
 * injectionsManager is lateinit.
 */
object AppInitializer {
    lateinit var injectionsManager: KoinSetup
    var disciplines: List<Group>? = null
    var disciplineNames: List<String>? = null
    var groups: List<Group>? = null
    var groupNames: List<String>? = null
    var classrooms: List<String>? = null
    var url: String? = null

    /**
     * The overall status follows disciplines only: null means error, even if discipline names were
     * set.
     */
    fun reportLoadResult(eventBus: EventBus) {
        if (disciplines != null) {
            eventBus.setResult("LOAD_GROUPS_ALL", Pair(EventHolder.Outcome.SUCCESS, null))
        } else {
            eventBus.setResult("LOAD_GROUPS_ALL", Pair(EventHolder.Outcome.ERROR, Exception("not loaded")))
        }
    }

    // File extension patterns mapped to their document icons
    val fileIcons = listOf(
        Pair(lazy { ".doc|.docx|.docm|.dot|.dotx|.dotm|.xps|.odt|.rtf".toRegex() }, R.drawable.ic_doc_word),
        Pair(lazy { ".pdf".toRegex() }, R.drawable.ic_doc_pdf),
        Pair(lazy { ".xls|.xlsx|.xlsm|.xlt|.xltx|.xltm|.csv".toRegex() }, R.drawable.ic_doc_excel),
        Pair(
            lazy { ".ppt|.pptx|.pptm|.pot|.potx|.potm|.pps|.ppsx|.ppsm".toRegex() },
            R.drawable.ic_doc_ppoint
        ),
        Pair(lazy { ".zip|.rar|.7z|.7zip".toRegex() }, R.drawable.ic_doc_archive),
        Pair(lazy { ".jpg|.png|.bmp|.gif|.tif|.tiff|.webp".toRegex() }, R.drawable.ic_doc_img)
    )

    /**
     * Dots are unescaped and any match inside the url's last segment (the file name, not a folder
     * or the host) counts, so the first listed pattern wins,
     * e.g. "notes.pdf.zip" gets the PDF icon. Regexes compile on first use.
     */
    fun getFileIcon(url: String): Int {
        fileIcons.forEach {
            if (it.first.value.containsMatchIn(url.substringAfterLast('/')))
                return it.second
        }
        return R.drawable.ic_doc
    }

    /**
     * Order matters: Koin must exist before any get call, and the theme is set before any UI
     * appears.
     */
    fun init(application: Application) {
        injectionsManager = KoinSetup(application)
        val themePrefs = injectionsManager.koin.get<ThemePrefs>()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        themePrefs.setTheme()

        FirebaseApp.initializeApp(application)
        // Registers test devices so ads served to them are test ads.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "5EF28A5249CD7272D4AF70E497DECBBB",
                        "CCDA39F8F1D6D76326699947ADF129A7",
                        "9BE5229F3DFD0FA07B53052C4CEF74EC",
                        "4EAACD999869599B2D4DBB7D5BC995F3",
                        "41897905FA7C13F86BC2D270DE3CB82D",
                        "85824271F6672F4BE25EF5375FA1592A",
                        "47E38AF5AC94472F60FA1A9F8F61DF64",
                        "E0C2531861DA726354891542D937A5B0"
                    )
                )
                .build()
        )

        try {
            MobileAds.initialize(application)
        } catch (e: Exception) {
            // ads are optional, a failed initialization is ignored
        }

        // Older devices need an updated security provider
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // A repairable Play Services error shows a system notification, a missing one only a
            // toast; startup continues either way.
            try {
                ProviderInstaller.installIfNeeded(application)
            } catch (e: GooglePlayServicesRepairableException) {
                GoogleApiAvailability.getInstance().showErrorNotification(
                    application,
                    e.connectionStatusCode
                )
            } catch (e: GooglePlayServicesNotAvailableException) {
                ToastHelper.showResource(application, ToastHelper.ToastStyle.ERROR, R.string.error_google_play)
            }
        }

        // The settings screen keeps these in the default preferences (defaultPrefs).
        val prefs = themePrefs.defaultPrefs
        // Both crash settings default to off when never saved.
        val enableStackTrace = prefs.getBoolean("crashstacktrace", false)
        val backgroundMode = if (prefs.getBoolean("backgroundcrashdialog", false)) CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM else CaocConfig.BACKGROUND_MODE_SILENT
        // Crash screen settings: create() copies the current configuration; a few values are
        // overridden from preferences and the new one replaces the old one only at apply().
        CaocConfig.Builder.create()
            .backgroundMode(backgroundMode)
            .showErrorDetails(enableStackTrace)
            .trackActivities(enableStackTrace)
            .apply()

        ExtendedWebView.MultiProcessFix.apply(application)

        loadMenu(application, true)
    }

    /**
     * Without loaded remote config the load is deferred, and InitCallback later reloads with true
     * whatever reload was passed.
     */
    fun loadMenu(context: Context, reload: Boolean) {
        val remoteConfig = injectionsManager.koin.get<RemoteConfig>()
        if (remoteConfig.loaded) {
            // Cached results are cleared first so stale data is not reported while new loads run.
            disciplines = null
            disciplineNames = null
            groups = null
            groupNames = null
            classrooms = null
            url = null
            val parser = injectionsManager.koin.get<SectionsParser>()
            val group = SectionsParser.Section.DISCIPLINES
            val loader = SectionDataLoader(group, parser, reload)
            // Both loads share one scope and finish independently; only the groups result reports
            // to the event bus.
            parser.loadAsync(GlobalScope, GroupsLoadCallback(context), loader)
            parser.loadAsync(GlobalScope, UrlCallback, StatusLoader(parser))
            // The exam and classroom groups load the same way, each posting its own topic.
            for (section in listOf(SectionsParser.Section.EXAMS, SectionsParser.Section.CLASSROOMS))
                parser.loadAsync(GlobalScope, SectionGroupsCallback(section, parser), SectionDataLoader(section, parser, reload))
        } else {
            remoteConfig.addListener(InitCallback(context))
        }
    }
}
