/*
 * Provides a base activity that wraps its context with the default locale, runs a repeating timer
 * tick while resumed, and offers shared dialog, keyboard and progress helpers. onResume posts
 * timerRunnable, which calls timerUpdate and reschedules itself every timerRate milliseconds until
 * onPause removes it. Error and message dialogs share one slot, so showing one cancels a
 * still-visible predecessor. showProgress and hideProgress add and remove one lazily built overlay
 * on the layout root.
 */
package hu.peltafen.tablogworker.base

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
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
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.applyNewLocale
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import java.util.Locale

/**
 * Delay in milliseconds as passed to Handler.postDelayed, so ticks come one minute apart unless
 * timerRate is overridden.
 */
private const val DEFAULT_REFRESH_RATE = 60000L

abstract class Base2Activity : AppCompatActivity() {

    private var dialog: Dialog? = null

    val handler: Handler by lazy { Handler(mainLooper) }

    val lbm: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * Reposts itself after every tick, so a single post starts a chain that runs until
     * removeCallbacks stops it; timerRate is read again on each tick, so an override can change
     * the period between ticks.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            timerUpdate()
            handler.postDelayed(this, timerRate())
        }
    }

    abstract fun initLayout()
    open fun reload() { }
    abstract fun onError(error: Error)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.applyNewLocale(Locale.getDefault()))
    }

    override fun onResume() {
        super.onResume()
        // The first tick runs right away rather than after one period.
        handler.post(timerRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending callback ends the chain, so no tick runs while the activity is
        // paused.
        handler.removeCallbacks(timerRunnable)
    }

    open fun timerUpdate() { }
    open fun timerRate(): Long = DEFAULT_REFRESH_RATE

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses a new View when nothing has focus, so a view is always passed even without focus.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    fun showErrorDialog(message:String, callback: IBaseCallback? = null) : Dialog? {
        // Cancels a visible dialog first so the two show methods never stack dialogs; if creating
        // or showing throws, the trace is printed and the earlier dialog reference is returned.
        if(dialog?.isShowing == true) dialog?.cancel()
        try {
            dialog =  GeneralDialogs.createErrorDialog(this, message, callback)
            dialog?.show()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        return dialog
    }

    fun showDialog(message:String) : Dialog? {
        if(dialog?.isShowing == true) dialog?.cancel()
        try {
            dialog =  GeneralDialogs.createMessageDialog(this, null, message )
            dialog?.show()
        }
        catch (e: Exception){
            e.printStackTrace()
        }

        return dialog
    }

    /**
     * Built once and reused, so the id check in showProgress finds it and never adds it twice;
     * being clickable and focusable, it keeps touches from reaching the views beneath it.
     */
    private val progressOverlay : RelativeLayout by lazy { RelativeLayout(this).apply {
            isClickable = true
            isFocusable = true
            id = R.id.progress_overlay
            elevation = 15.0f
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#86000000"))

            addView(ProgressBar(this@Base2Activity).apply {
                progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@Base2Activity, R.color.colorText2))
                indeterminateTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@Base2Activity, R.color.colorText2))
                secondaryProgressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@Base2Activity, R.color.colorText2))
                val progressDimen = resources.getDimensionPixelSize(R.dimen.progress_size)
                layoutParams = RelativeLayout.LayoutParams(
                    progressDimen,
                    progressDimen
                ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            })
        }

    }

    fun showProgress() {
        try {
            // Adds the overlay as the last child of the content frame's first child, so it draws
            // above the other children; an exception, such as that child not being a ViewGroup, is
            // ignored.
            val content = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            if (content.findViewById<View>(R.id.progress_overlay) == null) content.addView(
                progressOverlay,
                content.childCount
            )
        }
        catch (e: Exception){}
    }

    fun hideProgress() {
        try {
            val content = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            // Removes the overlay only when the id lookup finds it, so calling this while no
            // overlay is shown does nothing.
            if (content.findViewById<View>(R.id.progress_overlay) != null) content.removeView(
                progressOverlay
            )
        }
        catch (e: Exception){}
    }

    /**
     * Lets this activity obtain ViewModels kept in the application's store rather than its own.
     */
    val appViewModelStoreOwner: ViewModelStoreOwner by lazy { (application as TabLogWorkerApp) }

}
