/*
 * A screen for turning an absence on and off and choosing its start and end days. The view model
 * owns the absenceFrom and absenceTo calendars, and it owns the absenceStart and absenceEnd
 * strings that data binding shows. The activity writes picked dates into those calendars and then
 * calls updateDate to refresh the strings. A tap on the switch starts setAbsence or endAbsence
 * with this activity as the callback. Results come back through onAction as AbsenceAction values,
 * which hide the progress indicator and line the switch up with the server state.
 */
package hu.peltafen.tablogworker.view.absence

import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityAbsenceBinding
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import java.util.Calendar
import java.util.GregorianCalendar

class AbsenceActivity : BaseActivity(), IBaseCallback {

    /**
     * ViewModelProvider gives the same instance back after a configuration change, so the chosen
     * dates survive a rotation.
     */
    val viewModel: AbsenceViewModel by lazy {
        ViewModelProvider(this).get(AbsenceViewModel::class.java)
    }

    lateinit var binding: ActivityAbsenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.getPrimaryColor()

        // The binding must be assigned before initLayout, because every view access there goes
        // through this lateinit field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_absence)

        binding.vm = viewModel

        initLayout()
    }

    override fun initLayout() {
        val pColor = CompanyHelper.getPrimaryColor()
        val sColor = CompanyHelper.getSecondaryColor()

        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)

        binding.backAction.setOnClickListener {
            onBackPressed()
        }

        // This listener also fires when onAction sets isChecked in code. It only restyles the
        // views and refreshes the labels, so syncing the switch state never triggers setAbsence or
        // endAbsence.
        binding.absenceSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.absenceSwitch.trackDrawable.setColorFilter(
                    PorterDuffColorFilter(pColor, PorterDuff.Mode.SRC_IN)
                )
                binding.absenceModeStartValue.alpha = 0.6f
                binding.absenceModeEndValue.alpha = 0.6f
                updateDate()
            } else {
                binding.absenceSwitch.trackDrawable.clearColorFilter()
                binding.absenceModeStartValue.alpha = 1f
                binding.absenceModeEndValue.alpha = 1f
                updateDate()
            }
        }

        binding.absenceModeStartValue.setOnClickListener {
            // Both dates are locked while the absence is on, which the 0.6 alpha above shows.
            if (binding.absenceSwitch.isChecked) return@setOnClickListener

            val fromDay = viewModel.absenceFrom[Calendar.DAY_OF_MONTH]
            val fromMonth = viewModel.absenceFrom[Calendar.MONTH]
            val fromYear = viewModel.absenceFrom[Calendar.YEAR]

            // Picking a start day also moves the end to that same day, so the end can never stay
            // before a new start.
            val pick = object : DatePickerDialog(
                this, R.style.DatePicker,
                { _, year, monthOfYear, dayOfMonth ->
                    viewModel.absenceFrom.set(Calendar.YEAR, year)
                    viewModel.absenceFrom.set(Calendar.MONTH, monthOfYear)
                    viewModel.absenceFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    viewModel.absenceTo.set(Calendar.YEAR, year)
                    viewModel.absenceTo.set(Calendar.MONTH, monthOfYear)
                    viewModel.absenceTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    updateDate()
                }, fromYear, fromMonth, fromDay
            ) {}
            // A start day in the past cannot be picked.
            pick.datePicker.minDate = System.currentTimeMillis()
            pick.show()
        }

        binding.absenceModeEndValue.setOnClickListener {
            if (binding.absenceSwitch.isChecked) return@setOnClickListener

            // The end picker opens on the start day rather than on the current end day.
            val fromDay = viewModel.absenceFrom[Calendar.DAY_OF_MONTH]
            val fromMonth = viewModel.absenceFrom[Calendar.MONTH]
            val fromYear = viewModel.absenceFrom[Calendar.YEAR]

            val pick =
                object : DatePickerDialog(this, R.style.DatePicker, { _, year, monthOfYear, dayOfMonth ->
                    val tempCalendar = GregorianCalendar()
                    tempCalendar.set(Calendar.YEAR, year)
                    tempCalendar.set(Calendar.MONTH, monthOfYear)
                    tempCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The end must be strictly after the start. Otherwise a toast appears and
                    // absenceTo is left unchanged.
                    if (tempCalendar.timeInMillis > viewModel.absenceFrom.timeInMillis) {
                        viewModel.absenceTo.set(Calendar.YEAR, year)
                        viewModel.absenceTo.set(Calendar.MONTH, monthOfYear)
                        viewModel.absenceTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        updateDate()
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.absence_calendar_end_error_label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, fromYear, fromMonth, fromDay) {}

            pick.datePicker.minDate = viewModel.absenceFrom.timeInMillis
            pick.show()
        }

        // A click listener runs after the switch has already toggled, so isChecked is the new
        // state the user asked for. The progress indicator stays visible until onAction hides it.
        binding.absenceSwitch.setOnClickListener {
            if (binding.absenceSwitch.isChecked) {
                showProgress()
                viewModel.setAbsence(this)
            } else {
                showProgress()
                viewModel.endAbsence(this)
            }
        }

        // The labels are filled from the current calendars before loadAbsence asks for the stored
        // state.
        updateDate()
        viewModel.loadAbsence(this)
    }

    /**
     * Formats both calendars into the bound observable strings. Call it after any change to
     * absenceFrom or absenceTo, or the labels go stale.
     */
    private fun updateDate() {
        viewModel.absenceStart.set(
            TimeUtils.toDottedDate(viewModel.absenceFrom.timeInMillis)
        )

        viewModel.absenceEnd.set(
            TimeUtils.toDottedDate(viewModel.absenceTo.timeInMillis)
        )
    }

    override fun updateLayout() {
        val pColor = CompanyHelper.getPrimaryColor()
        val sColor = CompanyHelper.getSecondaryColor()

        window.statusBarColor = pColor

        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)

        // Any exception from reading the worklog state is swallowed. Only an explicit false closes
        // the screen.
        runCatching {
            CompanyHelper.getCompanyWorklogState()
        }.onSuccess { enabled ->
            if (!enabled) finish()
        }
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            AbsenceAction.ERROR -> {
                if (data is Error) {
                    Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                }
                hideProgress()
            }
            AbsenceAction.ABSENCE_SET_SUCCESS -> {
                hideProgress()
            }
            AbsenceAction.ABSENCE_SET_FAILED -> {
                // Unchecking here also runs the checked listener, which restores full alpha on the
                // date fields.
                binding.absenceSwitch.isChecked = false
                hideProgress()
            }
            AbsenceAction.ABSENCE_UPDATE -> {
                // When data is not a Boolean, null included, the cast fails and the switch ends up
                // off. This branch leaves the progress indicator as it is.
                runCatching {
                    data as Boolean
                }.onSuccess {
                    binding.absenceSwitch.isChecked = it
                }
                    .onFailure {
                        binding.absenceSwitch.isChecked = false
                    }
            }
        }
    }

    override fun onError(error: Error) {
        // Errors share the ERROR path, so they show their message and hide the progress indicator.
        onAction(AbsenceAction.ERROR, error)
    }

}
