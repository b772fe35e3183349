/*
 * Checks that ErrorHandler.resolve gives the localized Error for a server code. For an expired
 * session and an inactive user, it also sends a local broadcast that a registered receiver can act
 * on. Receivers see those broadcasts only once the main looper has run.
 */
package hu.peltafen.tablogworker.model.error

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    @Test
    fun expiredSessionAndInactiveUserAreBroadcastBesideTheirErrors() {
        val app = RuntimeEnvironment.getApplication()
        val received = ArrayList<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                received.add(intent?.action)
            }
        }
        // One receiver listens for both actions, so the list records which broadcasts arrived and
        // in what order.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(EXPIRED_SESSION_ACTION).apply {
            addAction(INACTIVE_USER_ACTION)
        })

        val expired = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, SERVER_UNAUTHORIZED)
        val inactive = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, SERVER_INACTIVE_USER)
        // LocalBroadcastManager delivers through the main thread's looper, so without idling it
        // the list would still be empty at the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Error(app.getString(hu.peltafen.tablogworker.R.string.error_20), SERVER_UNAUTHORIZED), expired)
        assertEquals(Error(app.getString(hu.peltafen.tablogworker.R.string.error_1103), SERVER_INACTIVE_USER), inactive)
        // Broadcasts arrive in the order the codes were resolved.
        assertEquals(listOf(EXPIRED_SESSION_ACTION, INACTIVE_USER_ACTION), received)
    }
}
