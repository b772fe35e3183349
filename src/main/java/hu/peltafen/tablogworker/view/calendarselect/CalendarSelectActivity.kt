/*
 * Lets the user pick a device calendar once calendar access is granted. Visibility fields on the
 * view model, which the bound layout reads, switch between the calendar list and a permission
 * setup panel. A Dexter request for read and write calendar permission leads to a CalendarHandler
 * query, whose result goes into viewModel.calendars, and the observer passes it to the adapter.
 * The chosen calendar lives in PreferenceHelper.selectedCalendar: the value read at construction
 * is put back on Cancel, while Done keeps the current value and sets calendarSelectDone. onCreate
 * must assign binding before initLayout and the permission check, because both use its views.
 */
package hu.peltafen.tablogworker.view.calendarselect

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
import hu.peltafen.tablogworker.databinding.ActivityCalendarSelectBinding
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_CALENDAR_PERMANENTLY_DISABLED
import hu.peltafen.tablogworker.model.error.LOCAL_CALENDAR_RATIONAL
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs

class CalendarSelectActivity : BaseActivity(), IBaseCallback {

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCalendarSelectBinding

    private val TAG: String = CalendarSelectActivity::class.java.simpleName

    /**
     * Built with a plain constructor on first access, so each activity instance gets its own view
     * model.
     */
    val viewModel: CalendarSelectViewModel by lazy {
        CalendarSelectViewModel()
    }

    /**
     * The activity is passed for both constructor parameters, and it is created on first use in
     * initLayout.
     */
    private val adapter: CalendarSelectAdapter by lazy {
        CalendarSelectAdapter(this, this)
    }

    /**
     * Read once when the activity object is constructed, before onCreate, so it holds the stored
     * selection from before this screen opened.
     */
    private val currentCalendarState: Long = PreferenceHelper.selectedCalendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns its binding. Assigning vm lets the layout expressions
        // read the visibility fields that the permission code sets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_select)
        binding.vm = viewModel
        initLayout()

