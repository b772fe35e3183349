package hu.peltafen.tablogworker.view.main

import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.withUI
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Log tag for this file.
 */
private const val TAG = "MainViewModel"

class MainViewModel(private val callback: IBaseCallback) : BaseViewModel() {

    /**
     * Returns the raw stored value without the WorkLog cast that updateWorkState applies.
     */
    fun getWorkLog() = DbHandler.get().ongoingWorkLog

    enum class MainAction {
        ERROR,
        WORK_LOG,
        COLLEAGUES,
        GUESTS,
        SEND_INVITES,
        MEETINGS,
        MESSAGES,
        SETTINGS,
        CAMERA_HINT,
        CHECK_COOL_DOWN,
        CHECK_OUT,
        UPDATE_WORK_STATE,
        RELOAD_MESSAGES,
        RELOAD_MEETINGS,
        NFC_DISCOVERY_START,
        NFC_DISCOVERY_POST_END,
        NFC_DISCOVERY_END,
        START_BREAK,
        PARKING_CREATE_ACTION,
        PARKING_DELETE_ACTION,
        PARKING_UPDATE_RESERVATION_ACTION
    }

    var checkCoolDown = false

    val welcomeTitle = ObservableField<String>("")
    val welcomeSubTitle = ObservableField<String>("")
    val hintLabel = ObservableField<String>("")

    val checkInVisibility = ObservableInt(View.GONE)
    val checkInAlpha = ObservableFloat(0.4f)
    val checkOutVisibility = ObservableInt(View.GONE)
    val checkOutAlpha = ObservableFloat(0.4f)
    val checkProgressVisibility = ObservableInt(View.GONE)
    val awaySwitchVisibility = ObservableInt(View.GONE)

    val startBreakVisibility = ObservableInt(View.GONE)
    val startBreakAlpha = ObservableFloat(0.4f)
    val stopBreakVisibility = ObservableInt(View.GONE)
    val stopBreakAlpha = ObservableFloat(0.4f)
    val breakProgressVisibility = ObservableInt(View.GONE)
    val coolDownVisibility = ObservableInt(View.GONE)

    val hintBackgroundVisibility = ObservableInt(View.GONE)

    val noMessagesVisibility = ObservableInt(View.GONE)
    val noMeetingsVisibility = ObservableInt(View.GONE)
    val messagesErrorVisibility = ObservableInt(View.GONE)
    val meetingsErrorVisibility = ObservableInt(View.GONE)
    val messagesProgressVisibility = ObservableInt(View.GONE)
    val meetingsProgressVisibility = ObservableInt(View.GONE)

    // header
    val networkStateVisibility = ObservableInt(View.GONE)
    val networkStateProgressVisibility = ObservableInt(View.GONE)
    val networkStateLabel = ObservableField<String>("")
    val permanentCameraDenialVisibility = ObservableInt(View.GONE)
    val inviteActionVisibility = ObservableInt(View.GONE)

    val worklogModuleVisibility = ObservableInt(View.GONE)

    val parkingModuleVisibility = ObservableInt(View.GONE)
    val parkingReservationVisibility = ObservableInt(View.GONE)
    val parkingCancelReservationVisibility = ObservableInt(View.GONE)

    @get:JvmName("workStateValue")
    var workState = WorkState.CHECKED_OUT

    fun getWorkState() = workState

    /**
     * The state is updated first so the CHECK_COOL_DOWN handler sees the current workState.
     */
    fun checkWorkState() {
        updateWorkState()
        callback.onAction(MainAction.CHECK_COOL_DOWN)
    }

