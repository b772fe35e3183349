/*
 * Builds notifications for a channel id and, on Android O and later, creates that channel once.
 * channelSetup registers SESSION_CHANNEL with high importance, and on O and later a notification
 * for that id shows only after the channel exists. createOngoingNotification fills in empty
 * content, high priority and private visibility and passes them on, so every builder ends in
 * createNotification.
 */
package sk.zalranix.appenlogger.helper

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import sk.zalranix.appenlogger.R

@Suppress("SameParameterValue")
object NotificationHelper {

    const val SESSION_CHANNEL: String = "session_channel"

    /**
     * Uses APIs that exist only from O, so callers check the SDK level first, as channelSetup
     * does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ): String {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Looks up existing channels by id, so repeated calls neither recreate the channel nor
        // reset its settings; the id is returned either way.
        val hasChannel = notificationManager.notificationChannels.any {
            it.id == channelId
        }
        if (!hasChannel) {
            val chan = NotificationChannel(channelId, channelName, importance)
            chan.lightColor = Color.BLUE
            chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(chan)
        }
        return channelId
    }

    fun createOngoingNotification(
        context: Context,
        channelId: String,
        title: String
    ): Notification {
        // An ongoing notification can't be swiped away, and with empty content only the title
        // shows.
        return createOngoingNotificationWithContent(
            context,
            channelId,
            title,
            "",
            NotificationCompat.PRIORITY_HIGH,
            NotificationCompat.VISIBILITY_PRIVATE
        )
    }

    private fun createOngoingNotificationWithContent(
        context: Context,
        channelId: String,
        title: String,
        content: String,
        priority: Int,
        visibility: Int
    ): Notification {
        return createNotification(
            context,
            channelId,
            title,
            content,
            true,
            priority,
            visibility
        )
    }

    /**
     * The small icon and the service category are fixed, while pendingIntent and sound are
     * optional and left unset when null.
     */
    fun createNotification(
        context: Context,
        channelId: String,
        title: String,
        content: String,
        ongoing: Boolean,
        priority: Int,
        visibility: Int,
        pendingIntent: PendingIntent? = null,
        sound: Uri? = null
    ): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder
            .setOngoing(ongoing)
            .setSmallIcon(R.drawable.ic_developer_board_24px)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(priority)
            .setVisibility(visibility)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
        if (pendingIntent != null) notificationBuilder.setContentIntent(pendingIntent)
        if (sound != null) {
            // Sound goes to the system stream; on O and later the channel's own settings decide
            // sound instead.
            notificationBuilder.setSound(sound, AudioManager.STREAM_SYSTEM)
        }
        return notificationBuilder.build()
    }

    fun channelSetup(context: Context) {
        // Below API 26 there are no channels, and the builder's priority applies on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                context,
                SESSION_CHANNEL,
                "Debug service",
                NotificationManager.IMPORTANCE_HIGH
            )
        }
    }
}
