/*
 * The screen for a single new guest. onCreate binds the layout, gives the view model the e-mails
 * already listed, and paints the company colour. The view model reports back through onAction with
 * ERROR, BACK or SAVE, and SAVE returns the guest to the caller and closes the screen.
 */
package hu.peltafen.tablogworker.view.addguest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.databinding.ActivityAddGuestBinding
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.view.addguest.AddGuestViewModel.AddGuestAction

/**
 * A new guest of a meeting (the invite screen opens it for result 1111, with the e-mails of the
 * guests listed so far as "emails"): the form is checked on save and the guest goes back as the
 * InviteGuest extra "guest".
 */
class AddGuestActivity : BaseActivity(), AddGuestViewModel.IAddGuestCallback {

    /**
     * binding is assigned in onCreate before initLayout uses it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddGuestBinding

    /**
     * lazy creates a single view model on first use, with this activity as its callback.
     */
    val viewModel: AddGuestViewModel by lazy { AddGuestViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window must draw the system bar backgrounds, with translucency off, for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest)
        binding.vm = viewModel
        // orEmpty turns a missing extra into an empty list, so no e-mail counts as a duplicate.
        viewModel.listedEmails = intent.getStringArrayListExtra("emails").orEmpty()
        initLayout()
    }

    override fun initLayout() {
        updateLayout()
    }

    override fun updateLayout() {
        // The company's primary colour tints the status bar, the toolbar background and the save
        // button background.
        val pColor = CompanyHelper.primaryColor
        window.statusBarColor = pColor
        binding.toolbarBg.setColorFilter(pColor)
        binding.saveActionBg.setColorFilter(pColor)
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            // An ERROR whose data is not an Error shows nothing.
            AddGuestAction.ERROR -> if (data is Error) showErrorDialog(data.message)
            AddGuestAction.BACK -> onBackPressed()
            AddGuestAction.SAVE -> {
                hideKeyboard()
                // The cast throws if SAVE ever carries anything other than an InviteGuest.
                setResult(Activity.RESULT_OK, Intent().putExtra("guest", data as InviteGuest))
                finish()
            }
        }
    }

    /**
     * Errors take the same route as the view model's ERROR action.
     */
    override fun onError(error: Error) {
        onAction(AddGuestAction.ERROR, error)
    }
}
