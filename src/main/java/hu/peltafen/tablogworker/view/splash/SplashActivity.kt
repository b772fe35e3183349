/*
 * Shows the splash screen and, two seconds after creation, asks SplashViewModel which screen
 * should come next. The view model answers through onAction with a SplashAction value. This
 * activity then starts login, profile setup, the main screen or emergency mode and finishes
 * itself, or shows an error dialog. For an inactivated account it also clears the local session
 * before sending the user to login.
 */
package hu.peltafen.tablogworker.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.Base2Activity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivitySplashBinding
import hu.peltafen.tablogworker.model.accessibility.EmergencyUtils
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.NotificationHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity
import hu.peltafen.tablogworker.view.splash.SplashViewModel.SplashAction

class SplashActivity : Base2Activity(), SplashViewModel.ISplashCallback {

    lateinit var binding: ActivitySplashBinding

    /**
     * Created lazily on first access, which is the binding.vm assignment in onCreate; passing this
     * as the callback is what routes the view model's decisions back into onAction.
     */
    val viewModel : SplashViewModel by lazy {
        SplashViewModel(this.appViewModelStoreOwner, this)
    }

    /**
     * Runs the routing decision; onCreate posts it once with a delay, so the splash stays visible
     * for at least that long.
     */
    private val forwardRunnable = Runnable { viewModel.checkAccount() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init notification channel
        NotificationHelper.channelSetup()


        // Stops the window painting its own status-bar background and makes the status bar
        // translucent, so the splash layout shows beneath it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The binding must exist before vm is assigned, and that assignment is what first builds
        // the view model.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_splash)
        binding.vm = viewModel
        initLayout()

        // 2000 ms; checkAccount runs on the handler's thread when the delay expires, not during
        // onCreate.
        handler.postDelayed(forwardRunnable, 2000)

        var density = resources.getInteger(R.integer.density)
        log("SPLASH_TAG", "density -> $density")
    }

    override fun initLayout() {}

    /**
     * Every branch except ERROR starts the next screen and finishes this one, so back never
     * returns to the splash. On ERROR, and on INACTIVATED_USER with an error, the activity
     * finishes only when the dialog callback fires.
     */
    override fun onAction(action: Any, data: Any?) {
        // If ERROR arrives without an Error payload, no dialog is shown and nothing navigates;
        // only the progress indicator is hidden.
        if (action == SplashAction.ERROR) {
            if (data is Error) {
                showErrorDialog(data.message, object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        finish()
                    }
                })
            }
            hideProgress()
        } else if (action == SplashAction.LOGIN) {
            val loginIntent = Intent(this, LoginActivity::class.java)
            startActivity(loginIntent)
            finish()
        } else if (action == SplashAction.SETUP) {
            val setup = Intent(this, ProfileSetupActivity::class.java)
            startActivity(setup)
            finish()
        } else if (action == SplashAction.MAIN) {
            // Subscribes to emergency updates before the main screen starts; logout undoes this.
            EmergencyUtils.subscribeToEmergency()

            val main = Intent(this, MainActivity::class.java)
            // Copies every extra that launched the splash onto the main screen's intent, so the
            // launch payload reaches MainActivity.
            main.putExtras(intent)
            startActivity(main)
            finish()
        } else if (action == SplashAction.INACTIVATED_USER) {
            if (data is Error) {
                showErrorDialog(data.message, object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        finish()
                    }
                })
            }
            // Runs at once, before the dialog is dismissed, so the session is already cleared when
            // the user reaches login.
            logout()
            hideProgress()
            // Without an Error payload no dialog is shown, so navigation to login happens here
            // instead.
            if (data !is Error) {
                val loginIntent = Intent(this, LoginActivity::class.java)
                startActivity(loginIntent)
                finish()
            }
        } else if (action == SplashAction.EMERGENCY) {
            val main = Intent(this, MainActivity::class.java)
            // Unlike MAIN, the launching intent's extras are not forwarded; only the emergency
            // flag is set.
            main.putExtra("emergency",true)
            startActivity(main)
            finish()
        }
    }

    /**
     * Clears the emergency subscription, the local database session, stored preferences and the
     * socket connection, in that order.
     */
    private fun logout() {
        EmergencyUtils.unsubscribeFromEmergency()
        DbHandler.get().logout()
        PreferenceHelper.clear()
        SocketHelper.disconnect()
    }

    override fun onError(error: Error) {

    }

}
