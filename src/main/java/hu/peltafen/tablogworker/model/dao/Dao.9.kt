package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Reservation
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
import retrofit2.Response

class Dao {
    companion object {
        /**
         * These are held in the companion so they outlive any Dao instance, and each new request
         * overwrites the previous reference.
         */
        private var reserveParkingCall: Call<ResponseBody>? = null
        private var parkingReservationCall: Call<ResponseBody>? = null
    }

    /**
     * Returned in place of an error when the request was cancelled.
     */
    enum class Signal {
        CANCEL
    }

    /**
     * Returns Any: the parsed BaseResponse when its code is 0, Signal.CANCEL when the call was
     * cancelled, or whatever ErrorHandler.resolve gives. Callers must check the type. execute()
     * blocks, so this must run off the main thread.
     */
    fun reserveParking(date: String): Any {
        val data = HashMap<String, Any>()
        data["date"] = date
        reserveParkingCall = Injector.api.reserveParking("Bearer " + DbHandler().getToken(), data)

        val resolver = DaoResolver()
        // The call is kept in a local so the final catch checks the call this method started, even
        // if the shared field is reassigned meanwhile.
        val request = reserveParkingCall!!
        try {
            try {
                // Logging sits in its own empty catch so a failure to measure or log never stops
                // the request. An unknown length is -1, which logs as "-0.00 kB". For example,
                // 2048 bytes logs as "2.00 kB".
                val size = request.request().body?.contentLength() ?: 0L
                val method = request.request().method
                val path = request.request().url.toString()
                val mb = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $mb")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = request.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = request.request().method
                        val path = request.request().url.toString()
                        val mb = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $mb")
                    } catch (e: Exception) {
                    }
                    // string() consumes the body, so it can be read only once. Malformed JSON
                    // throws here, outside the inner try, and ends in the final catch as
                    // UNKNOWN_ERROR.
                    val rawJson = response.body()!!.string()
                    val result: BaseResponse = resolver.gson().fromJson(rawJson, object : TypeToken<BaseResponse>() {}.type)
                    return try {
                        // A code of 0 means success. Any other code is a server-side failure, even
                        // on HTTP 2xx, and the whole result is passed on.
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    // A successful status with no body is not treated as success.
                    return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                // For a non-2xx status, the code from the error body is reported when it parses. A
                // missing or unparsable body falls back to HTTP_ERROR with the raw response.
                return try  {
                    val rawJson = response.errorBody()!!.string()
                    val result: Error = resolver.gson().fromJson(rawJson, object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            // A cancelled call surfaces as an exception from execute(). isCanceled tells it apart
            // from real failures, so cancellation yields Signal.CANCEL rather than an error.
            return  if(request.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    fun reserveGuestParking(date: String, guestId: Long): Any {
        val data = HashMap<String, Any>()
        data["date"] = date
        data["guestId"] = guestId
        // This shares reserveParkingCall with reserveParking, so whichever of the two started last
        // is the one the field points to.
        reserveParkingCall = Injector.api.reserveGuestParking("Bearer " + DbHandler().getToken(), data)

        val resolver = DaoResolver()
        val request = reserveParkingCall!!
        try {
            try {
                val size = request.request().body?.contentLength() ?: 0L
                val method = request.request().method
                val path = request.request().url.toString()
                val mb = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $mb")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = request.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = request.request().method
                        val path = request.request().url.toString()
                        val mb = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $mb")
                    } catch (e: Exception) {
                    }
                    val rawJson = response.body()!!.string()
                    val result: BaseResponse = resolver.gson().fromJson(rawJson, object : TypeToken<BaseResponse>() {}.type)
                    return try {
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                return try  {
                    val rawJson = response.errorBody()!!.string()
                    val result: Error = resolver.gson().fromJson(rawJson, object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            return  if(request.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * This reads only the local database and makes no network call.
     */
    fun getReservations(db: DbHandler): ArrayList<Reservation> {
        return db.getReservations()
    }

    fun cancelReservation(reservationId: Long): Any {
        // The id is sent in string form, and the call is tracked separately from reservations so a
        // cancel does not replace a pending reservation call.
        parkingReservationCall = Injector.api.cancelReserveParking("Bearer " + DbHandler().getToken(), reservationId.toString())

        val resolver = DaoResolver()
        val request = parkingReservationCall!!
        try {
            try {
                val size = request.request().body?.contentLength() ?: 0L
                val method = request.request().method
                val path = request.request().url.toString()
                val mb = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $mb")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = request.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = request.request().method
                        val path = request.request().url.toString()
                        val mb = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $mb")
                    } catch (e: Exception) {
                    }
                    val rawJson = response.body()!!.string()
                    val result: BaseResponse = resolver.gson().fromJson(rawJson, object : TypeToken<BaseResponse>() {}.type)
                    return try {
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                return try  {
                    val rawJson = response.errorBody()!!.string()
                    val result: Error = resolver.gson().fromJson(rawJson, object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (e: Exception) {
            log("DaoResolver", e)
            return  if(request.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

}
