/*
 * Fetches web pages with jsoup and caches each parsed Document by URL. Callers always get a clone,
 * so they can edit a page without changing the cached copy. classifyError turns a failure into a
 * string resource id plus a short detail text, and getErrorMessageId is open so subclasses can
 * swap ids per error type. loadAsync launches an AsyncRunner on the given scope, pairing a
 * callback with a supplier.
 */
package app.department

import app.remoteconfig.RemoteConfig
import app.widget.AsyncCallback
import app.widget.AsyncRunner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import menu.AppInitializer
import org.jsoup.Connection
import org.jsoup.HttpStatusException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

abstract class PageLoader(val settings: RemoteConfig) {

    /**
     * Filled by fetchDocument and never cleared here, so a URL is downloaded at most once per
     * loader instance.
     */
    val documentCache: MutableMap<String, Document> = LinkedHashMap() // Key - URL

    enum class ErrorType {
        NETWORK, SSL, PARSE, EMPTY, STATUS_403, STATUS_404, STATUS_502, UNKNOWN, UNSUPPORTED
    }

    // Values are string resource ids
    open fun getErrorMessageId(type: ErrorType): Int {
        // UNKNOWN and UNSUPPORTED share one message id.
        return when (type) {
            ErrorType.NETWORK -> 2131886356
            ErrorType.PARSE -> 2131886357
            ErrorType.EMPTY -> 2131886351
            ErrorType.STATUS_403 -> 2131886348
            ErrorType.STATUS_404 -> 2131886349
            ErrorType.STATUS_502 -> 2131886350
            ErrorType.SSL -> 2131886359
            ErrorType.UNKNOWN, ErrorType.UNSUPPORTED -> 2131886360
        }
    }

    /** @return String Resource ID, Error details (optional) */
    fun classifyError(error: Throwable): Pair<Int, String> {
        val clazz = error::class
        val cause = error.cause
        @Suppress("UNUSED_VARIABLE")
        val causeClass = if (cause !== null) cause::class else null
        val message = error.message

        // The when compares exact classes, so a subclass of a listed exception is not matched here
        // and falls to UNSUPPORTED.
        val result = when (clazz) {

            UnknownHostException::class -> ErrorType.NETWORK to "Unknown Host"
            TimeoutException::class, SocketTimeoutException::class -> ErrorType.NETWORK to "Timeout"

            SSLHandshakeException::class -> ErrorType.SSL to "SSL handshake aborted"
            CertPathValidatorException::class -> ErrorType.SSL to "Invalid SSL certificate"

            // Only the class name is kept as detail; the message is dropped.
            NullPointerException::class -> ErrorType.PARSE to clazz.java.name

            IndexOutOfBoundsException::class -> ErrorType.PARSE to "${clazz.java.name}: $message"

            DataNotFoundException::class -> ErrorType.EMPTY to null

            // The status is read from the message text, e.g. "Status=404" gives STATUS_404, while
            // a 500 falls to UNSUPPORTED.
            HttpStatusException::class -> when {

                message?.contains("Status=403") == true ->
                    ErrorType.STATUS_403 to "HTTP 403 Forbidden"
                message?.contains("Status=404") == true ->
                    ErrorType.STATUS_404 to "HTTP 404 Not Found"
                message?.contains("Status=502") == true ->
                    ErrorType.STATUS_502 to "HTTP 502 Bad Gateway"
                else -> ErrorType.UNSUPPORTED to "${clazz.java.name}: $message"
            }

            else -> ErrorType.UNSUPPORTED to "${clazz.java.name}: $message"
        }

        // Only unsupported errors are reported to Crashlytics; known network, SSL, parse and
        // status failures are not.
        if (result.first == ErrorType.UNSUPPORTED) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        // A null detail, as for EMPTY, becomes an empty string.
        return getErrorMessageId(result.first) to (result.second ?: "")
    }

    fun matchJointGroup(group: String): String {

        // Throws if the list is null. Matching is case-insensitive, and the group itself is
        // returned when nothing contains it.
        return AppInitializer.disciplineNames!!.firstOrNull { it.contains(group, ignoreCase = true) } ?: group

    }

    fun fetchDocument(url: String): Document {
        // A cache hit returns a clone without any network request.
        documentCache[url]?.apply {
            return this.clone()
        }

        return Jsoup.connect(url).apply {
            userAgent(settings.userAgent)
            // The timeout is in milliseconds (10 seconds).
            timeout(10000)
        }.method(Connection.Method.GET).execute().parse().apply {
            // The parsed original goes into the cache, and the caller receives a clone of it.
            documentCache[url] = this
        }.clone()
    }

    /**
     * The runner block is started on the Main dispatcher; the returned Job lets the caller cancel
     * it.
     */
    open fun <T : Any> loadAsync(
        scope: CoroutineScope,
        callback: AsyncCallback<T>,
        supplier: () -> T
    ): Job = scope.launch(Dispatchers.Main, block = AsyncRunner(callback, supplier))

}
