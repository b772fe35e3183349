/*
 * Keeps the three channel ids, and posts, cancels or builds notifications through the system
 * NotificationManager. On Android 8.0 and above channelSetup must run before posting, since a
 * notification on a channel that does not exist is not shown there. createSessionNotification
 * builds its notification on SESSION_CHANNEL, and showNotification then posts it under whatever id
 * the caller gives.
 */
package hu.peltafen.tablogworker.model.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.util.PendingIntentCompat

const val EMERGENCY_CHANNEL = "emergency_channel"
const val SESSION_CHANNEL = "session_channel"
const val SERVER_MESSAGES = "server_messages"

/**
 * Notification channels, the work session notification (id 101) and posting or removing
 * notifications by id.
 */
object NotificationHelper {

    /**
     * Looked up from the application on each access rather than held in a field.
     */
    private val manager: NotificationManager
        get() = TabLogWorkerApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Creates the app's channels; creating an existing channel again changes nothing.
     */
    fun channelSetup() {
        // Channels exist only from API 26; below it NotificationCompat ignores the channel id, so
        // nothing has to be set up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val res = TabLogWorkerApp.app.resources
        manager.createNotificationChannel(NotificationChannel(EMERGENCY_CHANNEL, res.getString(R.string.channel_emergency), NotificationManager.IMPORTANCE_HIGH))
        manager.createNotificationChannel(NotificationChannel(SESSION_CHANNEL, res.getString(R.string.channel_session), NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(NotificationChannel(SERVER_MESSAGES, res.getString(R.string.channel_server_messages), NotificationManager.IMPORTANCE_DEFAULT))
    }

    fun showNotification(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }

    fun cancelNotification(id: Int) {
        manager.cancel(id)
    }

    /**
     * The ongoing notification of a checked-in session. A tap opens the main screen, and its
     * action sends ACTION_STOP_FOREGROUND_SERVICE there, which checks the user out.
     */
    fun createSessionNotification(context: Context): Notification {
        // An explicit intent by class name string, so renaming the main activity would not be
        // caught at compile time.
        val open = Intent().setClassName(context, MAIN_ACTIVITY)
        // Copying open keeps the same target and adds only the action; request codes 0 and 1 keep
        // the two PendingIntents apart, so FLAG_UPDATE_CURRENT on one does not replace the other.
        val checkOut = Intent(open).setAction("ACTION_STOP_FOREGROUND_SERVICE")
        val flags = PendingIntentCompat.composeFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(context, SESSION_CHANNEL)
            .setSmallIcon(R.drawable.ic_session_notification)
            .setContentTitle(context.getString(R.string.notification_session_title))
            .setContentText(context.getString(R.string.notification_session_text))
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
            .addAction(0, context.getString(R.string.notification_session_check_out), PendingIntent.getActivity(context, 1, checkOut, flags))
            .build()
    }

    private const val MAIN_ACTIVITY = "hu.peltafen.tablogworker.view.main.MainActivity"
}