        // Runs after initLayout, so the calendars observer is already attached when a query result
        // arrives.
        checkCalendarPermissions()
    }

    override fun initLayout() {
        // The permission button takes the same Dexter path that checkCalendarPermissions uses when
        // both permissions are already held.
        binding.calendarSelectPermissionAction.setOnClickListener {
            onAction(CalendarSelectAction.REQUEST_CALENDARS)
        }
        binding.calendarSelectCancelLabel.setOnClickListener {
            // Restores the snapshot taken at construction, undoing any change stored while this
            // screen was open.
            PreferenceHelper.selectedCalendar = currentCalendarState
            onBackPressed()
        }
        binding.calendarSelectDoneLabel.setOnClickListener {
            // The stored selection is left as it is; only the completion flag is recorded.
            PreferenceHelper.calendarSelectDone = true
            onBackPressed()
        }

        val primaryColor = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor()

        binding.calendarSelectTitle.setTextColor(primaryColor)
        binding.calendarSelectConnectedTitle.setTextColor(primaryColor)
        binding.calendarActionBg.setColorFilter(primaryColor)

        binding.calendarRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.calendarRecyclerview.adapter = adapter

        // Bound to this activity's lifecycle, so each new list posted to calendars replaces the
        // adapter contents while the screen is active.
        viewModel.calendars.observe(this, Observer {
            adapter.reload(it)
        })
    }

    /**
     * Repeats the colouring from initLayout and makes the adapter redraw its rows, so a change of
     * primary colour shows without rebuilding the screen.
     */
    override fun updateLayout() {
        val primaryColor = CompanyHelper.getPrimaryColor()
        CompanyHelper.getSecondaryColor()

        binding.calendarSelectTitle.setTextColor(primaryColor)
        binding.calendarSelectConnectedTitle.setTextColor(primaryColor)
        binding.calendarActionBg.setColorFilter(primaryColor)

        adapter.forceReload()
    }

    override fun onError(error: Error) {
    }

    /**
     * Both permissions must be granted for the list to show. For example, if read is granted but
     * write is denied, the setup panel shows instead. When both are held, the Dexter request still
     * runs so the calendar query happens.
     */
    private fun checkCalendarPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            viewModel.selectVisibility.set(View.VISIBLE)
            viewModel.permissionVisibility.set(View.GONE)
            viewModel.setupVisibility.set(View.GONE)
            onAction(CalendarSelectAction.REQUEST_CALENDARS)
        } else {
            viewModel.selectVisibility.set(View.GONE)
            viewModel.setupVisibility.set(View.VISIBLE)
            viewModel.permissionVisibility.set(View.VISIBLE)
        }
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            CalendarSelectAction.SAVE_CHANGES -> {

            }
            CalendarSelectAction.REQUEST_CALENDARS -> {
                // Dexter reports the result once for both permissions together. The listener
                // handles three cases: all granted, any denied permanently, or a rationale to
                // show.
                Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // The report is nullable, and comparing with true treats null as not
                            // granted. A plain denial that is not permanent matches neither
                            // branch, so the setup panel stays visible.
                            if (report?.areAllPermissionsGranted() == true) {
                                // permission is granted, show the calendar list
                                viewModel.selectVisibility.set(View.VISIBLE)
                                viewModel.permissionVisibility.set(View.GONE)
                                viewModel.setupVisibility.set(View.GONE)
                                // Query available calendars
                                CalendarHandler.queryCalendars(contentResolver, {
                                    // The result is copied into a new ArrayList before it is
                                    // posted, and setting value requires the main thread.
                                    viewModel.calendars.value = ArrayList(it)
                                }, {
                                    // If the query fails, a message dialog is shown, and any
                                    // action on it closes this screen.
                                    GeneralDialogs.createMessageDialog(this@CalendarSelectActivity,
                                        resources.getString(R.string.permissions_label),
                                        ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, -10023L).message,
                                        object: IBaseCallback {
                                            override fun onAction(action: Any, data: Any?) {
                                                this@CalendarSelectActivity.onBackPressed()
                                            }
                                        }
                                    ).show()
                                })
                            } else if (report?.isAnyPermissionPermanentlyDenied() == true) {
                                // Calendar access is permanently denied make sure the user can turn it back on!
                                GeneralDialogs.createOptionDialog(
                                    this@CalendarSelectActivity,
                                    resources.getString(R.string.permissions_label),
                                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CALENDAR_PERMANENTLY_DISABLED).message,
                                    resources.getString(R.string.settings_label),
                                    resources.getString(R.string.cancel_label),
                                    object : IBaseCallback {
                                        override fun onAction(action: Any, data: Any?) {
                                            // Only the positive button opens this app's system
                                            // details page, where calendar access can be turned
                                            // back on. Cancel just closes the dialog.
                                            if (action == GeneralDialogs.DialogAction.POSITIVE) {
                                                // Open app Settings
                                                val intent = Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:${packageName}"))
                                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                                // Needed because startActivity is called from inside
                                                // the dialog's callback. It makes the settings page
                                                // open as a new task.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                ).show()
                            }
                        }

                        // Called when the system wants an explanation before asking again. Dexter
                        // keeps the request pending until the token is continued or cancelled.
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            GeneralDialogs.createOptionDialog(
                                this@CalendarSelectActivity,
                                resources.getString(R.string.permissions_label),
                                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_CALENDAR_RATIONAL).message,
                                resources.getString(R.string.permission_enable_label),
                                resources.getString(R.string.cancel_label),
                                object : IBaseCallback {
                                    override fun onAction(action: Any, data: Any?) {
                                        // Positive resumes the system prompt and negative cancels
                                        // the request. Any other action, or a null token, leaves
                                        // the request unresolved.
                                        if (action == GeneralDialogs.DialogAction.POSITIVE) {
                                            // ask again
                                            token?.continuePermissionRequest()
                                        } else if (action == GeneralDialogs.DialogAction.NEGATIVE) {
                                            token?.cancelPermissionRequest()
                                        }
                                    }
                                }
                            ).show()
                        }
                    }).check()
            }
        }
    }
}
