/*
 * Shows an alarm screen that can turn the screen on and appear over the lock screen while an alarm
 * sound plays. The sound is started in onStart, paused in onStop, and stopped and released in
 * onDestroy. While the activity is resumed, a receiver registered through lbm listens for the
 * emergency-end action. When that action arrives, the receiver cancels a notification and finishes
 * the screen. The view model only absorbs clicks.
 */
package hu.peltafen.tablogworker.view.emergency

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityEmergencyBinding
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.NotificationHelper
import hu.peltafen.tablogworker.util.log

class EmergencyActivity : BaseActivity() {

    lateinit var binding: ActivityEmergencyBinding
    val viewModel: EmergencyViewModel by lazy { EmergencyViewModel() }
    /**
     * Lazy, so the player is first created by the onStart call that starts playback.
     */
    private val player: MediaPlayer by lazy { MediaPlayer.create(this, R.raw.alarm) }
    private val audioManager: AudioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }

    private val socketBroadcastReceiver = object : BroadcastReceiver() { // broadcast receiver for socket
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END" -> {
                    // The cancel and finish steps are run through the UI thread rather than
                    // directly in onReceive.
                    runOnUiThread {
                        NotificationHelper.cancelNotification(200)
                        log(TAG, "EVENT_EMERGENCY_END")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Activity lifecycle methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Together these flags let the alarm wake the display and show above the keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorText6)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
    }

    override fun updateLayout() {
    }

    override fun onStart() {
        super.onStart()
        runCatching {
            // Sets the music stream to volume index 5 before playing; flags 0 means no volume UI
            // is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
            player.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the end broadcast closes the screen only
        // while it is in the foreground.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"))
    }

    override fun onPause() {
        super.onPause()
        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    override fun onStop() {
        super.onStop()
        // A failing pause is swallowed so the stop callback can't crash.
        runCatching {
            player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from stop or release is swallowed, so teardown cannot crash the activity.
        runCatching {
            player.stop()
            player.release()
        }
    }

    /**
     * Error action listeners
     */

    override fun onError(error: Error) {
        // ignored
    }

    override fun disableEmergency(): Boolean = true // prevent emergency when we are in the activity
}
