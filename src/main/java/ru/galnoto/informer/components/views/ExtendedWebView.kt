/*
 * A FrameLayout that inflates a web view, a swipe-refresh layout and a progress bar, configures
 * them from XML attributes and relays their events. Construction inflates the layout, finds the
 * views, registers for lifecycle events when the context is a LifecycleOwner, reads the
 * attributes, then sets web view options and the initial scale. Lifecycle events drive the web
 * view's resume, pause and destroy, page callbacks toggle the progress bar, and a swipe refresh
 * notifies listeners. If inflation fails, the three view fields stay null and the methods that
 * touch them do nothing through safe calls. MultiProcessFix gives the WebView in each non-main
 * process its own data directory suffix.
 */
package ru.galnoto.informer.components.views

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.util2.AppUtils

import im.delight.android.webview.AdvancedWebView

import ru.galnoto.informer.R
import ru.galnoto.informer.ToastHelper

import webview.ExtendedWebChromeClient

/**
 * Расширенное веб представление с индикатором загрузки и swipeRefresh
 */
class ExtendedWebView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        LifecycleEventObserver, SwipeRefreshLayout.OnRefreshListener, AdvancedWebView.Listener {
    /** Основный AdvancedWebView для отображения страницы */
    var webView: AdvancedWebView? = null
        /**
         * These three view references are assigned only in init, from findViewById, and stay null
         * if inflation failed.
         */
        private set

    /** SwipeRefreshLayout для веббраузера (если нужен) */
    var swipeRefresh: SwipeRefreshLayout? = null
        private set

    /** Отображаемый progressBar во время загрузки */
    var progressBar: ProgressBar? = null
        private set

    /** Слушатели, которых уведомляют об обновлении по свайпу */
    @JvmField
    val listeners = mutableListOf<ViewAttachListener>()

    /** Определяет размеры масштабирования для отображения webView - по умолчанию - 100 */
    var zoomLevel: Int = 100

    /** Основная родительская активность. Устанавливается при своей инициализации */
    private lateinit var parentActivity: Activity

    /** Значение атрибута из xml */
    var htmlPage: String? = null
        set(value) {
            field = value
            // A non-null page loads at once with the current baseUrl, so baseUrl has to be set
            // before it; setting null keeps whatever is already shown.
            value?.let {
                webView?.loadDataWithBaseURL(baseUrl, value, "text/html", "utf-8", null)
            }
        }

    /** Значение атрибута из xml */
    var baseUrl: String? = null

    /**
     * Built before the init block runs, because property initializers and init run in declaration
     * order.
     */
    private val chromeClient = ExtendedWebChromeClient(this)

