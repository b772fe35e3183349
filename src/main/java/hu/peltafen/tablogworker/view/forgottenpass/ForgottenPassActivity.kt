/*
 * Lets the user request a forgotten password by email, with the bound view model reporting back
 * through onAction. The keyboard's Go action or an Enter key-down runs validation and hides the
 * keyboard. The form starts visible, with progress and text hidden. Errors restore that starting
 * state and show the message in a dialog. DONE closes the screen, while REQUEST_START and
 * REQUEST_SUCCESS need nothing here.
 */
package hu.peltafen.tablogworker.view.forgottenpass

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.Base2Activity
import hu.peltafen.tablogworker.databinding.ActivityForgottenPassBinding
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel.ForgottenPassAction
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel.IForgottenPassCallback

/**
 * Error action is sent with error data so we can show it on dialog
 */
class ForgottenPassActivity : Base2Activity(), IForgottenPassCallback {

    lateinit var binding: ActivityForgottenPassBinding
    /**
     * The activity passes itself as the callback, so view model results arrive in onAction.
     */
    val viewModel: ForgottenPassViewModel by lazy { ForgottenPassViewModel(this) }

    /**
     * Activity lifecycle methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the emergency screen, this one uses a translucent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgotten_pass)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
        // set custom IME action handling
        binding.emailInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.validate()
                this@ForgottenPassActivity.hideKeyboard()
                // Returning true consumes the event, so the default editor action does not also
                // run.
                return@setOnEditorActionListener true
            }
            // Other actions and keys fall through to the default handling.
            return@setOnEditorActionListener false
        }
        // Initial state: only the form is shown.
        viewModel.formVisibility.set(View.VISIBLE)
        viewModel.progressVisibility.set(View.GONE)
        viewModel.textVisibility.set(View.GONE)
    }

    /**
     * Forgotten pass view models callbacks
     */

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            ForgottenPassAction.REQUEST_START -> {
            }
            ForgottenPassAction.REQUEST_SUCCESS -> {
            }
            ForgottenPassAction.DONE -> {
                finish()
            }
            ForgottenPassAction.ERROR -> {
                // Resets to the initial form-only state so the user can retry.
                viewModel.formVisibility.set(View.VISIBLE)
                viewModel.progressVisibility.set(View.GONE)
                viewModel.textVisibility.set(View.GONE)
                // data must be an Error for this branch; onError always passes one.
                showErrorDialog((data as Error).message)
                hideProgress()
            }
        }
    }

    override fun onError(error: Error) {
        // Errors from the base class go through the same ERROR path as view model errors.
        onAction(ForgottenPassAction.ERROR, error)
    }
}