    fun updateWorkState() {
        runCatching {
            // A null or non-WorkLog value makes this cast throw, so the failure branch below
            // treats it as being checked out.
            DbHandler.get().ongoingWorkLog as WorkLog
        }.onSuccess { workLog ->
            log("MainViewModel", "work log -> $workLog")
            when (workLog.statusId) {
                WorkState.CHECKED_IN.code -> {
                    // A null or 0 checkOut means the log is still open. A checkout stamped today
                    // means the day is finished (CLOSED). A checkout from an earlier day keeps the
                    // checked-in state.
                    workState = if ((workLog.checkOut == null) || (workLog.checkOut == 0L)) {
                        WorkState.CHECKED_IN
                    } else {
                        if (DateUtils.isToday(workLog.checkOut!!)) {
                            WorkState.CLOSED
                        } else {
                            WorkState.CHECKED_IN
                        }
                    }
                }
                WorkState.CHECKED_IN_MANUALLY.code -> {
                    workState = if ((workLog.checkOut == null) || (workLog.checkOut == 0L)) {
                        WorkState.CHECKED_IN_MANUALLY
                    } else {
                        if (DateUtils.isToday(workLog.checkOut!!)) {
                            WorkState.CLOSED
                        } else {
                            WorkState.CHECKED_IN_MANUALLY
                        }
                    }
                }
                WorkState.ON_BREAK.code -> workState = WorkState.ON_BREAK
                WorkState.ABSENCE.code -> workState = WorkState.ABSENCE
                WorkState.BUSY.code -> workState = WorkState.BUSY
                else -> workState = WorkState.CHECKED_OUT
            }
        }.onFailure {
            log("MainViewModel", "work log -> failed to retrieve")
            workState = WorkState.CHECKED_OUT
        }

        // This runs after the work-log state is set and overrides it with ABSENCE while now lies
        // within awayFrom..awayTo, both ends included. If any lookup throws, isWorkerAway is a
        // failure and the state from the work log stays.
        val isWorkerAway = runCatching {
            (Dao.user()?.awayFrom != null) && (Dao.user()?.awayTo != null) && (System.currentTimeMillis() in Dao.user()!!.awayFrom!!..Dao.user()!!.awayTo!!)
        }
        if (isWorkerAway.isSuccess) {
            if (isWorkerAway.getOrThrow()) {
                workState = WorkState.ABSENCE
            }
        }

        // This fires on every path, including a failed lookup, so the screen always refreshes.
        callback.onAction(MainAction.UPDATE_WORK_STATE)
    }

