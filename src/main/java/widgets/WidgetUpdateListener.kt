package widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.remoteconfig.RemoteConfig

/**
 * Redraws the widgets [ids] of [provider] once the remote config is ready.
 */
class WidgetUpdateListener(
    private val provider: AppWidgetProvider,
    private val context: Context,
    private val manager: AppWidgetManager,
    private val ids: IntArray
) : RemoteConfig.ConfigListener {
    override fun onConfigReady() {
        provider.onUpdate(context, manager, ids)
    }
}
