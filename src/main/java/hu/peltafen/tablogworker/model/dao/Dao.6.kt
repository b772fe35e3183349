package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Call

object Dao {
    /**
     * Shared by editMeeting and deleteMeeting, so it always holds only the most recently started
     * of the two calls.
     */
    private var meetingsCall: Call<ResponseBody>? = null

    private var addressCall: Call<ResponseBody>? = null

    /**
     * Returns a BaseResponse on success, otherwise the result of ErrorHandler.resolve, or
     * Signal.CANCEL when the call was cancelled.
     */
    fun editMeeting(data: HashMap<String, Any>): Any {
        // The token is read from DbHandler on every call rather than passed in.
        meetingsCall = Injector.api.editMeeting("Bearer ${DbHandler().getToken()}", data)

        return meetingsCall!!.let { call ->
            val resolver = DaoResolver()
            // Failures in the size logging are swallowed so that logging never stops the request
            // from running.
            try {
                try {
                    // contentLength() can be -1 when the length is unknown, which prints as -0.00
                    // kB. For example, 2048 bytes prints as 2.00 kB.
                    val size = (call.request().body()?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method()} ${call.request().url()} -> ${
                            String.format(
                                "%.2f kB",
                                size
                            )
                        }"
                    )
                } catch (e: Exception) {
                    // Nothing
                }
                // execute() is synchronous and blocks the calling thread until the response
                // arrives or an exception is thrown.
                val response = call.execute()

                when {
                    response.isSuccessful -> {
                        when {
                            response.body() != null -> {
                                try {
                                    val size =
                                        (response.body()?.contentLength() ?: 0) / 1024f
                                    log(
                                        "DaoResolver",
                                        "Response  -> ${call.request().method()} ${call.request().url()} -> ${
                                            String.format(
                                                "%.2f kB",
                                                size
                                            )
                                        }"
                                    )
                                } catch (e: Exception) {
                                    // Nothing
                                }

                                // string() reads the body once and closes it, so the size is
                                // logged first. A parse failure here is outside the inner try and
                                // falls to the outer catch-all.
                                val body: BaseResponse = resolver.gson().fromJson(
                                    response.body()!!.string(),
                                    object : TypeToken<BaseResponse>() {}.type
                                )

                                try {
                                    when {
                                        // A successful HTTP status can still carry a non-zero
                                        // code, which is treated as a server error and passed the
                                        // whole body. Only code 0 returns the parsed BaseResponse.
                                        body.code != 0L -> ErrorHandler.resolve(
                                            ErrorEnum.SERVER_ERROR,
                                            body
                                        )
                                        else -> body
                                    }
                                } catch (e: Exception) {
                                    log("DaoResolver", e)
                                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                                }
                            }
                            else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                    else -> {
                        // Non-2xx responses are first read as an Error JSON. A missing or
                        // unparseable error body, including the !! failing, falls back to
                        // HTTP_ERROR with the raw response.
                        try {
                            val error =
                                resolver.gson().fromJson<Error>(
                                    response.errorBody()!!.string(),
                                    object : TypeToken<Error>() {}.type
                                )
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, error.code)
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                // A refused connection maps to -50003, an unresolvable host to -50004 and a
                // timeout to -50002.
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50003L
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50004L
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50002L
                )
            } catch (e: Exception) {
                log("DaoResolver", e)
                when {
                    // Only exceptions that reach this catch are checked for cancellation, so a
                    // cancelled call returns Signal.CANCEL instead of an error, letting callers
                    // ignore it.
                    call.isCanceled -> Signal.CANCEL
                    else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            }
        }
    }

    /**
     * Uses the same request, logging and error mapping as editMeeting, but stores its call in the
     * shared meetingsCall.
     */
    fun deleteMeeting(meetingId: Long): Any {
        meetingsCall = Injector.api.deleteMeeting("Bearer ${DbHandler().getToken()}", meetingId)

        // Any change to the response handling must also be made in editMeeting and addresses,
        // which repeat this logic.
        return meetingsCall!!.let { call ->
            val resolver = DaoResolver()
            try {
                try {
                    val size = (call.request().body()?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method()} ${call.request().url()} -> ${
                            String.format(
                                "%.2f kB",
                                size
                            )
                        }"
                    )
                } catch (e: Exception) {
                    // Nothing
                }
                val response = call.execute()

                when {
                    response.isSuccessful -> {
                        when {
                            response.body() != null -> {
                                try {
                                    val size =
                                        (response.body()?.contentLength() ?: 0) / 1024f
                                    log(
                                        "DaoResolver",
                                        "Response  -> ${call.request().method()} ${call.request().url()} -> ${
                                            String.format(
                                                "%.2f kB",
                                                size
                                            )
                                        }"
                                    )
                                } catch (e: Exception) {
                                    // Nothing
                                }

                                val body: BaseResponse = resolver.gson().fromJson(
                                    response.body()!!.string(),
                                    object : TypeToken<BaseResponse>() {}.type
                                )

                                try {
                                    when {
                                        body.code != 0L -> ErrorHandler.resolve(
                                            ErrorEnum.SERVER_ERROR,
                                            body
                                        )
                                        else -> body
                                    }
                                } catch (e: Exception) {
                                    log("DaoResolver", e)
                                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                                }
                            }
                            else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                    else -> {
                        try {
                            val error =
                                resolver.gson().fromJson<Error>(
                                    response.errorBody()!!.string(),
                                    object : TypeToken<Error>() {}.type
                                )
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, error.code)
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50003L
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50004L
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50002L
                )
            } catch (e: Exception) {
                log("DaoResolver", e)
                when {
                    call.isCanceled -> Signal.CANCEL
                    else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            }
        }
    }

    /**
     * Unlike the meeting methods, the caller supplies the token, and the call is kept in its own
     * addressCall.
     */
    fun addresses(token: String, companyId: Long): Any {
        addressCall = Injector.api.addresses("Bearer $token", companyId)

        return addressCall!!.let { call ->
            val resolver = DaoResolver()
            // The error mapping matches editMeeting, including the network codes and the
            // cancellation check.
            try {
                try {
                    val size = (call.request().body()?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method()} ${call.request().url()} -> ${
                            String.format(
                                "%.2f kB",
                                size
                            )
                        }"
                    )
                } catch (e: Exception) {
                    // Nothing
                }
                val response = call.execute()

                when {
                    response.isSuccessful -> {
                        when {
                            response.body() != null -> {
                                try {
                                    val size =
                                        (response.body()?.contentLength() ?: 0) / 1024f
                                    log(
                                        "DaoResolver",
                                        "Response  -> ${call.request().method()} ${call.request().url()} -> ${
                                            String.format(
                                                "%.2f kB",
                                                size
                                            )
                                        }"
                                    )
                                } catch (e: Exception) {
                                    // Nothing
                                }

                                val body: BaseResponse = resolver.gson().fromJson(
                                    response.body()!!.string(),
                                    object : TypeToken<BaseResponse>() {}.type
                                )

                                try {
                                    when {
                                        body.code != 0L -> ErrorHandler.resolve(
                                            ErrorEnum.SERVER_ERROR,
                                            body
                                        )
                                        else -> body
                                    }
                                } catch (e: Exception) {
                                    log("DaoResolver", e)
                                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                                }
                            }
                            else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                    else -> {
                        try {
                            val error =
                                resolver.gson().fromJson<Error>(
                                    response.errorBody()!!.string(),
                                    object : TypeToken<Error>() {}.type
                                )
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, error.code)
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50003L
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50004L
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, -50002L
                )
            } catch (e: Exception) {
                log("DaoResolver", e)
                when {
                    call.isCanceled -> Signal.CANCEL
                    else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            }
        }
    }

    /**
     * Reads the stored company sites from the local database only, without a network request.
     */
    fun addressesLocal(db: DbHandler): ArrayList<CompanySite> {
        return db.getCompanySites()
    }

    /**
     * Kept separate from the ErrorHandler results so callers can tell a deliberate cancellation
     * apart from a failure.
     */
    enum class Signal {
        CANCEL
    }
}
