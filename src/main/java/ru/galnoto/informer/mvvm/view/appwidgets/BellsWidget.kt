/*
 * Fills each home-screen widget instance from a RemoteConfigItems object that Koin supplies. When
 * that data is loaded, it sets the two stub views' visibility from the config flags, writes seven
 * numbered labels, and writes each item's title and times into views whose names are built from
 * their indices. When the data is not loaded yet, it draws nothing and instead stores a
 * WidgetUpdateListener that holds this provider and the call's arguments on the config object.
 */
package ru.galnoto.informer.mvvm.view.appwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.config.RemoteConfigItems
import menu.setRemoteText
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.galnoto.informer.R
import widgets.WidgetUpdateListener

/**
 * Implementation of App Widget functionality.
 */
class BellsWidget : AppWidgetProvider(), KoinComponent {
    /**
     * Resolved from Koin on first access; SYNCHRONIZED makes the initializer run only once even if
     * two threads read the property first at the same time.
     */
    val widgetViewModel: RemoteConfigItems by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RemoteConfigItems>() }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        if (widgetViewModel.loaded) {
            // There may be multiple widgets active, so update all of them
            for (appWidgetId in appWidgetIds) {
                // A fresh RemoteViews is built for every widget id, so no view state carries over
                // between instances.
                val widget = RemoteViews(context.packageName, R.layout.widget_bells)
                widget.setViewVisibility(
                    R.id.stubBellsSingle,
                    if (widgetViewModel.singleItem) View.VISIBLE else View.GONE
                )
                widget.setViewVisibility(
                    R.id.stubBellsDouble,
                    if (widgetViewModel.multipleItems) View.VISIBLE else View.GONE
                )
                // it runs from 0 to 6, so txtNumber_0 gets the string formatted with 1 and
                // txtNumber_6 gets it formatted with 7.
                repeat(7) {
                    widget.setRemoteText(context, "txtNumber_$it", context.getString(2131888060, it + 1))
                }
                widgetViewModel.items.forEachIndexed { i, item ->
                    widget.setRemoteText(context, "txtTitle_$i", item.title)
                    // Names combine item and time indices; for example, item 1's third time goes
                    // to "txtTime_1_2". Items whose times are null set only their title.
                    item.times?.forEachIndexed { j, time -> widget.setRemoteText(context, "txtTime_${i}_$j", time) }
                }

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, widget)
            }
        } else widgetViewModel.listener = WidgetUpdateListener(this, context, appWidgetManager, appWidgetIds)
    }
}
