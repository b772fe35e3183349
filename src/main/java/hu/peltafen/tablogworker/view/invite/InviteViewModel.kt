/*
 * Holds the state of a meeting invite form and turns it into requests to create, edit or delete a
 * meeting. The screen binds to the observable text fields and visibility ints, while cldrFrom and
 * cldrTo carry the start and end times and guests and colleagues carry the recipients. On
 * construction, the first locally stored address becomes the site. validateAndSend and
 * validateAndEdit check the form in the same order and stop at the first failure with an ERROR
 * action. Otherwise they build a map, call Dao inside launchIO and report each outcome through
 * callback from within withUI. Editing and deleting need meetingToEdit to be set first.
 */
package hu.peltafen.tablogworker.view.invite

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_CORRUPTED_COMPANY_DATA
import hu.peltafen.tablogworker.model.error.LOCAL_CORRUPTED_USER_DATA
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_MESSAGE
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_TITLE
import hu.peltafen.tablogworker.model.error.LOCAL_NO_PARTICIPANTS
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI

import java.util.Calendar

/**
 * callback is the only way results leave this class, and every outcome, success or error, arrives
 * through its onAction method.
 */
class InviteViewModel(val callback: IInviteCallback) : ViewModel() {

    /**
     * Both calendars start at the moment the view model is created, and whatever they hold at send
     * time is sent as the date and end values in milliseconds.
     */
    val cldrFrom = Calendar.getInstance()
    val cldrTo = Calendar.getInstance()

    /**
     * Each field starts empty. Validation reads only title and description, and updateSite writes
     * site, so date, timeFrom, timeTo and duration are only display text within this class.
     */
    val date: ObservableField<String> = ObservableField("")
    val timeFrom: ObservableField<String> = ObservableField("")
    val timeTo: ObservableField<String> = ObservableField("")
    val duration: ObservableField<String> = ObservableField("")
    val site: ObservableField<String> = ObservableField("")
    val title: ObservableField<String> = ObservableField("")
    val description: ObservableField<String> = ObservableField("")

    /**
     * Each starts as View.GONE, so every action is hidden until the screen decides which apply.
     */
    val saveToCalendarVisibility = ObservableInt(View.GONE)
    val sendActionVisibility = ObservableInt(View.GONE)
    val editActionVisibility = ObservableInt(View.GONE)
    val deleteActionVisibility = ObservableInt(View.GONE)

    /**
     * Guests are sent as whole objects under invitees, while colleagues are sent only by id.
     * Sending is refused only when both lists are empty, so either list alone is enough.
     */
    val guests = ArrayList<InviteGuest>()
    val colleagues = ArrayList<Colleague>()

    /**
     * Set only by updateSite; init leaves it unset when no local address is stored, and
     * validateAndSend and validateAndEdit then treat the site as missing.
     */
    lateinit var companySite: CompanySite

    /**
     * While this is null, validateAndEdit and deleteMeeting both report UNKNOWN_ERROR and send
     * nothing. Its id becomes inviteId on edit and is the key passed to Dao.deleteMeeting.
     */
    var meetingToEdit: Meeting? = null

    init {
        // If addressesLocal returns null or an empty list, companySite stays uninitialized until
        // the screen calls updateSite.
        val sites = Dao.addressesLocal(DbHandler.get())
        if (!sites.isNullOrEmpty()) {
            updateSite(sites.first())
        }
    }

    /**
     * Setting companySite here is what later lets siteId resolve to a value. A null name shows as
     * empty text.
     */
    fun updateSite(s: CompanySite) {
        companySite = s
        site.set(companySite.name ?: "")
    }

