/*
 * Shows one meeting's details, its guests and its colleagues, loading the meeting from launch
 * extras as a full meeting, a calendar entry or an invite id. Almost everything goes through
 * onAction: the view model, both participant adapters, the click listeners and SocketHelper all
 * report back here, and each action updates the view model, the adapters or the labels. While
 * resumed, colleague state changes arrive as socket events and refresh the colleagues list, and a
 * local broadcast reloads the meeting through the view model. Editing opens InviteActivity for a
 * result, which either closes this screen or reloads the returned meeting.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ActivityMeetingDetailBinding
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.dialog.DialogsParking
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel.IMeetingDetailCallback
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel.MeetingDetailAction

class MeetingDetailActivity : BaseActivity(), IMeetingDetailCallback {

    companion object {

        /**
         * Request code that onActivityResult matches to recognise results coming back from the
         * edit screen.
         */
        const val EDIT_REQUEST = 43123

    }

    lateinit var binding: ActivityMeetingDetailBinding
    /**
     * The view model receives this activity as its callback, so its loaded meetings and errors
     * come back through onAction.
     */
    val viewModel : MeetingDetailViewModel by lazy { MeetingDetailViewModel(this) }

    /**
     * The two lists use separate instances of the same adapter type. Guests come from
     * Meeting.guests or MeetingCalendar.attendees, while colleagues are filled only from a
     * Meeting.
     */
    private val guestsAdapter by lazy { ParticipantsAdapter(this, this) }
    private val colleaguesAdapter by lazy { ParticipantsAdapter(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //set status bar color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = CompanyHelper.primaryColor

        // The binding must exist before initLayout, which reads its views, and vm is set so that
        // layout expressions can read the view model's observable fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_detail)
        binding.vm = viewModel

        initLayout()

        // This runs last because loadMeeting can call onAction, which reloads the adapters
        // attached in initLayout.
        loadMeeting(intent)
    }

    override fun initLayout() {

        binding.backAction.setOnClickListener { onAction(MeetingDetailAction.BACK) }

        // Tapping the error label retries the load with the current meeting id, and it does
        // nothing while that id is null.
        binding.meetingErrorLabel.setOnClickListener {
            viewModel.currentMeetingId?.let { id ->
                viewModel.loadMeeting(id)
            }
        }

        binding.meetingDescription.setOnClickListener {
            // The flag is flipped before the toggle action, which only reads it to apply the
            // matching line limit.
            viewModel.isDescriptionOpen = !viewModel.isDescriptionOpen
            onAction(MeetingDetailAction.TOGGLE_DESCRIPTION)
        }

        binding.showMoreAction.setOnClickListener { }

        binding.editAction.setOnClickListener { onAction(MeetingDetailAction.EDIT_MEETING) }

        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor

        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.guestsLabel.setTextColor(pColor)
        binding.guestIcon.setColorFilter(pColor)
        binding.colleagueIcon.setColorFilter(pColor)
        binding.meetingTime.setTextColor(pColor)
        binding.meetingCompanySite.setTextColor(pColor)
        binding.colleaguesLabel.setTextColor(pColor)
        binding.meetingErrorLabel.setTextColor(pColor)

        binding.guestsRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.colleaguesRecyclerview.layoutManager = LinearLayoutManager(this)

        binding.guestsRecyclerview.adapter = guestsAdapter
        binding.colleaguesRecyclerview.adapter = colleaguesAdapter
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Colleague updates are subscribed only between onResume and onPause, paired with
        // offUpdateColleagues below.
        SocketHelper.onUpdateColleagues(this)

        // Registered here and unregistered in onPause, so meeting reloads never reach a paused
        // screen.
        lbm.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"))
    }

    override fun onPause() {
        super.onPause()

        SocketHelper.offUpdateColleagues()

        lbm.unregisterReceiver(socketBroadcastReceiver)
    }

    /**
     * Re-applies the company colours, including the status bar, then reloads from the launch
     * intent and not from any result returned by the edit screen.
     */
    override fun updateLayout() {
        val pColor = CompanyHelper.primaryColor
        val sColor = CompanyHelper.secondaryColor

        window.statusBarColor = pColor
        binding.container.setBackgroundColor(sColor)
        binding.toolbarBg.setColorFilter(pColor)
        binding.guestIcon.setColorFilter(pColor)
        binding.colleagueIcon.setColorFilter(pColor)
        binding.meetingTime.setTextColor(pColor)
        binding.meetingCompanySite.setTextColor(pColor)
        binding.guestsLabel.setTextColor(pColor)
        binding.colleaguesLabel.setTextColor(pColor)
        binding.meetingErrorLabel.setTextColor(pColor)

        loadMeeting(intent)
    }

    override fun onAction(action: Any, data: Any?) {
        when(action) {
            MeetingDetailAction.ERROR -> {
                if(data is Error) showErrorDialog(data.message)
                hideProgress()
            }

            MeetingDetailAction.BACK -> onBackPressed()

            MeetingDetailAction.LOAD_MEETING -> {
                // A data object that is not a Meeting throws ClassCastException here, and nothing
                // in this method catches it.
                val meeting = data as Meeting
                viewModel.loadMeeting(meeting)

                val guests = ArrayList<Any>()
                guests.addAll(meeting.guests)
                guestsAdapter.reload(guests)
                // The count comes from the copied list, so three guests give the guests label text
                // followed by "(3)".
                binding.guestsLabel.text = "${resources.getString(R.string.participants_guests_label)} (${guests.size})"

                val colleagues = ArrayList<Any>()
                colleagues.addAll(meeting.colleagues)
                colleaguesAdapter.reload(colleagues)
                binding.colleaguesLabel.text = "${resources.getString(R.string.participants_colleagues_label)} (${colleagues.size})"

                // Resetting to 0 means a collapsed description starts with show-more hidden,
                // because 0 is not above 5.
                viewModel.numberOfLines = 0
                onAction(MeetingDetailAction.TOGGLE_DESCRIPTION)
            }

            MeetingDetailAction.LOAD_MEETING_CALENDAR -> {
                val meeting = data as MeetingCalendar
                // The calendar path fills only the guests list from attendees and leaves the
                // colleagues list and label as they were.
                viewModel.loadMeetingCalendar(meeting)

                val guests = ArrayList<Any>()
                guests.addAll(meeting.attendees)
                guestsAdapter.reload(guests)
                binding.guestsLabel.text = "${resources.getString(R.string.participants_guests_label)} (${guests.size})"


                viewModel.numberOfLines = 0
                onAction(MeetingDetailAction.TOGGLE_DESCRIPTION)
            }

            MeetingDetailAction.TOGGLE_DESCRIPTION -> {
                // When open, the description has unlimited lines and no ellipsis. When closed, it
                // is capped at 5 lines, and show-more appears only when numberOfLines exceeds 5: 7
                // lines show it, 5 lines hide it.
                if(viewModel.isDescriptionOpen) {
                    viewModel.showMoreVisibility.set(View.GONE)
                    binding.meetingDescription.maxLines = Int.MAX_VALUE
                    binding.meetingDescription.ellipsize = null
                } else {
                    if(viewModel.numberOfLines > 5) viewModel.showMoreVisibility.set(View.VISIBLE)
                    else viewModel.showMoreVisibility.set(View.GONE)
                    binding.meetingDescription.maxLines = 5
                    binding.meetingDescription.ellipsize = TextUtils.TruncateAt.END
                }
            }

            "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES" -> {
                // runOnUiThread moves the adapter changes onto the main thread when the event is
                // delivered from another thread. A wrong data type is logged and skipped, leaving
                // the list as it was.
                runOnUiThread {
                    try {
                        val state = data as ColleagueState
                        colleaguesAdapter.updateState(state)
                        colleaguesAdapter.forceReload()
                    } catch(e: Exception) {
                        log("", e)
                    }
                }
            }

            MeetingDetailAction.EDIT_MEETING -> {
                val editMeetingIntent = Intent(this, InviteActivity::class.java)
                // The current meeting is passed as a Parcelable extra. The result comes
                // back in onActivityResult under EDIT_REQUEST.
                editMeetingIntent.putExtra("meeting", viewModel.meeting)
                startActivityForResult(editMeetingIntent, EDIT_REQUEST)
            }

            MeetingDetailAction.GUEST_PARKING -> {
                // Data that is not a Guest is ignored silently. A guest with null or empty
                // reservations gets the reservation dialog, using the meeting's date and company
                // id, while any other guest gets the cancel dialog. Both callbacks do nothing, so
                // the list is not refreshed after either dialog.
                kotlin.runCatching { data as Guest }.onSuccess { guest ->
                    if (guest.reservations.isNullOrEmpty()) {
                        DialogsParking.createParkingGuestReservationDialog(this, guest, viewModel.meeting.date, viewModel.meeting.companyId, object :
                            IBaseCallback {
                            override fun onAction(action: Any, data: Any?) {}
                        }).show()
                    } else {
                        DialogsParking.cancelParkingGuestReservationDialog(this, guest, object : IBaseCallback {
                            override fun onAction(action: Any, data: Any?) {}
                        }). show()
                    }
                }
            }
        }
    }

    /**
     * Reacts only to the meetings update action and reloads the current meeting through the view
     * model's no-argument loadMeeting on the main thread.
     */
    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS" -> {
                    runOnUiThread {
                        viewModel.loadMeeting()
                    }
                }
            }
        }
    }

    override fun onError(error: Error) {
    }

    /**
     * Extras are checked in a fixed order: meeting, then meeting_calendar, then inviteId. A
     * missing or null parcel, no known extra, or any exception while reading closes the screen.
     * The invite id falls back to 0 when the stored extra is not a long.
     */
    private fun loadMeeting(intent: Intent) {
        try {
            if(intent.hasExtra("meeting")) {
                val meeting = intent.getParcelableExtra<Meeting>("meeting")
                if(meeting != null) onAction(MeetingDetailAction.LOAD_MEETING, meeting)
                else {
                    finish()
                }
            } else if (intent.hasExtra("meeting_calendar")) {
                val meeting = intent.getParcelableExtra<MeetingCalendar>("meeting_calendar")
                if(meeting != null) onAction(MeetingDetailAction.LOAD_MEETING_CALENDAR, meeting)
                else {
                    finish()
                }
            } else if (intent.hasExtra("inviteId")) {
                 val inviteId = intent.getLongExtra("inviteId", 0)
                viewModel.loadMeeting(inviteId)
            } else {
                finish()
            }
        } catch (ex: Exception) {
            log("", "Failed to retrieve meetings data from intent.")
            log("", ex)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results from the edit screen are handled. A delete extra, whatever its
        // value, closes this screen; otherwise a returned meeting extra is loaded, and a null
        // parcel in it also closes the screen.
        if(requestCode == EDIT_REQUEST && resultCode == Activity.RESULT_OK) {

            //check if meeting should be deleted
            if(data != null && data.hasExtra("delete")) {
                finish()
            } else {

                if(data != null && data.hasExtra("meeting")) {
                    loadMeeting(data)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}

private const val TAG = "NotificationsActivity"
