/*
 * Abstract activity base that subclasses use to receive socket and session events and to share
 * dialog, keyboard, progress-overlay and logout helpers. While resumed, it listens on the
 * LocalBroadcastManager and routes the handled actions on the UI thread. Some go to subclass hooks
 * such as updateOwn, updateUsers, updateLayout and onError, and others to built-in handlers that
 * show an error dialog and then log out. It also runs a repeating main-thread timer that calls
 * timerUpdate every timerRate() milliseconds. onPause undoes both the receivers and the timer, so
 * changes to onResume must be mirrored there.
 */
package hu.peltafen.tablogworker.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.accessibility.EmergencyUtils
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.SERVER_INACTIVE_USER
import hu.peltafen.tablogworker.model.error.SERVER_UNAUTHORIZED
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.applyNewLocale
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity
import hu.peltafen.tablogworker.view.splash.SplashActivity

import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

	/**
	 * One slot for the dialog from showErrorDialog or showDialog; each call cancels a
	 * still-showing dialog first, so at most one of these is on screen at a time.
	 */
	private var dialog: Dialog? = null
	/**
	 * The cast means TabLogWorkerApp serves as the store, so view models obtained through it
	 * outlive this activity and are shared with other activities using the same owner.
	 */
	val appViewModelStoreOwner: ViewModelStoreOwner by lazy { application as TabLogWorkerApp }
	private val socketBroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// The connect, disconnect and connect-error branches do nothing, and an action with no
			// branch here is dropped.
			when (intent?.action) {
				"hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"       -> runOnUiThread {
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"    -> runOnUiThread {
					updateOwn()
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_USERS"  -> runOnUiThread {
					updateUsers()
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"    -> runOnUiThread {
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread {
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_ERROR"         -> runOnUiThread {
					// Null when the intent has no parcelable Error under "payload", in which case
					// the let block is skipped.
					val error = intent.getParcelableExtra<Error>("payload")
					error?.let {
						// Codes -60001 through -60007 inclusive lead to corruptedData, 20 to
						// expiredSession and 1103 to deactivatedUser. Any other code goes to the
						// subclass's onError, and a null payload is ignored.
						when (error.code) {
							in -60001L downTo -60007L -> corruptedData()
							SERVER_UNAUTHORIZED       -> expiredSession()
							SERVER_INACTIVE_USER      -> deactivatedUser()
							else                      -> onError(it)
						}
					}

				}
				"hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START" -> runOnUiThread {
					startEmergency()
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE" -> runOnUiThread {
					updateLayout()
				}
				"hu.peltafen.tablogworker.model.socket.EVENT_TIMEOUT" -> runOnUiThread {
				}
			}
		}
	}

	/**
	 * Fires for any intent on the expired-session action and runs the same dialog-then-logout flow
	 * as socket error code 20.
	 */
	private val expiredSessionReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			expiredSession()
		}
	}

	private val inactiveUserReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			deactivatedUser()
		}
	}

	private fun expiredSession() {
		// The callback ignores action and data, so any action the dialog reports leads to logout.
		showErrorDialog(resources.getString(R.string.error_20), object : IBaseCallback{
			override fun onAction(action: Any, data: Any?) {
				logout()
			}
		})
	}

	private fun deactivatedUser() {
		showErrorDialog(resources.getString(R.string.error_1103), object : IBaseCallback{
			override fun onAction(action: Any, data: Any?) {
				logout()
			}
		})
	}

	private fun corruptedData() {
		showErrorDialog(resources.getString(R.string.error_60001), object : IBaseCallback{
			override fun onAction(action: Any, data: Any?) {
				logout()
			}
		})
	}

	override fun attachBaseContext(newBase: Context?) {
		// The locale is applied to the base context before the activity uses it, so resources are
		// loaded through the returned context.
		super.attachBaseContext(newBase?.applyNewLocale(Locale.getDefault()))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	val workManager: WorkManager by lazy {
		WorkManager.getInstance(TabLogWorkerApp.app)
	}

	/**
	 * Bound to the main looper, so timerRunnable and timerUpdate run on the UI thread.
	 */
	val handler: Handler by lazy {
		Handler(mainLooper)
	}

	val lbm: LocalBroadcastManager by lazy {
		LocalBroadcastManager.getInstance(this)
	}


	override fun onResume() {
		super.onResume()

		// Posted with no delay, so timerUpdate runs at once on every resume and then repeats.
		handler.post(timerRunnable)

		// Register for socket events
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT")
		)
		// The same receiver is registered once per action; LocalBroadcastManager keeps every
		// filter, and the single unregisterReceiver call in onPause removes them all.
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR")
		)
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT")
		)
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_ERROR")
		)

		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START")
		)
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END")
		)

		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE")
		)
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_USERS")
		)
		lbm.registerReceiver(
			socketBroadcastReceiver,
			IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN")
		)

		lbm.registerReceiver(
			expiredSessionReceiver,
			IntentFilter("hu.peltafen.tablogworker.EXPIRED_SESSION_ACTION")
		)

		lbm.registerReceiver(
			inactiveUserReceiver,
			IntentFilter("hu.peltafen.tablogworker.INACTIVE_USER_ACTION")
		)

	}

	override fun onPause() {
		super.onPause()

		// Without this, each later onResume would start another self-reposting chain, and the
		// timer would keep firing while paused.
		handler.removeCallbacks(timerRunnable)

		lbm.unregisterReceiver(socketBroadcastReceiver)
		lbm.unregisterReceiver(inactiveUserReceiver)
		lbm.unregisterReceiver(expiredSessionReceiver)

	}

	/**
	 * Reads timerRate() on every run, so a subclass can change the interval while it runs; the
	 * default 60000 fires once a minute.
	 */
	private val timerRunnable = object : Runnable {
		override fun run() {
			timerUpdate()
			handler.postDelayed(this, timerRate())
		}
	}

	//REQUIRED METHODS------------------------------------------------------------------------------------------------------------------------------------
	abstract fun initLayout()
	abstract fun updateLayout()
	abstract fun onError(error: Error)

	//OPTIONAL METHODS------------------------------------------------------------------------------------------------------------------------------------
	open fun reload() {}
	open fun updateOwn() {}
	open fun updateUsers() {}
	/**
	 * 60000 ms, because the value goes straight to postDelayed.
	 */
	open fun timerRate() = DEFAULT_REFRESH_RATE
	open fun timerUpdate() {}
	open fun disableEmergency(): Boolean = false


	//UTIL METHODS----------------------------------------------------------------------------------------------------------------------------------------
	fun showKeyboard() {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
	}

	fun hideKeyboard() {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		//Find the currently focused view, so we can grab the correct window token from it.
		var view = currentFocus
		//If no view currently has focus, create a new one, just so we can grab a window token from it
		if (view == null) {
			view = View(this)
		}
		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}

	fun showErrorDialog(message: String, callback: IBaseCallback? = null): Dialog? {
		// If creation or show throws, the exception is printed and the field keeps its earlier,
		// already cancelled dialog, which is then returned.
		if (dialog != null && this.dialog!!.isShowing) {
			dialog?.cancel()
		}
		try {
			dialog = GeneralDialogs.createErrorDialog(this, message, callback)
			dialog?.show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return dialog
	}

	/**
	 * Same cancel-and-replace rule as showErrorDialog, but it builds a message dialog with no
	 * callback.
	 */
	fun showDialog(message: String): Dialog? {
		if (dialog!= null && dialog!!.isShowing) {
			dialog?.cancel()
		}
		try {
			dialog = GeneralDialogs.createMessageDialog(this, null, message)
			dialog?.show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return dialog
	}

	/**
	 * Built once on first use and reused by showProgress and hideProgress, so the same view
	 * instance is added and removed each time.
	 */
	private val progressOverlay by lazy {

		val background = RelativeLayout(this).apply {
			// Clickable and focusable, so touches and focus stop at the overlay instead of
			// reaching the views beneath it.
			isClickable = true
			isFocusable = true
			// showProgress and hideProgress look for this id to tell whether the overlay is
			// already attached.
			id = R.id.progress_overlay
			// Raised elevation draws it above siblings that have lower elevation.
			elevation = 15f
			layoutParams = RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			)
			setBackgroundColor(Color.parseColor("#86000000"))
		}
		val progress = ProgressBar(this)
		progress.progressTintList = ColorStateList.valueOf(
			ContextCompat.getColor(
				this,
				R.color.colorText2
			)
		)
		progress.indeterminateTintList = ColorStateList.valueOf(
			ContextCompat.getColor(
				this,
				R.color.colorText2
			)
		)
		progress.secondaryProgressTintList = ColorStateList.valueOf(
			ContextCompat.getColor(
				this,
				R.color.colorText2
			)
		)
		val size = resources.getDimensionPixelSize(R.dimen.progress_size)
		// A square of progress_size pixels, centred in the full-screen background.
		progress.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
			addRule(RelativeLayout.CENTER_IN_PARENT)
		}
		background.addView(progress)
		background
	}

	fun showProgress() {
		try {
			// Needs a content view whose first child is a ViewGroup; otherwise the cast or lookup
			// throws and the call silently does nothing.
			val parent = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
			if (parent.findViewById<View?>(R.id.progress_overlay) == null) {
				// Index childCount appends the overlay as the last child, so it draws over the
				// existing siblings; the id check stops it being added twice.
				parent.addView(progressOverlay, parent.childCount)
			}
		} catch (ignored: Exception) {
		}
	}

	fun hideProgress() {
		try {
			val parent = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
			if (parent.findViewById<View?>(R.id.progress_overlay) != null) {
				// Detaching it leaves the view without a parent, so a later showProgress can add
				// it again.
				parent.removeView(progressOverlay)
			}
		} catch (ignored: Exception) {
		}
	}

	fun startEmergency() {
		// Subclasses return true from disableEmergency to stay on screen when the emergency event
		// arrives.
		if (disableEmergency()) return
		val intent = Intent(this, EmergencyActivity::class.java)
		startActivity(intent)
	}

	fun logout() {
		// Local session state is cleared and the socket disconnected before the splash screen
		// starts.
		EmergencyUtils.unsubscribeFromEmergency()
		DbHandler.get().logout()
		PreferenceHelper.clear()
		SocketHelper.disconnect()

		val login = Intent(this, SplashActivity::class.java)
		// Adding the flags with + acts as a bitwise OR here because the three values are distinct
		// bits, each added once; CLEAR_TASK takes effect only with NEW_TASK.
		login.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
		login.flags = login.flags + Intent.FLAG_ACTIVITY_NEW_TASK
		login.flags = login.flags + Intent.FLAG_ACTIVITY_CLEAR_TOP
		startActivity(login)
		finish()
	}
}

private const val DEFAULT_REFRESH_RATE = 60000L
const val TITLE_MULTIPLIER = 1.6f