    /**
     * Checks run in a fixed order (title, description, recipients, user, company, site), and the
     * first one that fails reports its code and returns without sending. The company and site
     * checks share LOCAL_CORRUPTED_COMPANY_DATA.
     */
    fun validateAndSend() {
        val user = DbHandler.get().user
        val companyId = DbHandler.get().companyId
        // Reading a lateinit property before it is assigned throws, so the isInitialized check
        // turns a missing site into a null siteId. That null is then reported as corrupted company
        // data.
        val siteId = if (::companySite.isInitialized) companySite.id else null

        if (title.get().isNullOrEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_EMPTY_TITLE))
            return
        }

        if (description.get().isNullOrEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_EMPTY_MESSAGE))
            return
        }

        if (guests.isEmpty() && colleagues.isEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_NO_PARTICIPANTS))
            return
        }

        // The !is test rejects a null user as well as any value that is not a User, and it
        // smart-casts user so that user.id can be read below.
        if (user !is User) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_USER_DATA))
            return
        }

        if (companyId == null) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_COMPANY_DATA))
            return
        }

        if (siteId == null) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_COMPANY_DATA))
            return
        }

        // Only the ids go into the request. For example, two selected colleagues with ids 4 and 9
        // become the list [4, 9].
        val colleagueIds = colleagues.map { it.id }

        val data = HashMap<String, Any>()

        // Title and description were non-null and non-empty when they were checked above, which is
        // why these get() calls are asserted non-null.
        data["title"] = title.get()!!
        data["companyId"] = companyId
        data["date"] = cldrFrom.timeInMillis
        data["end"] = cldrTo.timeInMillis
        data["host"] = user.id
        data["addressId"] = siteId
        data["message"] = description.get()!!
        data["colleagues"] = colleagueIds
        data["invitees"] = guests

        // The result is matched by type. An InviteResponse yields SEND_SUCCESS with the created
        // meeting. An Error yields SERVER_ERROR carrying its code. Any other result, including
        // null, yields UNKNOWN_ERROR.
        launchIO(this) {
            when (val result = Dao.createMeeting(data)) {
                is InviteResponse -> withUI {
                    callback.onAction(InviteAction.SEND_SUCCESS,
                            result.meeting)
                }
                is Error -> withUI {
                    callback.onAction(InviteAction.ERROR,
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR,
                                    result.code))
                }
                else -> withUI {
                    callback.onAction(InviteAction.ERROR,
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }
        }
    }

    /**
     * This runs the same checks and builds the same map as validateAndSend, but it first requires
     * meetingToEdit, adds its id as inviteId and calls Dao.editMeeting instead of createMeeting.
     */
    fun validateAndEdit() {
        val user = DbHandler.get().user
        val companyId = DbHandler.get().companyId
        val siteId = if (::companySite.isInitialized) companySite.id else null

        if (meetingToEdit == null) {
            callback.onAction(
                    InviteAction.ERROR, ErrorHandler.resolve(
                    ErrorEnum.UNKNOWN_ERROR
            )
            )
            return
        }

        if (title.get().isNullOrEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_EMPTY_TITLE))
            return
        }

        if (description.get().isNullOrEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_EMPTY_MESSAGE))
            return
        }

        if (guests.isEmpty() && colleagues.isEmpty()) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_NO_PARTICIPANTS))
            return
        }

        if (user !is User) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_USER_DATA))
            return
        }

        if (companyId == null) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_COMPANY_DATA))
            return
        }

        if (siteId == null) {
            callback.onAction(InviteAction.ERROR,
                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR,
                            LOCAL_CORRUPTED_COMPANY_DATA))
            return
        }

        val colleagueIds = colleagues.map { it.id }

        val data = HashMap<String, Any>()

        // inviteId is the only key that validateAndSend does not send, and it tells the edit
        // request which meeting to change.
        data["inviteId"] = meetingToEdit!!.id
        data["title"] = title.get()!!
        data["companyId"] = companyId
        data["date"] = cldrFrom.timeInMillis
        data["end"] = cldrTo.timeInMillis
        data["host"] = user.id
        data["addressId"] = siteId
        data["message"] = description.get()!!
        data["colleagues"] = colleagueIds
        data["invitees"] = guests

        launchIO(this) {
            when (val result = Dao.editMeeting(data)) {
                is InviteResponse -> {
                    // Replace missing lists in the returned meeting with empty ones
                    if (result.meeting.userInvites.isNullOrEmpty()) {
                        result.meeting.userInvites = ArrayList()
                    }
                    if (result.meeting.colleagues.isNullOrEmpty()) {
                        result.meeting.colleagues = ArrayList()
                    }
                    if (result.meeting.guests.isNullOrEmpty()) {
                        result.meeting.guests = ArrayList()
                    }
                    // The lists are patched before the switch to withUI, so the meeting handed to
                    // the callback never has null userInvites, colleagues or guests.
                    withUI {
                        callback.onAction(
                                InviteAction.EDIT_SUCCESS, result.meeting
                        )
                    }
                }
                is Error -> withUI {
                    callback.onAction(
                            InviteAction.ERROR, ErrorHandler.resolve(
                            ErrorEnum.SERVER_ERROR,
                            result.code
                    )
                    )
                }
                else -> withUI {
                    callback.onAction(
                            InviteAction.ERROR, ErrorHandler.resolve(
                            ErrorEnum.UNKNOWN_ERROR
                    )
                    )
                }
            }
        }
    }

    /**
     * Only the meeting id is sent, and no form fields are checked.
     */
    fun deleteMeeting() {
        if (meetingToEdit == null) {
            callback.onAction(
                    InviteAction.ERROR, ErrorHandler.resolve(
                    ErrorEnum.UNKNOWN_ERROR
            )
            )
            return
        }

        launchIO(this) {
            when (val result = Dao.deleteMeeting(meetingToEdit!!.id)) {
                is InviteResponse -> withUI {
                    // On success this reports the locally held meetingToEdit rather than anything
                    // taken from the response, so the callback receives the same object the screen
                    // set.
                    callback.onAction(
                            InviteAction.DELETE_MEETING_SUCCESS,
                            meetingToEdit
                    )
                }
                is Error -> withUI {
                    callback.onAction(
                            InviteAction.ERROR, ErrorHandler.resolve(
                            ErrorEnum.SERVER_ERROR,
                            result.code
                    )
                    )
                }
                else -> withUI {
                    callback.onAction(
                            InviteAction.ERROR, ErrorHandler.resolve(
                            ErrorEnum.UNKNOWN_ERROR
                    )
                    )
                }
            }
        }
    }

    /**
     * Of these actions, this class itself emits only ERROR, SEND_SUCCESS, EDIT_SUCCESS and
     * DELETE_MEETING_SUCCESS.
     */
    enum class InviteAction {
        ERROR,
        BACK,
        SET_DATE,
        SET_TIME_FROM,
        SET_TIME_TO,
        ADD_GUEST,
        ADD_COLLEAGUE,
        ADD_SITE,
        SEND_START,
        SEND_SUCCESS,
        EDIT_START,
        EDIT_SUCCESS,
        DELETE_MEETING,
        DELETE_MEETING_SUCCESS
    }

    /**
     * This interface declares no members of its own, so the onAction method called throughout this
     * class comes from IBaseCallback.
     */
    interface IInviteCallback : IBaseCallback
}
