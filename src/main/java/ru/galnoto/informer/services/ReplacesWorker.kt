/*
 * Runs as a WorkManager worker that takes its dependencies from Koin. doWork reads the default
 * group and builds that group's replacements page with ReplacementsLoader. It then compares the
 * page's hashCode with the one stored under LAST_HASH_KEY in the prefs of ThemePrefs and calls
 * notify when they differ. The stored hash is rewritten after every load that does not fail, so a
 * given page change notifies only once.
 */
package ru.galnoto.informer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.department.ReplacementsLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.ThemePrefs
import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.model.parser.exceptions.DataNotFoundException

/**
 * Periodic check of the replacements (scheduled by the "replnotify" setting): loads the
 * replacements of the default group ("defgroup") and shows a notification when they differ from
 * the ones seen at the last check.
 */
class ReplacesWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {

    override fun doWork(): Result {
        val settingsPrefs = get<ThemePrefs>()
        val group = settingsPrefs.defaultPrefs.getString("defgroup", null)
        // With no default group chosen, the run reports success, so it is not retried, and the
        // stored hash is left untouched.
        if (group.isNullOrEmpty()) return Result.success()
        val page = try {
            get<ReplacementsLoader>().buildTable(group)
        } catch (e: DataNotFoundException) {
            // No replacements for the group.
            ""
        } catch (e: Exception) {
            // Any other failure ends this run as failed and keeps the old hash. The next
            // successful run therefore still compares against the last page seen.
            return Result.failure()
        }
        val hash = page.hashCode()
        // An empty page never notifies, but its hash is still stored below. A non-empty page
        // notifies whenever its hash differs from the stored one, which reads as 0 before any run.
        if (page.isNotEmpty() && hash != settingsPrefs.prefs.getInt(LAST_HASH_KEY, 0)) notify(group)
        settingsPrefs.prefs.edit().putInt(LAST_HASH_KEY, hash).apply()
        return Result.success()
    }

    private fun notify(group: String) {
        val context = applicationContext
        // Notification channels exist only from Android O. Creating an existing channel again
        // changes nothing, so the channel is created on each notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.replaces_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // This is null when the package has no launcher activity, and the notification then has no
        // tap action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_menu_timetables)
            .setContentTitle(context.getString(R.string.replaces_notification_title))
            .setContentText(context.getString(R.string.replaces_notification_text, group))
            .setContentIntent(intent?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .setAutoCancel(true)
            .build()
        // The fixed id makes each new notification replace the previous one instead of stacking.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "replaces"
        const val NOTIFICATION_ID = 1
        const val LAST_HASH_KEY = "replaces_last_hash"
    }
}