    /**
     * Parking module state 0 hides everything. State 1 shows the module with a reserve or cancel
     * button. State 2 shows the module without either button. Any other value leaves the
     * visibilities untouched, and a failed read hides everything.
     */
    fun updateParkingReservation() {
        runCatching {
            DbHandler.get().parkingModuleState
        }.onSuccess { parkingModuleState ->
            when (parkingModuleState) {
                0 -> {
                    parkingReservationVisibility.set(View.GONE)
                    parkingCancelReservationVisibility.set(View.GONE)
                    parkingModuleVisibility.set(View.GONE)
                }
                1 -> {
                    parkingModuleVisibility.set(View.VISIBLE)
                    runCatching {
                        DbHandler.get().reservations
                    }.onSuccess { reservations ->
                        if (reservations.isNullOrEmpty()) {
                            parkingReservationVisibility.set(View.VISIBLE)
                            parkingCancelReservationVisibility.set(View.GONE)
                            callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION)
                        } else {
                            val reservation = reservations.find {
                                // Reservation dates are in seconds and DateUtils.isToday expects
                                // milliseconds, e.g. 86400 becomes 86400000. A null element throws
                                // here, which lands in onFailure below.
                                DateUtils.isToday(it!!.date * 1000)
                            }
                            // reservation is null when none falls on today. The callback still
                            // receives it.
                            callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION, reservation)

                            // Only a reservation for tomorrow switches to the cancel button. A
                            // reservation for today alone still shows the reserve button.
                            var calendar = GregorianCalendar()
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            val tomorrow = reservations.find {
                                TimeUtils.isSameDate(calendar.timeInMillis, it!!.date * 1000)
                            }
                            if (tomorrow == null) {
                                parkingReservationVisibility.set(View.VISIBLE)
                                parkingCancelReservationVisibility.set(View.GONE)
                            } else {
                                parkingReservationVisibility.set(View.GONE)
                                parkingCancelReservationVisibility.set(View.VISIBLE)
                            }
                        }
                    }.onFailure {
                        // If the tomorrow lookup throws, the callback above has already fired
                        // once, so PARKING_UPDATE_RESERVATION_ACTION is sent a second time without
                        // a reservation.
                        parkingReservationVisibility.set(View.VISIBLE)
                        parkingCancelReservationVisibility.set(View.GONE)
                        callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION)
                    }
                }
                2 -> {
                    parkingReservationVisibility.set(View.GONE)
                    parkingCancelReservationVisibility.set(View.GONE)
                    parkingModuleVisibility.set(View.VISIBLE)
                    runCatching {
                        DbHandler.get().reservations
                    }.onSuccess { reservations ->
                        if (reservations.isNullOrEmpty()) {
                            callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION)
                        } else {
                            val reservation = reservations.find {
                                DateUtils.isToday(it!!.date * 1000)
                            }
                            callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION, reservation)
                        }
                    }.onFailure {
                        callback.onAction(MainAction.PARKING_UPDATE_RESERVATION_ACTION)
                    }
                }
            }
        }.onFailure {
            parkingReservationVisibility.set(View.GONE)
            parkingCancelReservationVisibility.set(View.GONE)
            parkingModuleVisibility.set(View.GONE)
        }
    }

    /**
     * Every state except CHECKED_OUT sends a check-out, including CLOSED, ON_BREAK and ABSENCE.
     * Scans are ignored during cool-down.
     */
    fun checkWithQr(code: String) {
        if (checkCoolDown) {
            return
        }
        when (workState) {
            WorkState.CHECKED_OUT -> {
                SocketHelper.checkInWorkerQR(code)
            }
            else -> {
                SocketHelper.checkOutWorkerQR(code)
            }
        }
    }

    private fun checkInManually() {
        if (checkCoolDown) {
            return
        }

        // The progress indicator replaces all action buttons until the socket response refreshes
        // the work state.
        checkProgressVisibility.set(View.VISIBLE)
        checkInVisibility.set(View.GONE)
        checkOutVisibility.set(View.GONE)
        awaySwitchVisibility.set(View.GONE)
        startBreakVisibility.set(View.GONE)
        stopBreakVisibility.set(View.GONE)

        SocketHelper.checkInWorkerManual()
    }

    fun checkOutManually() {
        if (checkCoolDown) {
            return
        }

        checkProgressVisibility.set(View.VISIBLE)
        checkInVisibility.set(View.GONE)
        checkOutVisibility.set(View.GONE)
        awaySwitchVisibility.set(View.GONE)
        startBreakVisibility.set(View.GONE)
        stopBreakVisibility.set(View.GONE)

        SocketHelper.checkOutWorkerManual()
    }

    /**
     * Returns (work milliseconds, break milliseconds) for today's logs. Open entries are counted
     * up to now. abs keeps reversed timestamps positive. Example: checkIn 1000000 and checkOut
     * 4600000 add 3600000 ms, one hour. Entries with a null checkIn throw inside runCatching and
     * are skipped. Statuses other than break or checked in are ignored.
     */
    fun getDailySummary(): Pair<Long, Long> {
        var workHours: Long = 0
        var breakTimes: Long = 0

        val now = GregorianCalendar()

        // Calendar.MONTH is zero-based (January = 0) and is passed as is.
        val todayLogs = DbHandler.get().getWorkLogFor(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        for (log in todayLogs) {
            when (log.statusId) {
                WorkState.ON_BREAK.code -> {
                    runCatching {
                        if ((log.checkOut == null) || (log.checkOut == 0L)) {
                            abs(System.currentTimeMillis() - log.checkIn!!)
                        } else {
                            abs(log.checkOut!! - log.checkIn!!)
                        }
                    }.onSuccess {
                        breakTimes += it
                    }
                }
                WorkState.CHECKED_IN.code,
                WorkState.CHECKED_IN_MANUALLY.code -> {
                    runCatching {
                        if ((log.checkOut == null) || (log.checkOut == 0L)) {
                            abs(System.currentTimeMillis() - log.checkIn!!)
                        } else {
                            abs(log.checkOut!! - log.checkIn!!)
                        }
                    }.onSuccess {
                        workHours += it
                    }
                }
            }
        }

        return Pair(workHours, breakTimes)
    }

    /**
     * The summary is read off the main thread and the result is delivered on Main. This only hands
     * the totals to CHECK_OUT; checkOutManually sends the actual request.
     */
    private fun startCheckOutManually() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                getDailySummary()
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    callback.onAction(MainAction.CHECK_OUT, it)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    callback.onAction(MainAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                }
            }
        }
    }

    fun startBreak(duration: Long) {
        if (checkCoolDown) {
            return
        }

        // The break progress indicator replaces every action button until the socket response
        // arrives.
        breakProgressVisibility.set(View.VISIBLE)
        startBreakVisibility.set(View.GONE)
        stopBreakVisibility.set(View.GONE)
        awaySwitchVisibility.set(View.GONE)
        checkInVisibility.set(View.GONE)
        checkOutVisibility.set(View.GONE)

        SocketHelper.startBreakWorker(duration)
    }

    private fun endBreakManually() {
        if (checkCoolDown) {
            return
        }

        breakProgressVisibility.set(View.VISIBLE)
        startBreakVisibility.set(View.GONE)
        stopBreakVisibility.set(View.GONE)
        awaySwitchVisibility.set(View.GONE)
        checkInVisibility.set(View.GONE)
        checkOutVisibility.set(View.GONE)

        SocketHelper.endBreakWorker()
    }

    private fun turnOffAway() {
        if (checkCoolDown) {
            return
        }

        breakProgressVisibility.set(View.GONE)
        startBreakVisibility.set(View.GONE)
        stopBreakVisibility.set(View.GONE)
        // This uses the check progress indicator, not the break one, while the absence is cleared.
        checkProgressVisibility.set(View.VISIBLE)
        checkInVisibility.set(View.GONE)
        checkOutVisibility.set(View.GONE)
        awaySwitchVisibility.set(View.GONE)

        // Both outcomes trigger UPDATE_WORK_STATE, so the hidden buttons are rebuilt even when
        // clearing the absence fails.
        launchIO {
            runCatching {
                // Passing null for both bounds clears the away period. The returned user is stored
                // so the away check in updateWorkState sees it.
                val response = Dao.setAbsence(null, null)
                DbHandler.get().saveUserData(response, true)
            }.onSuccess {
                withUI {
                    callback.onAction(MainAction.UPDATE_WORK_STATE)
                }
            }.onFailure {
                withUI {
                    callback.onAction(MainAction.UPDATE_WORK_STATE)
                }
            }
        }
    }

    fun checkCompanySites(db: DbHandler) {
        viewModelScope.launch(Dispatchers.IO) {
            val addresses = Dao.addressesLocal(db)
            // A null or empty site list hides the invite action. Otherwise it is shown only if at
            // least one site can invite.
            if (addresses.isNullOrEmpty()) {
                inviteActionVisibility.set(View.GONE)
            } else {
                val ableToInvite = addresses.filter { companySite ->
                    companySite.isAbleToInvite()
                }

                if (ableToInvite.isNotEmpty()) {
                    inviteActionVisibility.set(View.VISIBLE)
                } else {
                    inviteActionVisibility.set(View.GONE)
                }
            }
        }
    }

    /**
     * While set, manual check-in and check-out, break start and end, turning off away and QR scans
     * all return without doing anything, until restoreCoolDown clears it.
     */
    fun coolDown() {
        checkCoolDown = true
    }

    fun restoreCoolDown() {
        checkCoolDown = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_image -> callback.onAction(MainAction.SETTINGS)
            R.id.work_log_action -> callback.onAction(MainAction.WORK_LOG)
            R.id.work_log_break_start_background -> {
                // A break can only be requested while checked in, by QR or manually.
                if ((workState == WorkState.CHECKED_IN) || (workState == WorkState.CHECKED_IN_MANUALLY)) {
                    callback.onAction(MainAction.START_BREAK)
                }
            }
            R.id.work_log_work_start_background -> checkInManually()
            R.id.work_log_work_stop_background -> startCheckOutManually()
            R.id.work_log_work_away_background -> turnOffAway()
            R.id.work_log_break_stop_background -> endBreakManually()
            R.id.camera_hint_action -> callback.onAction(MainAction.CAMERA_HINT)
            R.id.colleagues_action -> callback.onAction(MainAction.COLLEAGUES)
            R.id.messages_action -> callback.onAction(MainAction.MESSAGES)
            R.id.guest_action -> callback.onAction(MainAction.GUESTS)
            R.id.send_invite_action -> callback.onAction(MainAction.SEND_INVITES)
            R.id.meetings_action -> callback.onAction(MainAction.MEETINGS)
            R.id.parking_action -> callback.onAction(MainAction.PARKING_CREATE_ACTION)
            R.id.parking_cancel_action -> callback.onAction(MainAction.PARKING_DELETE_ACTION)
            R.id.messages_error_label -> callback.onAction(MainAction.RELOAD_MESSAGES)
            R.id.meetings_error_label -> callback.onAction(MainAction.RELOAD_MEETINGS)
        }
    }
}
