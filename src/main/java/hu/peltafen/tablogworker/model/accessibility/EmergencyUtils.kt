package hu.peltafen.tablogworker.model.accessibility

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.log

/**
 * File-private, so the same name in other files does not clash.
 */
private const val TAG = "AccessibilityUtils"

/**
 * Subscribes a signed-in device to a push topic named after its company, and unsubscribes it at
 * logout. No messaging service of this app receives that topic: emergencies reach it over the
 * socket (emergencyActivateClient).
 */
object EmergencyUtils {

    private val topic get() = "emergency_${CompanyHelper.companyId}"

    /**
     * Without a configured Firebase app, nothing is subscribed and the failure is only logged.
     */
    fun subscribeToEmergency() {
        runCatching { FirebaseMessaging.getInstance().subscribeToTopic(topic) }.onFailure { log(TAG, it) }
    }

    fun unsubscribeFromEmergency() {
        runCatching { FirebaseMessaging.getInstance().unsubscribeFromTopic(topic) }.onFailure { log(TAG, it) }
    }

    /**
     * True when the user has turned the given accessibility service of this app on in the system
     * settings.
     */
    fun isAccessibilityServiceEnabled(context: Context, service: Class<*>): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        val name = ComponentName(context, service)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == name }
    }
}
