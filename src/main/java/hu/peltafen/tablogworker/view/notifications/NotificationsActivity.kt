/*
 * Notification settings screen that tints each switch track with the company primary color while
 * it is checked, and offers a 24-hour time picker for the work-start value. onCreate sets the
 * window colors, binds the layout to the lazily created NotificationsViewModel and then calls
 * initLayout, which wires every listener. updateLayout re-applies the colors from the switches'
 * current states. Errors arrive through onAction from the IBaseCallback contract, which shows a
 * dialog and hides the progress indicator.
 */
package hu.peltafen.tablogworker.view.notifications

import android.app.TimePickerDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityNotificationsBinding
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper

class NotificationsActivity : BaseActivity(), IBaseCallback {

    /**
     * Created on first access through ViewModelProvider, so the instance survives configuration
     * changes; it is first requested when onCreate assigns it to binding.vm.
     */
    val viewModel: NotificationsViewModel by lazy {
        ViewModelProvider(this).get(
            NotificationsViewModel::class.java
        )
    }
    lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing system bar backgrounds and dropping the translucent status flag are both needed
        // for the statusBarColor assignment below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.getPrimaryColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
        binding.backAction.setOnClickListener { onBackPressed() }
        // Read once here and captured by the listeners below, so a later primary-color change
        // reaches the switches only through updateLayout.
        val pColor = CompanyHelper.getPrimaryColor()
        val sColor = CompanyHelper.getSecondaryColor()
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)

        // Each of the five switches follows the same rule. While checked, SRC_IN replaces the
        // track's colors with pColor; when unchecked, clearing the filter restores the default
        // track look. The listener fires only on changes, so a switch that starts checked stays
        // untinted until it is toggled or updateLayout runs.
        binding.guestNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.guestNotificationSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        pColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                binding.guestNotificationSwitch.trackDrawable.clearColorFilter()
            }
        }
        binding.messageNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.messageNotificationSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        pColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                binding.messageNotificationSwitch.trackDrawable.clearColorFilter()
            }
        }
        binding.workStartNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.workStartNotificationSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        pColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                binding.workStartNotificationSwitch.trackDrawable.clearColorFilter()
            }
        }
        binding.workEndNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.workEndNotificationSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        pColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                binding.workEndNotificationSwitch.trackDrawable.clearColorFilter()
            }
        }
        binding.workSummaryNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.workSummaryNotificationSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        pColor,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            } else {
                binding.workSummaryNotificationSwitch.trackDrawable.clearColorFilter()
            }
        }

        // The picker opens at 08:00 every time, whatever text is shown, and the chosen time is
        // zero-padded: hour 7 and minute 5 become "07:05".
        binding.workStartValue.setOnClickListener {
            val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                binding.workStartValue.text = String.format("%02d:%02d", hourOfDay, minute)
            }
            NotificationsTimePickerDialog(
                this,
                listener
            ).show()
        }
    }

    /**
     * Reads the primary color afresh, so a changed company color is picked up. Unlike onCreate it
     * also uses pColor for the status bar, and it tints only the switches that are checked at call
     * time.
     */
    override fun updateLayout() {
        val pColor = CompanyHelper.getPrimaryColor()
        window.statusBarColor = pColor
        if (binding.guestNotificationSwitch.isChecked) {
            binding.guestNotificationSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    pColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            binding.guestNotificationSwitch.trackDrawable.clearColorFilter()
        }
        if (binding.messageNotificationSwitch.isChecked) {
            binding.messageNotificationSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    pColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            binding.messageNotificationSwitch.trackDrawable.clearColorFilter()
        }
        if (binding.workStartNotificationSwitch.isChecked) {
            binding.workStartNotificationSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    pColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            binding.workStartNotificationSwitch.trackDrawable.clearColorFilter()
        }
        if (binding.workEndNotificationSwitch.isChecked) {
            binding.workEndNotificationSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    pColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            binding.workEndNotificationSwitch.trackDrawable.clearColorFilter()
        }
        if (binding.workSummaryNotificationSwitch.isChecked) {
            binding.workSummaryNotificationSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    pColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
        } else {
            binding.workSummaryNotificationSwitch.trackDrawable.clearColorFilter()
        }
    }

    /**
     * Only ERROR is matched, and other actions such as BACK are ignored. hideProgress runs even
     * when data is not an Error, so no dialog appears but the progress indicator still stops.
     */
    override fun onAction(action: Any, data: Any?) {
        when (action) {
            NotificationsViewModel.NotificationsAction.ERROR -> {
                if (data is Error) {
                    showErrorDialog(data.message)
                }
                hideProgress()
            }
        }
    }

    override fun onError(error: Error) {
    }
}

private const val TAG = "NotificationsActivity"
