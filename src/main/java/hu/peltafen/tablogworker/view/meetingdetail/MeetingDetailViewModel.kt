/*
 * Backs a meeting detail screen by exposing observable text and visibility values for data
 * binding. The Long overload of loadMeeting fetches by id through Dao on a background coroutine,
 * then switches to the main thread to show an error state or pass the first result to the callback
 * as LOAD_MEETING. The Meeting and MeetingCalendar overloads fill the bound fields directly from
 * an object already in hand. The no-argument loadMeeting repeats the last id-based request.
 */
package hu.peltafen.tablogworker.view.meetingdetail

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.data.response.MeetingResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.util.TimeUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingDetailViewModel(
    private val callback: IMeetingDetailCallback
) : ViewModel() {

    /**
     * Set only by loadMeeting(Meeting), so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meeting: Meeting
    val time = ObservableField("")
    val title = ObservableField("")
    val description = ObservableField("")
    val companySite = ObservableField("")
    /**
     * Every visibility starts as GONE, so nothing is shown until one of the load methods sets a
     * state.
     */
    val editVisibility = ObservableInt(View.GONE)
    val guestsVisibility = ObservableInt(View.GONE)
    val colleaguesVisibility = ObservableInt(View.GONE)
    val errorVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val meetingVisibility = ObservableInt(View.GONE)
    val showMoreVisibility = ObservableInt(View.GONE)
    var isDescriptionOpen = false
    var numberOfLines = 0
    /**
     * Stays null until the first id-based load, and the no-argument reload uses it.
     */
    var currentMeetingId: Long? = null

    fun loadMeeting() {
        // With no stored id the block is skipped, so the call does nothing.
        currentMeetingId?.apply { loadMeeting(this) }
    }

    fun loadMeeting(meetingId: Long) {
        // Stored before the request starts, so a reload after a failed fetch retries the same id.
        this.currentMeetingId = meetingId

        // Switches the screen to the loading state before the coroutine starts.
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        meetingVisibility.set(View.GONE)
        showMoreVisibility.set(View.GONE)

        // The Dao call runs on Dispatchers.Default, and each UI change is wrapped in
        // withContext(Main) because the observable fields drive bound views.
        viewModelScope.launch(Dispatchers.Default) {
            val result = Dao.meeting(meetingId)

            // Only MeetingResponse and Error are handled, so any other result leaves the progress
            // indicator visible.
            if (result is MeetingResponse) {
                val meetings = result.meeting

                // A null or empty list is shown the same way as an Error result.
                if (meetings.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        errorVisibility.set(View.VISIBLE)
                        progressVisibility.set(View.GONE)
                        meetingVisibility.set(View.GONE)
                        showMoreVisibility.set(View.GONE)

                        guestsVisibility.set(View.GONE)
                        colleaguesVisibility.set(View.GONE)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        errorVisibility.set(View.GONE)
                        progressVisibility.set(View.GONE)
                        meetingVisibility.set(View.VISIBLE)

                        // Only the first meeting is passed on, and the callback decides how to
                        // display it.
                        callback.onAction(MeetingDetailAction.LOAD_MEETING, meetings.first())
                    }
                }
            } else if (result is Error) {
                withContext(Dispatchers.Main) {
                    errorVisibility.set(View.VISIBLE)
                    progressVisibility.set(View.GONE)
                    meetingVisibility.set(View.GONE)
                    showMoreVisibility.set(View.GONE)

                    guestsVisibility.set(View.GONE)
                    colleaguesVisibility.set(View.GONE)
                }
            }
        }
    }

    fun loadMeeting(_meeting: Meeting) {
        this.meeting = _meeting
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.GONE)
        meetingVisibility.set(View.VISIBLE)

        // Only the host may edit, and only while the meeting is more than a day from now
        if (meeting.hostId == Dao.user()
                ?.id && meeting.date - System.currentTimeMillis() > TimeUnit.DAYS.toMillis(1)
        ) {
            // A meeting that has already started gives a negative gap, so it never
            // qualifies, e.g. a start 25 hours ago gives -90,000,000 ms, below 86,400,000.
            editVisibility.set(View.VISIBLE)
        } else {
            editVisibility.set(View.GONE)
        }

        // Builds a range such as start and end times joined by " - ", each formatted by
        // TimeUtils.toTime.
        this.time.set(TimeUtils.toTime(meeting.date) + " - " + TimeUtils.toTime(meeting.end))
        this.title.set(meeting.title)
        this.description.set(this.meeting.message)
        // A meeting with no address shows an empty site name instead of null.
        this.companySite.set(meeting.address?.name ?: "")

        if (this.meeting.guests.isNullOrEmpty()) {
            guestsVisibility.set(View.GONE)
        } else {
            guestsVisibility.set(View.VISIBLE)
        }
        if (this.meeting.colleagues.isNullOrEmpty()) {
            colleaguesVisibility.set(View.GONE)
        } else {
            colleaguesVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Calendar entries are never editable, and colleaguesVisibility is not touched here, so it
     * keeps whatever an earlier load set.
     */
    fun loadMeetingCalendar(meeting: MeetingCalendar) {
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.GONE)
        meetingVisibility.set(View.VISIBLE)
        editVisibility.set(View.GONE)

        this.time.set(TimeUtils.toTime(meeting.date) + " - " + TimeUtils.toTime(meeting.end))
        this.title.set(meeting.title)
        this.description.set(meeting.message)
        // Here the address is already a plain string, with an empty string used when it is null.
        this.companySite.set(meeting.address ?: "")

        if (meeting.attendees.isNullOrEmpty()) {
            guestsVisibility.set(View.GONE)
        } else {
            guestsVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Action codes sent through the callback; this class itself sends only LOAD_MEETING.
     */
    enum class MeetingDetailAction {
        ERROR,
        BACK,
        RELOAD_MEETING,
        LOAD_MEETING,
        LOAD_MEETING_CALENDAR,
        TOGGLE_DESCRIPTION,
        EDIT_MEETING,
        GUEST_PARKING
    }

    fun meetingSync() {

    }

    /**
     * Declares no members of its own, so onAction comes from IBaseCallback.
     */
    interface IMeetingDetailCallback : IBaseCallback
}
