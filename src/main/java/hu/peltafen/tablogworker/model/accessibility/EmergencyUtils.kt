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
 * Emergency alerts reach a signed-in device as push messages on its company's topic, also while
 * the socket is not connected; EmergencyService then opens the emergency screen.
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
