/*
 * Listens, while connected as an accessibility service, for two local broadcasts that mark the
 * start and end of an emergency, and acts on them only when SocketHelper reports no live socket.
 * On a start event with the device unlocked it opens EmergencyActivity. On an end event it sends a
 * local emergency-end event of its own. The receiver is registered in onServiceConnected and
 * unregistered in unbindService and in onDestroy, so events are handled only between connection
 * and teardown.
 */
package hu.peltafen.tablogworker.model.accessibility

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.view.accessibility.AccessibilityEvent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.sendLocalBroadcast
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity

class EmergencyService : AccessibilityService() {

    /**
     * Lazy so that the service's Context is used only after the system has attached it, not while
     * the field initializers run.
     */
    private val lbm by lazy { LocalBroadcastManager.getInstance(this) }

    override fun onInterrupt() {
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onServiceConnected() {
        super.onServiceConnected()

        // Both actions go to the same receiver under separate filters; one unregisterReceiver call
        // removes every filter registered for it.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END"))
    }

    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_START" -> {
                    // Check if socket is not active.
                    if (!SocketHelper.isConnected()) {
                        // Check if there is no keyguard (and password) active
                        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                        // When the keyguard is locked the start event is dropped, not queued, so
                        // the activity does not appear later on unlock.
                        if (!keyguardManager.isKeyguardLocked) {
                            // Android may throw when an activity is started from a non-activity
                            // context without FLAG_ACTIVITY_NEW_TASK, so the catch path retries
                            // with that flag set.
                            try {
                                // Try to start emergency activity.
                                startActivity(Intent(this@EmergencyService, EmergencyActivity::class.java))

                            } catch (e: Exception) {
                                // Fallback to start emergency activity.
                                startActivity(
                                    Intent(
                                        this@EmergencyService,
                                        EmergencyActivity::class.java
                                    ).apply {
                                        // A fresh Intent has flags 0, so += leaves exactly
                                        // FLAG_ACTIVITY_NEW_TASK set.
                                        flags += Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                            }
                        }
                    }
                }
                "hu.peltafen.tablogworker.SESSION_EVENT_EMERGENCY_END" -> {
                    // Check if socket is not active.
                    if (!SocketHelper.isConnected()) {
                        // Notify locally that the emergency has ended
                        sendLocalBroadcast(this@EmergencyService, Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"))
                    }
                }
            }
        }
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        // Unregister receiver
        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    override fun onDestroy() {
        // Unregister receiver
        lbm.unregisterReceiver(socketBroadcastReceiver)
        super.onDestroy()
    }
}
