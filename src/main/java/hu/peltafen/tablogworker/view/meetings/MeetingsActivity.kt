/*
 * Shows the user's meetings for one selected date as a list, above a pager of month calendars
 * covering twelve months around the current one. Loading is done by the shared MeetingViewModel:
 * the date-change, resume and socket paths below call its load with the content resolver and
 * MeetingsViewModel.filterDate, and the meetings observer in onCreate hides the progress bar,
 * toggles the empty label and refills the list adapter. Views and adapters report user actions
 * through onAction with a MeetingsAction value, which routes them to navigation, an error dialog
 * or a reload. While the activity is resumed, a broadcast receiver reloads the data when socket
 * events arrive.
 */
package hu.peltafen.tablogworker.view.meetings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityMeetingsBinding
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.dialog.GeneralDialogs
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.profile.ProfileActivity
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

private const val TAG = "NotificationsActivity"

class MeetingsActivity : BaseActivity(), MeetingsViewModel.IMeetingsCallback {
    lateinit var binding: ActivityMeetingsBinding

    /**
     * Created lazily with this activity passed in, not through a ViewModelProvider, so each
     * activity instance gets its own MeetingsViewModel holding filterDate and the visibility
     * fields.
     */
    val viewModel by lazy { MeetingsViewModel(this) }
    private val adapter by lazy { MeetingsAdapter(this, this) }
    private val calendarPagerAdapter by lazy { MeetingCalendarPager2Adapter(this, this) }

    /**
     * Taken from the app-wide store owner, so this view model and its meetings LiveData outlive
     * this activity; the observer in onCreate is tied to this activity's lifecycle.
     */
    val meetingViewModel: MeetingViewModel by lazy {
        ViewModelProvider(this.appViewModelStoreOwner).get(MeetingViewModel::class.java)
    }

