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
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Blocking request helpers; each method runs its call on the calling thread. Results come back as
 * Any: the parsed BaseResponse on success, Signal.CANCEL after cancellation, or whatever
 * ErrorHandler.resolve returns.
 */
class Dao {
    companion object {
        /**
         * Held in the companion, so these references are shared by every Dao instance, and each
         * new request replaces the previous one.
         */
        private var vehicleCreateCall: Call<ResponseBody>? = null
        private var vehicleUpdateCall: Call<ResponseBody>? = null
        private var vehicleDeleteCall: Call<ResponseBody>? = null
    }

    /**
     * Returned in place of an error so callers can tell a cancelled call from a failed one.
     */
    enum class Signal {
        CANCEL
    }

    fun vehicleCreate(name: String, licencePlateNumber: String): Any {
        val data = hashMapOf<String, Any?>()
        data["name"] = name
        data["licencePlateNumber"] = licencePlateNumber

        // The token is read fresh from DbHandler on every request and sent as "Bearer <token>".
        vehicleCreateCall = Injector.getApi().vehicleCreate("Bearer ${DbHandler().getToken()}", data)

        val resolver = DaoResolver()
        val call = vehicleCreateCall!!
        try {
            try {
                // contentLength may throw, so size logging is isolated and never aborts the
                // request. A null body (e.g. delete) logs 0. For example, 2048 bytes logs "2.00
                // kB", and an unknown length of -1 logs a negative value.
                val size = call.request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
            } catch (t: Exception) {
                // Do nothing
            }
            val response = call.execute()
            return if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        // Reading the length does not consume the body, so string() below still
                        // sees the full content.
                        val size = response.body()?.contentLength() ?: 0L
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
                    } catch (t: Exception) {
                        // Do nothing
                    }
                    // Parsing sits outside the inner try, so malformed JSON reaches the outer
                    // Exception catch. If Gson returns null for an empty body, result.code throws
                    // inside the inner try and maps to UNKNOWN_ERROR.
                    val result: BaseResponse = resolver.gson().fromJson(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)
                    try {
                        // A zero code is success. Any other code passes the whole response to the
                        // handler.
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (t: Exception) {
                        log("DaoResolver", t)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    // A missing or non-JSON error body falls back to HTTP_ERROR carrying the raw
                    // response.
                    val result: Error = resolver.gson().fromJson(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (t: Exception) {
                    log("DaoResolver", t)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (t: ConnectException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (t: Exception) {
            log("DaoResolver", t)
            // A cancelled call surfaces as an exception, so isCanceled is what separates
            // Signal.CANCEL from a real failure. This catch must stay last, after the specific
            // network exceptions.
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Same flow as vehicleCreate, with the active flag added to the payload.
     */
    fun vehicleUpdate(name: String, licencePlateNumber: String, active: Boolean): Any {
        val data = hashMapOf<String, Any?>()
        data["name"] = name
        data["licencePlateNumber"] = licencePlateNumber
        data["active"] = active

        vehicleUpdateCall = Injector.getApi().vehicleUpdate("Bearer ${DbHandler().getToken()}", data)

        val resolver = DaoResolver()
        val call = vehicleUpdateCall!!
        try {
            try {
                val size = call.request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
            } catch (t: Exception) {
                // Do nothing
            }
            val response = call.execute()
            return if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = response.body()?.contentLength() ?: 0L
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
                    } catch (t: Exception) {
                        // Do nothing
                    }
                    val result: BaseResponse = resolver.gson().fromJson(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)
                    try {
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (t: Exception) {
                        log("DaoResolver", t)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    val result: Error = resolver.gson().fromJson(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (t: Exception) {
                    log("DaoResolver", t)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (t: ConnectException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (t: Exception) {
            log("DaoResolver", t)
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Same flow as vehicleCreate. The id is sent as its decimal string.
     */
    fun vehicleDelete(vehicleId: Long): Any {
        vehicleDeleteCall = Injector.getApi().vehicleDelete("Bearer ${DbHandler().getToken()}", vehicleId.toString())

        val resolver = DaoResolver()
        val call = vehicleDeleteCall!!
        try {
            try {
                val size = call.request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
            } catch (t: Exception) {
                // Do nothing
            }
            val response = call.execute()
            return if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = response.body()?.contentLength() ?: 0L
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024.0f)}")
                    } catch (t: Exception) {
                        // Do nothing
                    }
                    val result: BaseResponse = resolver.gson().fromJson(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)
                    try {
                        if (result.code != 0L) {
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                        } else {
                            result
                        }
                    } catch (t: Exception) {
                        log("DaoResolver", t)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    val result: Error = resolver.gson().fromJson(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (t: Exception) {
                    log("DaoResolver", t)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (t: ConnectException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
        } catch (t: Exception) {
            log("DaoResolver", t)
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

}
