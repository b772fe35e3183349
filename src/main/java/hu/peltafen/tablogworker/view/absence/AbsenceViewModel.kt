/*
 * Holds a user's away period as two GregorianCalendar fields, with two observable strings that
 * show the dates in dotted form. Each public method does its work through launchIO and then
 * reports to the given callback on the UI side through withUI, using AbsenceAction values.
 * loadAbsence fills the fields from the stored user, setAbsence stretches the chosen range to
 * whole days and saves it, and endAbsence saves null for both ends. The calendars are shared
 * mutable state, so setAbsence saves whatever they hold when it runs.
 */
package hu.peltafen.tablogworker.view.absence

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI
import java.util.Calendar
import java.util.GregorianCalendar

class AbsenceViewModel : ViewModel() {

    /**
     * Bound display text for the two dates; init sets both to empty so a bound view starts blank
     * rather than null.
     */
    val absenceStart = ObservableField<String>()
    val absenceEnd = ObservableField<String>()
    /**
     * Default to the current time until loadAbsence overwrites them or the caller changes them;
     * both are changed in place.
     */
    var absenceFrom = GregorianCalendar()
    var absenceTo = GregorianCalendar()

    init {
        absenceStart.set("")
        absenceEnd.set("")
    }

    fun loadAbsence(callback: IBaseCallback) {
        launchIO {
            // The !! turns a missing user into a thrown exception, so that case goes to onFailure
            // and reports false.
            runCatching { Dao.user()!! }
                .run {
                    onSuccess { user ->
                        withUI {
                            val start = user.awayFrom
                            val end = user.awayTo
                            // Null and 0 both count as no stored date, which leaves the calendar
                            // and its text unchanged.
                            if (start != null && start != 0L) {
                                absenceFrom.timeInMillis = user.awayFrom!!
                                absenceStart.set(TimeUtils.toDottedDate(absenceFrom.timeInMillis))
                            }
                            if (end != null && end != 0L) {
                                absenceTo.timeInMillis = user.awayTo!!
                                absenceEnd.set(TimeUtils.toDottedDate(absenceTo.timeInMillis))
                            }

                            // True only when both dates are present and non-zero; for example, a
                            // stored start with end 0 shows the start text but reports false.
                            callback.onAction(AbsenceAction.ABSENCE_UPDATE, start != null && end != null && start != 0L && end != 0L)
                        }
                    }
                    onFailure {
                        withUI {
                            callback.onAction(AbsenceAction.ABSENCE_UPDATE, false)
                        }
                    }
                }
        }
    }

    fun setAbsence(callback: IBaseCallback) {
        launchIO {
            runCatching {
                // Moves the start to the first moment of its day, 00:00:00.000, so the whole first
                // day is inside the range.
                absenceFrom.set(Calendar.HOUR_OF_DAY, absenceFrom.getActualMinimum(Calendar.HOUR_OF_DAY))
                absenceFrom.set(Calendar.MINUTE, absenceFrom.getActualMinimum(Calendar.MINUTE))
                absenceFrom.set(Calendar.SECOND, absenceFrom.getActualMinimum(Calendar.SECOND))
                absenceFrom.set(Calendar.MILLISECOND, absenceFrom.getActualMinimum(Calendar.MILLISECOND))

                // Moves the end to the last moment of its day, 23:59:59.999, so the last day is
                // included too.
                absenceTo.set(Calendar.HOUR_OF_DAY, absenceTo.getActualMaximum(Calendar.HOUR_OF_DAY))
                absenceTo.set(Calendar.MINUTE, absenceTo.getActualMaximum(Calendar.MINUTE))
                absenceTo.set(Calendar.SECOND, absenceTo.getActualMaximum(Calendar.SECOND))
                absenceTo.set(Calendar.MILLISECOND, absenceTo.getActualMaximum(Calendar.MILLISECOND))

                Dao.setAbsence(absenceFrom.timeInMillis, absenceTo.timeInMillis).let {
                    DbHandler.get().saveUserData(it, true)
                }
            }.run {
                onSuccess {
                    withUI {
                        // A null result from saveUserData means success; any other value is passed
                        // on as the ERROR payload before the failure action.
                        if (it == null)
                            callback.onAction(AbsenceAction.ABSENCE_SET_SUCCESS)
                        else {
                            callback.onAction(AbsenceAction.ERROR, it)
                            callback.onAction(AbsenceAction.ABSENCE_SET_FAILED)
                        }
                    }

                }
                // A thrown exception from the Dao or the database is reported as a generic unknown
                // error, then as a failure.
                onFailure {
                    withUI {
                        callback.onAction(AbsenceAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                        callback.onAction(AbsenceAction.ABSENCE_SET_FAILED)
                    }
                }
            }
        }
    }

    fun endAbsence(callback: IBaseCallback) {
        launchIO {
            runCatching {
                // Passes null for both ends; the result is handled the same way as in setAbsence.
                Dao.setAbsence(null, null).let {
                    DbHandler.get().saveUserData(it, true)
                }
            }.run {
                onSuccess {
                    withUI {
                        if (it == null)
                            callback.onAction(AbsenceAction.ABSENCE_SET_SUCCESS)
                        else {
                            callback.onAction(AbsenceAction.ERROR, it)
                            callback.onAction(AbsenceAction.ABSENCE_SET_FAILED)
                        }
                    }
                }
                onFailure {
                    withUI {
                        callback.onAction(AbsenceAction.ERROR, ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR))
                        callback.onAction(AbsenceAction.ABSENCE_SET_FAILED)
                    }
                }
            }
        }
    }
}
