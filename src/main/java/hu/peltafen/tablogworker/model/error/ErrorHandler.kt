/*
 * Turns an error category plus an optional detail value into an Error that holds a localized
 * message and a numeric code. resolve first picks a branch by the ErrorEnum category, then matches
 * the detail by equality and reads the message text through the application's resources. In the
 * local, server and database categories, a detail that no case recognises goes back into resolve
 * as UNKNOWN_ERROR, and that branch makes no further call, so the recursion stops after one step.
 * Two server cases also send local broadcasts, and the door-open case reads the ongoing work log
 * from DbHandler to choose between two messages.
 */
package hu.peltafen.tablogworker.model.error

import android.content.Intent
import androidx.annotation.StringRes

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.util.sendLocalBroadcast

/**
 * Holds no fields of its own: each message is looked up at call time, so a result depends only on
 * the inputs, the current resources and, for the door case, the stored work log.
 */
object ErrorHandler {

    /**
     * The detail is matched with equals against Long constants; an Int detail, such as a literal
     * -10010, is taken as the Long of the same value. Some server cases send a broadcast, so
     * resolving is not free of side effects.
     */
    fun resolve(
        code: ErrorEnum,
        error: Any? = null,
    ): Error {
        // The parameter is shadowed, so every branch below sees the widened value, including the
        // recursive fallbacks. Only Int is widened; a Short, a Byte or a String reaches the
        // matching unchanged and equals no Long constant.
        val error = if (error is Int) error.toLong() else error
        when (code) {
            // This is the end point of every fallback. A String detail becomes the whole message.
            // A Long is appended to the generic text, so a detail of 42 gives "<error_99999 text>
            // - (42)". Null or any other type gets the generic text alone, and the code is always
            // UNKNOWN_ERROR.
            ErrorEnum.UNKNOWN_ERROR -> {
                return when (error) {
                    is String -> Error(error, UNKNOWN_ERROR)
                    is Long -> Error("${string(R.string.error_99999)} - ($error)", UNKNOWN_ERROR)
                    else -> Error(string(R.string.error_99999), UNKNOWN_ERROR)
                }
            }

            ErrorEnum.LOCAL_ERROR -> {
                // Each case pairs one constant with its message and echoes the same constant as
                // the code, so callers can compare Error.code against the constant they passed in.
                return when (error) {
                    LOCAL_EMPTY_EMAIL -> Error(string(R.string.error_10001), LOCAL_EMPTY_EMAIL)

                    LOCAL_MALFORMED_EMAIL -> Error(
                        string(R.string.error_10002),
                        LOCAL_MALFORMED_EMAIL
                    )

                    LOCAL_EMPTY_PASSWORD -> Error(
                        string(R.string.error_10003),
                        LOCAL_EMPTY_PASSWORD
                    )

                    LOCAL_INVALID_PASSWORD -> Error(
                        string(R.string.error_10021),
                        LOCAL_INVALID_PASSWORD
                    )

                    LOCAL_EMPTY_FIRST_NAME -> Error(
                        string(R.string.error_10004),
                        LOCAL_EMPTY_FIRST_NAME
                    )

                    LOCAL_EMPTY_LAST_NAME -> Error(
                        string(R.string.error_10005),
                        LOCAL_EMPTY_LAST_NAME
                    )

                    LOCAL_EMPTY_PHONE_NUMBER -> Error(
                        string(R.string.error_10006),
                        LOCAL_EMPTY_PHONE_NUMBER
                    )

                    LOCAL_PASSWORD_MISMATCH -> Error(
                        string(R.string.error_10007),
                        LOCAL_PASSWORD_MISMATCH
                    )

                    LOCAL_PROFILE_IMAGE_PROCESS_ERROR -> Error(
                        string(R.string.error_10008),
                        LOCAL_PROFILE_IMAGE_PROCESS_ERROR
                    )

                    LOCAL_EMPTY_OLD_PASSWORD -> Error(
                        string(R.string.error_10009),
                        LOCAL_EMPTY_OLD_PASSWORD
                    )

                    LOCAL_INACTIVE_USER -> Error(
                        string(R.string.error_10010),
                        LOCAL_INACTIVE_USER
                    )

                    LOCAL_EMPTY_COMPANY -> Error(
                        string(R.string.error_10011),
                        LOCAL_EMPTY_COMPANY
                    )

                    LOCAL_CAMERA_PERMANENTLY_DISABLED -> Error(
                        string(R.string.error_10012),
                        LOCAL_CAMERA_PERMANENTLY_DISABLED
                    )

                    LOCAL_CAMERA_RATIONAL -> Error(
                        string(R.string.error_10013),
                        LOCAL_CAMERA_RATIONAL
                    )

                    LOCAL_NO_NEXT_PAGE -> Error(
                        string(R.string.error_10014),
                        LOCAL_NO_NEXT_PAGE
                    )

                    LOCAL_NO_PARTICIPANTS -> Error(
                        string(R.string.error_10015),
                        LOCAL_NO_PARTICIPANTS
                    )

                    LOCAL_EMPTY_TITLE -> Error(
                        string(R.string.error_10016),
                        LOCAL_EMPTY_TITLE
                    )

                    LOCAL_EMPTY_MESSAGE -> Error(
                        string(R.string.error_10017),
                        LOCAL_EMPTY_MESSAGE
                    )

                    LOCAL_CORRUPTED_COMPANY_DATA -> Error(
                        string(R.string.error_10018),
                        LOCAL_CORRUPTED_COMPANY_DATA
                    )

                    LOCAL_CORRUPTED_USER_DATA -> Error(
                        string(R.string.error_10019),
                        LOCAL_CORRUPTED_USER_DATA
                    )

                    LOCAL_ALREADY_ADDED_GUEST -> Error(
                        string(R.string.error_10020),
                        LOCAL_ALREADY_ADDED_GUEST
                    )

                    LOCAL_CALENDAR_PERMANENTLY_DISABLED -> Error(
                        string(R.string.error_10023),
                        LOCAL_CALENDAR_PERMANENTLY_DISABLED
                    )

                    LOCAL_CALENDAR_RATIONAL -> Error(
                        string(R.string.error_10024),
                        LOCAL_CALENDAR_RATIONAL
                    )

                    LOCAL_CALENDAR_FETCH_ERROR -> Error(
                        string(R.string.error_10025),
                        LOCAL_CALENDAR_FETCH_ERROR
                    )

                    LOCAL_CALENDAR_NO_SETUP -> Error(
                        string(R.string.error_10025),
                        LOCAL_CALENDAR_NO_SETUP
                    )

                    // The COMPANY_ constants are matched only under LOCAL_ERROR. If one is passed
                    // with NETWORK_ERROR it falls to the generic network message, and under
                    // SERVER_ERROR or DB_ERROR it falls to UNKNOWN_ERROR.
                    COMPANY_EMPTY_ERROR -> Error(
                        string(R.string.error_60001),
                        COMPANY_EMPTY_ERROR
                    )

                    COMPANY_MISSING_LOGO_ERROR -> Error(
                        string(R.string.error_60002),
                        COMPANY_MISSING_LOGO_ERROR
                    )

                    COMPANY_UNAVAILABLE_LOGO_ERROR -> Error(
                        string(R.string.error_60003),
                        COMPANY_UNAVAILABLE_LOGO_ERROR
                    )

                    COMPANY_MISSING_P_COLOR_ERROR -> Error(
                        string(R.string.error_60006),
                        COMPANY_MISSING_P_COLOR_ERROR
                    )

                    COMPANY_MISSING_S_COLOR_ERROR -> Error(
                        string(R.string.error_60007),
                        COMPANY_MISSING_S_COLOR_ERROR
                    )

                    else -> return resolve(code = ErrorEnum.UNKNOWN_ERROR, error = error)
                }
            }

            // Three known network details get their own message and keep their own constant as the
            // code. Every other detail, null included, collapses to the generic message with code
            // NETWORK_ERROR.
            ErrorEnum.NETWORK_ERROR -> {
                return when (error) {
                    NETWORK_TIMEOUT_ERROR -> {
                        Error(message = string(R.string.error_50002), code = NETWORK_TIMEOUT_ERROR)
                    }

                    NETWORK_CONNECTION_ERROR -> {
                        Error(
                            message = string(R.string.error_50003),
                            code = NETWORK_CONNECTION_ERROR
                        )
                    }

                    NETWORK_UNKNOWN_HOST_ERROR -> {
                        Error(
                            message = string(R.string.error_50004),
                            code = NETWORK_UNKNOWN_HOST_ERROR
                        )
                    }

                    else -> {
                        // The detail is printed through a string template, so a Long 503 gives
                        // "<error_50001 text> - 503" and a null detail prints as the text "null".
                        Error(message = "${string(R.string.error_50001)} - $error", code = NETWORK_ERROR)
                    }
                }
            }

            ErrorEnum.HTTP_ERROR -> {
                // This builds exactly the same message shape and code as the network fallback
                // above. A caller therefore cannot tell an HTTP_ERROR result from an unmatched
                // network one by its code, only by the detail text it carries.
                return Error(message = "${string(R.string.error_50001)} - $error", code = NETWORK_ERROR)
            }

            ErrorEnum.SERVER_ERROR -> {
                // Here the when is a statement rather than an expression, so each case must return
                // on its own; the door case relies on non-local returns from inside runCatching.
                when (error) {
                    SERVER_INVALID_CREDENTIALS -> {
                        return Error(
                            string(R.string.error_1002),
                            SERVER_INVALID_CREDENTIALS
                        )
                    }

                    SERVER_EXISTING_USER -> {
                        return Error(
                            string(R.string.error_1003),
                            SERVER_EXISTING_USER
                        )
                    }

                    SERVER_INTERNAL_ERROR -> {
                        return Error(
                            string(R.string.error_1),
                            SERVER_INTERNAL_ERROR
                        )
                    }

                    SERVER_INVALID_PARAMS -> {
                        return Error(
                            string(R.string.error_10),
                            SERVER_INVALID_PARAMS
                        )
                    }

                    SERVER_UNAUTHORIZED -> {
                        // The broadcast goes out before the Error is built. Every resolve call
                        // with this detail sends another broadcast, so resolving the same failure
                        // twice notifies receivers twice.
                        sendLocalBroadcast(
                            context = TabLogWorkerApp.Companion.app,
                            intent = Intent(EXPIRED_SESSION_ACTION)
                        )
                        return Error(
                            string(R.string.error_20),
                            SERVER_UNAUTHORIZED
                        )
                    }

                    SERVER_INACTIVE_USER -> {
                        // This works the same way as the unauthorized case above: a side effect
                        // first and then the Error, with a new broadcast on each call.
                        sendLocalBroadcast(
                            context = TabLogWorkerApp.Companion.app,
                            intent = Intent(INACTIVE_USER_ACTION)
                        )
                        return Error(
                            string(R.string.error_1103),
                            SERVER_INACTIVE_USER
                        )
                    }

                    SERVER_CHECK_TOKEN_ERROR -> {
                        return Error(
                            string(R.string.error_4002),
                            SERVER_CHECK_TOKEN_ERROR
                        )
                    }

                    SERVER_ENTRY_NOT_ALLOWED_ERROR -> {
                        return Error(
                            string(R.string.error_4003),
                            SERVER_ENTRY_NOT_ALLOWED_ERROR
                        )
                    }

                    SERVER_ENTRY_NOT_FOUND_ERROR -> {
                        return Error(
                            string(R.string.error_5001),
                            SERVER_ENTRY_NOT_FOUND_ERROR
                        )
                    }

                    SERVER_ENTRY_DIFFERENT_COMPANY_ERROR -> {
                        return Error(
                            string(R.string.error_5002),
                            SERVER_ENTRY_DIFFERENT_COMPANY_ERROR
                        )
                    }

                    SERVER_DOOR_CANNOT_OPEN_ERROR -> {
                        // runCatching is inline, so the two returns inside the block leave resolve
                        // directly. getOrElse runs only if something throws first: DbHandler.get()
                        // failing, ongoingWorkLog being null or not a WorkLog so the cast throws,
                        // or the resource lookup throwing.
                        return runCatching {
                            // The cast to a non-null WorkLog throws on null; that is how a missing
                            // ongoing work log ends up in the getOrElse fallback.
                            val workLog = DbHandler.get().ongoingWorkLog as WorkLog
                            val checkIn = workLog.checkIn
                            val checkOut = workLog.checkOut

                            // A still open manual check-in gets its own message
                            if (
                                checkIn != null
                                && checkIn != 0L
                                && (checkOut == null || checkOut == 0L)
                                && workLog.isManualCheckIn
                            ) {
                                // Example: checkIn 1000, checkOut 0 and isManualCheckIn true give
                                // error_5003_2. With checkOut 2000, checkIn 0, or a check-in that
                                // is not manual, the next return gives error_5003 instead.
                                return Error(
                                    string(R.string.error_5003_2),
                                    SERVER_DOOR_CANNOT_OPEN_ERROR
                                )
                            }

                            return Error(
                                string(R.string.error_5003),
                                SERVER_DOOR_CANNOT_OPEN_ERROR
                            )
                        }.getOrElse {
                            // A failure while reading the work log gives the general door message
                            // with the same code. The caller sees the same kind of Error either
                            // way; only the message variant depends on the stored state.
                            Error(
                                string(R.string.error_5003),
                                SERVER_DOOR_CANNOT_OPEN_ERROR
                            )
                        }
                    }

                    SERVER_ENTRY_EXISTS_ERROR -> {
                        return Error(
                            string(R.string.error_5004),
                            SERVER_ENTRY_EXISTS_ERROR
                        )
                    }

                    SERVER_NO_MORE_PARKING_SLOTS -> {
                        return Error(
                            string(R.string.error_7001),
                            SERVER_NO_MORE_PARKING_SLOTS
                        )
                    }

                    SERVER_ALREADY_RESERVED_PARKING -> {
                        return Error(
                            string(R.string.error_7002),
                            SERVER_ALREADY_RESERVED_PARKING
                        )
                    }

                    else -> return resolve(code = ErrorEnum.UNKNOWN_ERROR, error = error)
                }
            }

            // Database details map one to one onto their messages with the constant echoed as the
            // code. Anything unmatched, including null, goes to UNKNOWN_ERROR, which yields the
            // bare generic text for null.
            ErrorEnum.DB_ERROR -> {
                return when (error) {
                    DB_USER_DATA_SAVE_ERROR -> Error(
                        string(R.string.error_20001),
                        DB_USER_DATA_SAVE_ERROR
                    )

                    DB_USER_DATA_GET_ERROR -> Error(
                        string(R.string.error_20002),
                        DB_USER_DATA_GET_ERROR
                    )

                    DB_TOKEN_GET_ERROR -> Error(
                        string(R.string.error_20003),
                        DB_TOKEN_GET_ERROR
                    )

                    DB_WORK_LOG_GET_ERROR -> Error(
                        string(R.string.error_20004),
                        DB_WORK_LOG_GET_ERROR
                    )

                    DB_COLLEAGUE_DATA_SAVE_ERROR -> Error(
                        string(R.string.error_20005),
                        DB_COLLEAGUE_DATA_SAVE_ERROR
                    )

                    DB_COLLEAGUE_STATE_DATA_SAVE_ERROR -> Error(
                        string(R.string.error_20006),
                        DB_COLLEAGUE_STATE_DATA_SAVE_ERROR
                    )

                    DB_COLLEAGUE_DATA_GET_ERROR -> Error(
                        string(R.string.error_20007),
                        DB_COLLEAGUE_DATA_GET_ERROR
                    )

                    else -> return resolve(code = ErrorEnum.UNKNOWN_ERROR, error = error)
                }
            }
        }
    }

    /**
     * Every message goes through the application object's resources, so each lookup uses the
     * resource configuration current at that call. The application instance must be reachable
     * through TabLogWorkerApp.Companion.app before resolve is first used.
     */
    private fun string(@StringRes resId: Int): String = TabLogWorkerApp.Companion.app.resources.getString(resId)

}
