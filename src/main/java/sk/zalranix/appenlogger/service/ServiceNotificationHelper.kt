/*
 * Builds and posts the notifications used with DebugService. All of them share one channel id and
 * one group key. createNotificationChannel has to run before anything is posted on API 26+,
 * because a notification that names an unregistered channel is not shown there. The debug
 * notification's action sends a stop extra back to DebugService, and the connection notification's
 * action sends a disconnect extra. The permission notification opens this app's system settings
 * page. Only the permission and connection builders record their result in mCurrentNotification.
 * popUnique keeps a single replaceable notification, while pop adds a separate one per second.
 */
package sk.zalranix.appenlogger.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.utils.PendingIntentCompat

class ServiceNotificationHelper(private val mContext: Context) {

    companion object {
        /**
         * Fixed id that popUnique always posts with, so each call replaces the previous
         * notification carrying this id instead of adding another.
         */
        val NOTIFICATION_ID = 4567343
        /**
         * Group key set by all three builders so the system can bundle their notifications
         * together.
         */
        val GROUP_ID = "urbaniqe_session"
        /**
         * Used both when registering the channel and in setChannelId; the two must match or posts
         * on API 26+ are dropped.
         */
        private const val CHANNEL_ID = "channel_debug"
        private val TAG = ServiceNotificationHelper::class.java.simpleName
    }

    private val mNotificationManager =
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Null until getPermissionNotification or getConnectionNotification has run; after that it
     * holds whichever of the two was built last. getDebugNotification never changes it.
     */
    val currentNotification: Notification?
        get() = mCurrentNotification

    /**
     * Calling this again with the same id does not change the importance that was set when the
     * channel was first created, so repeated calls are harmless.
     */
    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = mContext.resources.getString(R.string.channel_debug_service)
            // Default importance with lights, vibration and sound all switched off, so every
            // notification on this channel arrives silently on API 26+.
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Posting with the same id updates the existing notification in place rather than stacking a
     * new one.
     */
    fun popUnique(notification: Notification) {
        mNotificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun pop(notification: Notification) {
        // The id is the current epoch time in whole seconds, truncated to Int. For example,
        // 1,700,000,000,750 ms gives id 1,700,000,000, so two calls within the same second share
        // an id and the second replaces the first. Once the seconds count passes Int.MAX_VALUE,
        // toInt wraps the id to a negative number.
        mNotificationManager.notify((System.currentTimeMillis()/1000).toInt(), notification)
    }

    fun getDebugNotification(): Notification {

        // Carries EXTRA_STOP_SERVICE = true, so tapping the action delivers this intent to
        // DebugService.
        val stopIntent = Intent(mContext, DebugService::class.java).apply {
            putExtra(DebugService.EXTRA_STOP_SERVICE, true)
        }

        // Uses request code 0, while getConnectionNotification uses 1. Extras do not make two
        // intents to the same service distinct, so with equal codes both actions would share one
        // PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its extras.
        val pendingIntent = PendingIntent.getService(
            mContext, 0, stopIntent,
            PendingIntentCompat.composeFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val builder: NotificationCompat.Builder
        // Both branches make the same builder calls, so only the channel step below depends on the
        // API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Not ongoing, so the user can swipe it away. PRIORITY_HIGH, PUBLIC visibility and a
            // null sound govern how it appears below API 26, where there is no channel.
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_developer_mode_24,
                    mContext.resources.getString(R.string.debug_service_notification_stop_label), pendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_title_label))
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_developer_mode_24)
                .setSound(null)
        } else {
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_developer_mode_24,
                    mContext.resources.getString(R.string.debug_service_notification_stop_label), pendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_title_label))
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_developer_mode_24)
                .setSound(null)
        }

        // specify channel for api 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+, the channel's importance and sound settings take precedence over the
            // priority and sound set on the builder.
            builder.setChannelId(CHANNEL_ID)
        }

        return builder.build()
    }

    fun getPermissionNotification(): Notification {
        // Opens this app's details page in system settings, using a package URI such as
        // package:<this app's package name>. NEW_TASK is set because the launch comes from a
        // notification rather than from an activity.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", mContext.packageName, null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // addNextIntentWithParentStack also adds any parent activities declared for the target.
        // Request code 0 does not clash with the service PendingIntents because this one is for an
        // activity.
        val stackBuilder = TaskStackBuilder.create(mContext)
        stackBuilder.addNextIntentWithParentStack(intent)
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0, PendingIntentCompat.composeFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Ongoing at maximum priority, so the user cannot swipe it away while the permission
            // is still missing.
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_not_interested_24,
                    mContext.resources.getString(R.string.permission_settings_label), resultPendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_permission_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_permission_title_label))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_not_interested_24)
                .setSound(null)
        } else {
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_not_interested_24,
                    mContext.resources.getString(R.string.permission_settings_label), resultPendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_permission_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_permission_title_label))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_not_interested_24)
                .setSound(null)
        }

        // specify channel for api 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }

        // Stored so that currentNotification returns this instance afterwards.
        mCurrentNotification = builder.build()

        return mCurrentNotification!!
    }

    fun getConnectionNotification(): Notification {
        // Carries EXTRA_DISCONNECT_DEBUGGER = true, so tapping the action delivers this intent to
        // DebugService.
        val disconnectIntent = Intent(mContext, DebugService::class.java).apply {
            putExtra(DebugService.EXTRA_DISCONNECT_DEBUGGER, true)
        }

        val pendingIntent = PendingIntent.getService(
            mContext, 1, disconnectIntent,
            PendingIntentCompat.composeFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Ongoing at maximum priority, like the permission notification, so it stays visible
            // while connected.
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_connect_without_contact_24,
                    mContext.resources.getString(R.string.debug_service_notification_connection_label), pendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_connection_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_connection_title_label))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_connect_without_contact_24)
                .setSound(null)
        } else {
            builder = NotificationCompat.Builder(mContext)
                .setGroup(GROUP_ID)
                .addAction(
                    R.drawable.ic_baseline_connect_without_contact_24,
                    mContext.resources.getString(R.string.debug_service_notification_connection_label), pendingIntent
                )
                .setContentText(mContext.resources.getString(R.string.debug_service_notification_connection_message_label))
                .setContentTitle(mContext.resources.getString(R.string.debug_service_notification_connection_title_label))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_baseline_connect_without_contact_24)
                .setSound(null)
        }

        // specify channel for api 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }

        // Replaces any permission notification previously held in mCurrentNotification.
        mCurrentNotification = builder.build()

        return mCurrentNotification!!
    }

    /**
     * Written only by getPermissionNotification and getConnectionNotification, and read through
     * currentNotification.
     */
    private var mCurrentNotification: Notification? = null
}
