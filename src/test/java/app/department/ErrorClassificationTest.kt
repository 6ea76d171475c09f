/*
 * Runs real loaders against the CollegeSite server from TestSite and checks the pair classifyError
 * returns: a string resource id plus a short detail text. Network, HTTP status, parse, empty and
 * unsupported-type failures are produced through fetchDocument and the loaders. Timeouts and
 * certificate errors are built directly as exceptions. Crashlytics recording is checked by
 * counting recorded exceptions before and after one load.
 */
package app.department

import android.app.Application
import app.department.TestSite.config
import app.department.TestSite.site
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.cert.CertPathValidatorException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ThemePrefs
import ru.galnoto.informer.R

/** classifyError gives each kind of failure its message; loaders that override a message get theirs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorClassificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val config = config(app)
    private val base = site.baseUrl()

    /**
     * Runs the load and classifies the exception it throws; a load that does not throw fails the
     * test with "no failure".
     */
    private fun PageLoader.failure(load: () -> Any?): Pair<Int, String> =
        classifyError(runCatching { load() }.exceptionOrNull() ?: error("no failure"))

    @Test
    fun networkStatusParseEmptyAndUnsupportedFailures() {
        val loader = PageRepository(config)
        // .invalid is a reserved top-level domain that never resolves, which gives the
        // unknown-host case.
        assertEquals(R.string.error_network to "Unknown Host", loader.failure { loader.fetchDocument("http://college.invalid/") })
        assertEquals(R.string.error_http_403 to "HTTP 403 Forbidden", loader.failure { loader.fetchDocument("$base/status/403/") })
        assertEquals(R.string.error_http_404 to "HTTP 404 Not Found", loader.failure { loader.fetchDocument("$base/no/such/page/") })
        assertEquals(R.string.error_http_502 to "HTTP 502 Bad Gateway", loader.failure { loader.fetchDocument("$base/status/502/") })
        // The empty page makes the text loader throw a NullPointerException, which is classified
        // as a parse error with the class name as its detail.
        assertEquals(R.string.error_parse to "java.lang.NullPointerException", loader.failure { TextPageLoader(loader, "$base/empty/")() })
        // Pointing the specialties address at the empty page makes SpecialtiesLoader fail as no
        // data, with an empty detail.
        config.specsSite = "$base/empty/"
        assertEquals(R.string.error_no_data to "", loader.failure { SpecialtiesLoader(loader)() })

        // Counted just before the unsupported-type load, so the check below sees exactly one new
        // record.
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions.size
        // A PNG is not a type jsoup parses as a page, so fetchDocument fails with
        // UnsupportedMimeTypeException.
        val (message, detail) = loader.failure { loader.fetchDocument("$base/img/blank.png") }
        assertEquals(R.string.error_unsupported, message)
        assertTrue(detail.startsWith("org.jsoup.UnsupportedMimeTypeException"))
        // only unclassified failures go to Crashlytics
        assertEquals(recorded + 1, FirebaseCrashlytics.getInstance().recordedExceptions.size)
    }

    @Test
    fun timeoutsCertificatesAndLoaderSpecificMessages() {
        val loader = PageRepository(config)
        assertEquals(R.string.error_network to "Timeout", loader.classifyError(SocketTimeoutException()))
        assertEquals(R.string.error_ssl to "SSL handshake aborted", loader.classifyError(SSLHandshakeException("x")))
        assertEquals(R.string.error_ssl to "Invalid SSL certificate", loader.classifyError(CertPathValidatorException()))
        // subclasses of the matched exceptions are not matched
        assertEquals(R.string.error_unsupported, loader.classifyError(object : SocketTimeoutException() {}).first)

        // NavTabsParser has its own messages both for a parse failure and for empty data.
        val group = NavTabsParser(config)
        assertEquals(R.string.error_parse_table, group.classifyError(NullPointerException()).first)
        assertEquals(R.string.error_no_data_got_department_practice, group.getErrorMessageId(PageLoader.ErrorType.EMPTY))
        assertEquals(R.string.error_no_data_got_department, NavPillsParser(config).getErrorMessageId(PageLoader.ErrorType.EMPTY))
        assertEquals(R.string.field_not_specified, TabValueParser(config).getErrorMessageId(PageLoader.ErrorType.EMPTY))
        val replacements = ReplacementsLoader(config, ThemePrefs(app))
        // ReplacementsLoader maps a 403 to its own message instead of error_http_403.
        assertEquals(R.string.SITE_ACCESS_DENIED, replacements.failure { replacements.fetchDocument("$base/status/403/") }.first)
        assertEquals("Доступ к сайту запрещён (403)", app.getString(0x7f12010c))
    }
}
