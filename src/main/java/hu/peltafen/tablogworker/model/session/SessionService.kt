package hu.peltafen.tablogworker.model.session

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.ServiceCompat
import hu.peltafen.tablogworker.model.helper.NotificationHelper

/**
 * Keeps the work session notification (id 101) in the foreground while the user is checked in.
 * MainActivity starts it with ACTION_START_FOREGROUND_SERVICE and stops it with
 * ACTION_STOP_FOREGROUND_SERVICE.
 */
class SessionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both actions arrive through startForegroundService, so the service goes to the
        // foreground first, as the system requires, even when it is about to stop.
        startForeground(101, NotificationHelper.createSessionNotification(this))
        if (intent?.action == "ACTION_STOP_FOREGROUND_SERVICE") {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        return START_NOT_STICKY
    }
}
