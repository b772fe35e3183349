/*
 * Trampoline screen for incoming intents: it starts a looping Lottie animation and reroutes the
 * original intent to MainActivity. It does so only when the stored user and token pass
 * checkAccount's checks. It then finishes itself inside the same onCreate, so it never stays on
 * the back stack.
 */
package hu.peltafen.tablogworker.view.nfc

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieDrawable
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.databinding.ActivityNfcCatcherBinding
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.view.main.MainActivity

class NfcCatcherActivity : AppCompatActivity() {

    val handler: Handler by lazy { Handler(mainLooper) }

    lateinit var binding: ActivityNfcCatcherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_catcher)
        binding.carbAnim.repeatCount = LottieDrawable.INFINITE
        binding.carbAnim.playAnimation()
        Log.d(NfcCatcherActivity::class.java.simpleName, "NfcCatcherActivity")
        checkAccount()
        // Runs whether or not checkAccount forwarded anything, so a rejected user just sees the
        // screen close.
        finish()
    }

    /** Forwards the received intent to the main screen when a fully set up user is logged in. */
    private fun checkAccount() {
        val user = DbHandler.get().user
        val token = DbHandler.get().token
        // A null user, a null or empty token, an incomplete profile or a user without doors each
        // fall through silently with no navigation.
        if (user is User) {
            if (token is String && token.isNotEmpty()) {
                if (user.completeProfile && user.hasDoors) {
                    Log.d(NfcCatcherActivity::class.java.simpleName, "user logged in")
                    // Copying the launching intent keeps its action, data and extras, and only the
                    // target component is replaced, so MainActivity receives the same payload.
                    val dashboard = Intent(intent)
                    dashboard.component =
                        ComponentName(this, MainActivity::class.java)
                    startActivity(dashboard)
                }
            }
        }
    }
}
