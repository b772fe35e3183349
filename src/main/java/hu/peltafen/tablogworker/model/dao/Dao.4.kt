package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.util.log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import okhttp3.ResponseBody

/**
 * Each method runs its request synchronously on the calling thread and returns Any: the parsed
 * BaseResponse on success, whatever ErrorHandler.resolve gives for a failure, or Signal.CANCEL.
 */
class Dao {

    /**
     * Returned instead of an error when the request failed because its call was cancelled, so
     * callers can tell an abort from a failure.
     */
    enum class Signal {
        CANCEL
    }


    /**
     * These slots are shared by every Dao instance, one per endpoint, and each new request
     * overwrites the previous reference.
     */
    companion object {
        private var meetingsMonthCall: Call<ResponseBody>? = null
        private var meetingCall: Call<ResponseBody>? = null
        private var meetingsSyncCall: Call<ResponseBody>? = null

    }

    fun meetingsMonth(year: Int, month: Int): Any {
        meetingsMonthCall = Injector.api.meetingsMonth("Bearer ${DbHandler().getToken()}", year, month)
        val resolver = DaoResolver()
        // A local copy keeps this request's call even if another request replaces the shared slot
        // meanwhile.
        val call = meetingsMonthCall!!
        try {
            // Logging is wrapped so it can never stop the request. An unknown length is -1, so the
            // log shows a small negative size. For example, 2048 bytes logs as "2.00 kB", with the
            // default locale's decimal separator.
            val requestLength = call.request().body?.contentLength() ?: 0L
            log(
                "DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", requestLength.toFloat() / 1024)}"
            )
        } catch (ignore: Exception) {}
        return try {
            // Blocks until the server answers. A network failure or cancellation throws here.
            val response = call.execute()
            if (response.isSuccessful) {
                when (response.body()) {
                    null -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    else -> {
                        try {
                            val responseLength = response.body()?.contentLength() ?: 0L
                            log(
                                "DaoResolver",
                                "Response  -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", responseLength.toFloat() / 1024)}"
                            )
                        } catch (ignore: Exception) {}
                        // string() consumes the body, so it is read only once here. Gson returns
                        // null for an empty body, and the !! turns that into an exception that the
                        // outer catch reports as UNKNOWN_ERROR.
                        val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(),
                            object : TypeToken<BaseResponse>() {}.type
                        )!!
                        try {
                            // A code of 0 is the only success value. Any other code passes the
                            // whole parsed result on as a server error.
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else result
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                }
            } else {
                // Non-2xx replies first try to read a structured Error. A missing or unparsable
                // error body falls back to HTTP_ERROR carrying the raw response.
                try {
                    resolver.gson()
                        .fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                        .let {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, it.code)
                        }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                // A cancelled call throws from execute(), so the cancel flag is checked to return
                // a signal rather than an error.
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Same flow as meetingsMonth, but for a single meeting and using its own shared call slot.
     */
    fun meeting(inviteId: Long): Any {
        meetingCall = Injector.api.meeting("Bearer ${DbHandler().getToken()}", inviteId)
        val resolver = DaoResolver()
        val call = meetingCall!!
        try {
            val requestLength = call.request().body?.contentLength() ?: 0L
            log(
                "DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", requestLength.toFloat() / 1024)}"
            )
        } catch (ignore: Exception) {}
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                when (response.body()) {
                    null -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    else -> {
                        try {
                            val responseLength = response.body()?.contentLength() ?: 0L
                            log(
                                "DaoResolver",
                                "Response  -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", responseLength.toFloat() / 1024)}"
                            )
                        } catch (ignore: Exception) {}
                        val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(),
                            object : TypeToken<BaseResponse>() {}.type
                        )!!
                        try {
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else result
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                }
            } else {
                try {
                    resolver.gson()
                        .fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                        .let {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, it.code)
                        }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Same flow as meetingsMonth. The request body is a map with the keys "id" and "eventId".
     */
    fun meetingSync(inviteId: Long, eventId: String): Any {
        val data = HashMap<String, Any>()
        data["id"] = inviteId
        data["eventId"] = eventId
        meetingsSyncCall = Injector.api.meetingSync("Bearer ${DbHandler().getToken()}", data)
        val resolver = DaoResolver()
        val call = meetingsSyncCall!!
        try {
            val requestLength = call.request().body?.contentLength() ?: 0L
            log(
                "DaoResolver",
                "Request -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", requestLength.toFloat() / 1024)}"
            )
        } catch (ignore: Exception) {
        }
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                when (response.body()) {
                    null -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    else -> {
                        try {
                            val responseLength = response.body()?.contentLength() ?: 0L
                            log(
                                "DaoResolver",
                                "Response  -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", responseLength.toFloat() / 1024)}"
                            )
                        } catch (ignore: Exception) {
                        }
                        val result = resolver.gson().fromJson<BaseResponse>(
                            response.body()!!.string(),
                            object : TypeToken<BaseResponse>() {}.type
                        )!!
                        try {
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else result
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    }
                }
            } else {
                try {
                    resolver.gson()
                        .fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                        .let {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, it.code)
                        }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

}
