/*
 * Lets the user pick which device calendars to use, once calendar read and write access is
 * granted. On start it checks both permissions and either shows a prompt or requests them through
 * Dexter, which also runs when access is already held. A full grant hides the prompt, queries
 * calendars through CalendarHandler and posts the list to the view model's calendars LiveData,
 * whose observer hands it to the adapter. The adapter writes each checkbox toggle to
 * PreferenceHelper.selectedCalendars at once, so Done only sets a flag while Cancel restores the
 * snapshot taken before any change.
 */
package hu.peltafen.tablogworker.view.calendarsetup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityCalendarSetupBinding
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_CALENDAR_PERMANENTLY_DISABLED
import hu.peltafen.tablogworker.model.error.LOCAL_CALENDAR_RATIONAL
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs

class CalendarSetupActivity : BaseActivity(), IBaseCallback {

    private val TAG = "CalendarSetupActivity"
    lateinit var binding : ActivityCalendarSetupBinding
    val viewModel : CalendarSetupViewModel by lazy { CalendarSetupViewModel() }
    private val adapter : CalendarSetupAdapter by lazy { CalendarSetupAdapter(this, this) }
    /**
     * Snapshot of the stored selection, taken when the activity is first built and before any row
     * is toggled, and kept across recreation. The adapter writes every toggle to preferences at
     * once, so cancelling writes this snapshot back to undo them.
     */
    private var currentCalendarState : HashSet<String> = PreferenceHelper.selectedCalendars
    private val STATE_CALENDARS_KEY = "currentCalendarState"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored snapshot replaces the one the property initializer just read from
        // preferences, which may already hold toggles made before recreation; restoring it before
        // the layout is built keeps Cancel undoing back to the first opening.
        savedInstanceState?.getStringArrayList(STATE_CALENDARS_KEY)?.let {
            currentCalendarState = HashSet(it)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_setup)
        binding.vm = viewModel
        initLayout()
        checkCalendarPermissions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The set goes in as an ArrayList because Bundle stores string lists, not sets; onCreate
        // turns it back into a HashSet.
        outState.putStringArrayList(STATE_CALENDARS_KEY, ArrayList(currentCalendarState))
    }

    override fun initLayout() {
        binding.calendarSetupPermissionAction.setOnClickListener {
            onAction(CalendarSetupAction.REQUEST_CALENDARS, null)
        }
        binding.calendarSetupCancelLabel.setOnClickListener {
            // Restoring the snapshot reverts every toggle saved by the adapter since the screen
            // first opened, e.g. a stored {"3"} with "5" checked and "3" unchecked goes back to
            // {"3"}.
            PreferenceHelper.calendarSetupCancelled = true
            PreferenceHelper.selectedCalendars = currentCalendarState
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.calendarSetupDoneLabel.setOnClickListener {
            // Nothing is written here because each toggle is already in preferences.
            PreferenceHelper.calendarSetupDone = true
            setResult(RESULT_OK)
            finish()
        }

        val pColor = CompanyHelper.getPrimaryColor()
        val sColor = CompanyHelper.getSecondaryColor()
        binding.calendarSetupTitle.setTextColor(pColor)
        binding.calendarSetupConnectedTitle.setTextColor(pColor)
        binding.calendarActionBg.setColorFilter(pColor)

        binding.calendarRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.calendarRecyclerview.adapter = adapter

        // Each list posted to calendars, including one posted again after a later permission
        // check, goes through the adapter's diff instead of a full rebuild.
        viewModel.calendars.observe(this, Observer {
            adapter.reload(it)
        })
    }

    /**
     * Reapplies the primary colour to the headers and rebinds every row, so each checkbox reads
     * the stored selection again.
     */
    override fun updateLayout() {
        val pColor = CompanyHelper.getPrimaryColor()
        val sColor = CompanyHelper.getSecondaryColor()
        binding.calendarSetupTitle.setTextColor(pColor)
        binding.calendarSetupConnectedTitle.setTextColor(pColor)
        binding.calendarActionBg.setColorFilter(pColor)

        // The row checkbox tint keeps the colour the adapter read when it was built.
        adapter.forceReload()
    }

    override fun onError(error: Error) {

    }

    private fun checkCalendarPermissions() {
        // Both permissions are needed; if either is missing the list stays hidden.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED){
            viewModel.selectVisibility.set(View.VISIBLE)
            viewModel.permissionVisibility.set(View.GONE)
            viewModel.setupVisibility.set(View.GONE)
            // With access already granted, this goes through the Dexter request anyway, which
            // reports a full grant and so loads the calendars.
            onAction(CalendarSetupAction.REQUEST_CALENDARS, null)
        }
        else {
            // Nothing is requested here; the request starts only when the user taps the permission
            // action.
            viewModel.selectVisibility.set(View.GONE)
            viewModel.setupVisibility.set(View.VISIBLE)
            viewModel.permissionVisibility.set(View.VISIBLE)
        }
    }

    override fun onAction(action: Any, data: Any?) {
        when(action){
            CalendarSetupAction.SAVE_CHANGES -> {}
            CalendarSetupAction.REQUEST_CALENDARS -> {
                // Write is listed with read, and the list is shown only when the report says all
                // requested permissions are granted.
                Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                    )
                    .withListener(object : MultiplePermissionsListener{
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // A null report, or a denial that is not permanent, falls through both
                            // branches and leaves the visibilities as they are.
                            if(report != null && report.areAllPermissionsGranted()){
                                viewModel.selectVisibility.set(View.VISIBLE)
                                viewModel.permissionVisibility.set(View.GONE)
                                viewModel.setupVisibility.set(View.GONE)
                                CalendarHandler.queryCalendars(this@CalendarSetupActivity.contentResolver, {
                                    this@CalendarSetupActivity.viewModel.calendars.value = ArrayList(it)
                                },{
                                    // If the query fails, any action on this message dialog leaves
                                    // the screen through onBackPressed.
                                    GeneralDialogs.createMessageDialog(this@CalendarSetupActivity,
                                            resources.getString(R.string.permissions_label),
                                            ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, -10023L).message,
                                            object : IBaseCallback{
                                                override fun onAction(action: Any, data: Any?) {
                                                    this@CalendarSetupActivity.onBackPressed()
                                                }
                                            }
                                    ).show()
                                })
                            }
                            else if(report != null && report.isAnyPermissionPermanentlyDenied()){
                                GeneralDialogs.createOptionDialog(this@CalendarSetupActivity,
                                        resources.getString(R.string.permissions_label),
                                        ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CALENDAR_PERMANENTLY_DISABLED).message,
                                        resources.getString(R.string.settings_label),
                                        resources.getString(R.string.cancel_label),
                                        object : IBaseCallback {
                                            override fun onAction(action: Any, data: Any?) {
                                                if (action == GeneralDialogs.DialogAction.POSITIVE) {
                                                    // Open settings
                                                    val intent = Intent(
                                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                            Uri.parse("package:" + this@CalendarSetupActivity.packageName)
                                                    )
                                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                    // The settings screen is started in its own task.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    this@CalendarSetupActivity.startActivity(intent)
                                                }
                                            }
                                        }
                                ).show()
                            }
                        }

                        // Dexter calls this when the system asks for an explanation first; the
                        // token resumes or cancels the request that is waiting.
                        override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                            GeneralDialogs.createOptionDialog(this@CalendarSetupActivity,
                                    resources.getString(R.string.permissions_label),
                                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CALENDAR_RATIONAL).message,
                                    resources.getString(R.string.permission_enable_label),
                                    resources.getString(R.string.cancel_label),
                                    object : IBaseCallback {
                                        override fun onAction(action: Any, data: Any?) {
                                            if (action == GeneralDialogs.DialogAction.POSITIVE) {
                                                token?.continuePermissionRequest()
                                            } else if (action == GeneralDialogs.DialogAction.NEGATIVE) {
                                                token?.cancelPermissionRequest()
                                            }
                                        }
                                    }
                            ).show()
                        }
                    })
                    .check()
            }
        }
    }

}