    /**
     * One-shot flag: while true, the next meetings delivery scrolls the list back to the top and
     * resets it.
     */
    private var onClearScroll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.statusBarColor = CompanyHelper.primaryColor
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meetings)
        binding.vm = viewModel
        initLayout()

        // The observed value is a pair whose first element is the meeting list, which may be null;
        // null and empty are treated alike.
        meetingViewModel.meetings.observe(this, Observer { it ->
            viewModel.progressVisibility.set(View.GONE)
            if (it.first.isNullOrEmpty()) {
                viewModel.noMeetingsVisibility.set(View.VISIBLE)
            }
            else {
                viewModel.noMeetingsVisibility.set(View.GONE)
            }

            // A null list becomes an empty one, so rows from an earlier load are cleared rather
            // than left on screen.
            adapter.reload(it.first ?: ArrayList())

            if (onClearScroll) {
                // Reset before scrolling so that only one delivery scrolls.
                onClearScroll = false
                binding.meetingsRecyclerview.smoothScrollToPosition(0)
            }
        })

        // The prompt is skipped once the user has cancelled setup; otherwise it appears if either
        // step is unfinished, e.g. setup done but calendar selection not done shows it. Only the
        // positive button acts, opening ProfileActivity.
        if (!PreferenceHelper.calendarSetupCancelled && (!PreferenceHelper.calendarSetupDone || !PreferenceHelper.calendarSelectDone)) {
            GeneralDialogs.createOptionDialog(this, resources.getString(R.string.caledar_setup_not_finished_title), resources.getString(R.string.caledar_setup_not_finished_description),
                resources.getString(R.string.caledar_setup_not_finished_positive), resources.getString(R.string.caledar_setup_not_finished_negative), object : IBaseCallback {
                    override fun onAction(action: Any, data: Any?) {
                        if (action == GeneralDialogs.DialogAction.POSITIVE) {
                            startActivity(Intent(this@MeetingsActivity, ProfileActivity::class.java))
                        }
                    }
                }).show()
        }
    }

    override fun initLayout() {
        binding.backAction.setOnClickListener { onAction(MeetingsAction.BACK, null) }
        binding.meetingInviteAction.setOnClickListener { onAction(MeetingsAction.INVITE, null) }
        // The layout's binding does not observe inviteActionVisibility: the invite button follows it here.
        binding.meetingInviteAction.visibility = viewModel.inviteActionVisibility.get()
        // Keeps the invite button in step with later changes to inviteActionVisibility.
        viewModel.inviteActionVisibility.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.meetingInviteAction.visibility = viewModel.inviteActionVisibility.get()
            }
        })

        // The same colour set is applied again in updateLayout; changes here need to be mirrored
        // there.
        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.meetingInviteAction.setColorFilter(sColor)
        binding.noMeetingsLabel.setTextColor(pColor)
        binding.meetingsProgress.progressTintList = ColorStateList.valueOf(pColor)
        binding.meetingsProgress.secondaryProgressTintList = ColorStateList.valueOf(pColor)
        binding.meetingsProgress.indeterminateTintList = ColorStateList.valueOf(pColor)

        binding.meetingsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.meetingsRecyclerview.adapter = adapter

        binding.meetingsCalendarPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The position indexes the adapter's offset list, so with the range loaded below
            // position 6 gives offset 0, the current month, and position 0 gives six months back.
            override fun onPageSelected(position: Int) {
                val toAdd = calendarPagerAdapter.getRange()[position]
                val calendar = GregorianCalendar()
                calendar.add(GregorianCalendar.MONTH, toAdd)
                val sdf = SimpleDateFormat("yyyy. MMMM", Locale.getDefault())
                binding.currentMonth.text = sdf.format(calendar.time)

                binding.meetingsCalendarPager.invalidate()
                // Resizes the pager to the selected page; if the adapter has no view for that
                // position yet, onPageSelected returns without measuring.
                binding.meetingsCalendarPager.measureCurrentView(calendarPagerAdapter.getViewAtPosition(position) ?: return)
            }
        })

        // Keeps one page on each side built so that neighbouring months are ready when swiped to.
        binding.meetingsCalendarPager.offscreenPageLimit = 1
        binding.meetingsCalendarPager.adapter = calendarPagerAdapter

        // Month offsets centred on the current month
        val monthRange = ArrayList<Int>()
        // With 12 the offsets run from -6 to 5, so index range / 2 = 6 holds offset 0.
        val range = 12
        (0 until range).forEach { it ->
            monthRange.add((-(range / 2)) + it)
        }
        calendarPagerAdapter.loadRange(monthRange)

        viewModel.progressVisibility.set(View.VISIBLE)
        // Posted so the jump runs after the pager has its adapter and layout; smoothScroll false
        // moves straight to the current month without animating through the earlier pages.
        binding.meetingsCalendarPager.post {
            binding.meetingsCalendarPager.setCurrentItem(range / 2, false)
            meetingViewModel.load(contentResolver, viewModel.filterDate)
        }
    }

    /**
     * Re-applies the company colours, including the status bar, and forces the list adapter to
     * rebuild its rows so they pick up the new colours.
     */
    override fun updateLayout() {
        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor

        window?.statusBarColor = pColor
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.meetingInviteAction.setColorFilter(sColor)
        binding.noMeetingsLabel.setTextColor(pColor)
        binding.meetingsProgress.progressTintList = ColorStateList.valueOf(pColor)
        binding.meetingsProgress.secondaryProgressTintList = ColorStateList.valueOf(pColor)
        binding.meetingsProgress.indeterminateTintList = ColorStateList.valueOf(pColor)

        adapter.forceReload()
    }
    override fun onStart() {
        super.onStart()

        // Runs on every start, so the selected calendar is synced each time the activity becomes
        // visible.
        CalendarHandler.forceSyncCalendar(this, PreferenceHelper.selectedCalendar)
    }

    override fun onResume() {
        super.onResume()

        // Each call adds another filter for the same receiver; the single unregister in onPause
        // removes all of them, so events are only handled between resume and pause.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("connecting"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("reconnecting"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))

        // Reloads with the current filterDate, so returning from detail or invite screens shows
        // fresh data for the same day.
        viewModel.checkCompanySites(DbHandler.get())
        meetingViewModel.load(contentResolver, viewModel.filterDate)
        calendarPagerAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    /**
     * Errors from the meeting flow arrive through onAction with MeetingsAction.ERROR instead.
     */
    override fun onError(error: Error) {}

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            MeetingsAction.ERROR -> {
                // The dialog appears only when data is an Error; the progress indicator is hidden
                // in any case.
                if (data is Error) showErrorDialog(data.message)
                viewModel.progressVisibility.set(View.GONE)
                hideProgress()
            }
            MeetingsAction.BACK -> onBackPressed()
            MeetingsAction.INVITE -> {
                val intent = Intent(this, InviteActivity::class.java)
                intent.putExtra("MEETING_DTSTART", viewModel.filterDate)
                startActivity(intent)
            }
            MeetingsAction.SET_DATE -> {
                // The cast throws if data is not a String, and nothing here catches it.
                val newDate = data as String
                log(TAG, "SET_DATE to -> $data")

                val filterDate = TimeUtils.fromCalendarFullDate(newDate)
                // Stored so that later reloads on resume or socket events, and the invite screen's
                // start date, use the newly chosen day.
                viewModel.filterDate = filterDate
                TimeUtils.toCalendarPartialDate(filterDate)
                // Clearing the list first prevents the previous day's meetings from showing while
                // the new load runs.
                adapter.reload(ArrayList())
                viewModel.progressVisibility.set(View.VISIBLE)
                meetingViewModel.load(contentResolver, filterDate)
            }
            MeetingsAction.MEETING_SELECTED -> {
                // A failed cast or start is logged and the user stays on this screen.
                try {
                    val detailIntent = Intent(this, MeetingDetailActivity::class.java)
                    detailIntent.putExtra("meeting", data as Meeting)
                    startActivity(detailIntent)
                } catch (e: Exception) {
                    log(TAG, "MEETING_SELECTED")
                    log(TAG, e)
                }
            }
            MeetingsAction.MEETING_CALENDAR_SELECTED -> {
                try {
                    val detailIntent = Intent(this, MeetingDetailActivity::class.java)
                    // The detail activity receives either a Meeting under "meeting" or a
                    // MeetingCalendar under "meeting_calendar", depending on which was tapped.
                    detailIntent.putExtra("meeting_calendar", data as MeetingCalendar)
                    startActivity(detailIntent)
                } catch (e: Exception) {
                    log(TAG, "MEETING_SELECTED")
                    log(TAG, e)
                }
            }
        }
    }

    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Each branch hands its work to the UI thread with runOnUiThread because it touches
            // views and observable fields; the last four actions are received but their blocks are
            // empty.
            when (intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> runOnUiThread {
                    // Shows progress first so the observer's hide call marks the end of this
                    // reload.
                    viewModel.progressVisibility.set(View.VISIBLE)
                    meetingViewModel.load(contentResolver, viewModel.filterDate)
                }
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT" -> runOnUiThread {
                    // After a connection, the same refresh as onResume runs: sites rechecked,
                    // meetings reloaded and calendar pages redrawn.
                    viewModel.checkCompanySites(DbHandler.get())
                    meetingViewModel.load(contentResolver, viewModel.filterDate)
                    calendarPagerAdapter.notifyDataSetChanged()
                }
                "connecting" -> runOnUiThread {  }
                "reconnecting" -> runOnUiThread {  }
                "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR" -> runOnUiThread {  }
                "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT" -> runOnUiThread {  }
            }
        }
    }
}