    init {
        if (context is Activity) {
            parentActivity = context
        }
        // Проверка на сайд эффекты инфлейта
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // On inflation failure the user sees an error toast, the exception goes to Crashlytics,
        // and all the setup below is skipped.
        var inflateOk = true
        try {
            inflater.inflate(R.layout.view_exwebview, this, true)
        } catch (e: InflateException) {
            context.let { ctx ->
                ToastHelper.showResource(ctx, ToastHelper.ToastStyle.ERROR, R.string.ex_webview_inflate)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            inflateOk = false
        }
        if (inflateOk) {
            // Поиск View
            webView = findViewById(R.id.advWebView)
            swipeRefresh = findViewById(R.id.swipeRefreshLayout)
            progressBar = findViewById(R.id.progressBar)
            // Установка некоторых параметров
            if (context is LifecycleOwner) {
                // Only a LifecycleOwner context gets this view as an observer, and that
                // registration is what drives onStateChanged.
                context.lifecycle.addObserver(this)
            }
            // Получение установленных атрибутов (0 - baseUrl, 1 - htmlPage, 2 - swipeRefresh, 3 - zoomLevel)
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ExtendedWebView, 0, 0)
            try {
                // zoomLevel is read first because the scale below uses it. Absent attributes give
                // zoom 100 and swipe refresh enabled. baseUrl is read before htmlPage so the page
                // loads against it.
                zoomLevel = ta.getInt(3, 100)
                setSwipeRefreshEnabled(ta.getBoolean(2, true))
                baseUrl = ta.getString(0)
                htmlPage = ta.getString(1)
            } finally {
                // recycle runs even if reading an attribute throws.
                ta.recycle()
            }
            webView?.let {
                it.setCookiesEnabled(false)
                it.setThirdPartyCookiesEnabled(false)
                it.setListener(parentActivity, this, 51426)
                it.webChromeClient = chromeClient
                // Темная тема в webview
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
                    && AppUtils.isDarkMode(it.context)) {
                    // Forced dark applies only when the WebView supports FORCE_DARK and the app is
                    // in dark mode.
                    WebSettingsCompat.setForceDark(it.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
            // Некоторые вспомогательные функции
            val scale = (Resources.getSystem().displayMetrics.widthPixels.toFloat() / 760 * zoomLevel).run {
                kotlin.math.floor(this).toInt()
            }.toFloat()
            webView?.apply {
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                setInitialScale(scale.toInt())
            }
            swipeRefresh?.apply {
                setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN)
                setOnRefreshListener(this@ExtendedWebView)
            }
        }
    }

    /** Обновление по свайпу */
    override fun onRefresh() {
        // Each listener's onAttached receives this view. The spinner keeps running until
        // setRefreshing(false) is called.
        listeners.forEach { l -> l.onAttached(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> {
                // Only the progress is reset here; visibility is left to the page callbacks.
                progressBar?.progress = 0
            }
            Lifecycle.Event.ON_RESUME -> {
                webView?.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                webView?.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                webView?.let {
                    // The web view is detached from its parent and its children removed before
                    // destroy(). Exceptions from those two steps are swallowed, so destroy() still
                    // runs.
                    try { (it.parent as ViewGroup).removeView(it) } catch (e: Exception) {}
                    try { it.removeAllViews() } catch (e: Exception) {}
                    it.destroy()
                }

            }
            else -> {}
        }
    }

    // Обработка событий
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        // The bar shows from page start until the page finishes or reports an error.
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        progressBar?.visibility = View.GONE
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        progressBar?.visibility = View.GONE
    }

    /**
     * External page requests and download requests are ignored.
     */
    override fun onExternalPageRequest(url: String?) {}
    override fun onDownloadRequested(url: String?, suggestedFilename: String?, mimeType: String?, contentLength: Long, contentDisposition: String?, userAgent: String?) {}

    fun setRefreshing(refreshing: Boolean) {
        // The state is set only when it changes. With a null swipeRefresh, null != refreshing is
        // true, but the safe call makes the line a no-op.
        if (swipeRefresh?.isRefreshing != refreshing) {
            swipeRefresh?.setRefreshing(refreshing)
        }
    }

    fun setSwipeRefreshEnabled(enabled: Boolean) {
        swipeRefresh?.isEnabled = enabled
    }

    /**
     * Receives swipe-refresh events through onAttached, with this ExtendedWebView as the argument.
     */
    interface ViewAttachListener {
        fun onAttached(view: View)
    }

    companion object {
        @JvmStatic
        fun setupMultiProcessFix(context: Context) {
            MultiProcessFix.apply(context)
        }
    }

    object MultiProcessFix {
        fun apply(context: Context) {
            // On API 28 and above it looks up this process's name. The main process, whose name
            // equals the package name, is left alone. Any other process uses its name as the data
            // directory suffix, so processes do not share WebView data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pid = android.os.Process.myPid()
                var processName: String? = null
                if (Build.VERSION.SDK_INT >= 28) {
                    processName = getProcessNamePIE(context, pid)
                }
                if (processName != null && context.packageName != processName) {
                    try {
                        WebView.setDataDirectorySuffix(processName)
                    } catch (e: Exception) {
                        // The already-initialized error is not reported; every other exception
                        // goes to Crashlytics.
                        if (e.message != "Can't set data directory suffix: WebView already initialized") {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }

        @RequiresApi(Build.VERSION_CODES.P)
        private fun getProcessNamePIE(context: Context, pid: Int): String? {
            // Returns null if the ActivityManager or its process list is unavailable, or if no
            // entry has this pid.
            return ContextCompat.getSystemService(context, ActivityManager::class.java)?.runningAppProcesses?.find { it.pid == pid }?.processName
        }
    }
}
