package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Vehicle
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

/**
 * Each network method here blocks on Retrofit's execute() and returns Any. It returns the parsed
 * BaseResponse when the server reports code 0, Signal.CANCEL when the call was canceled, and
 * otherwise whatever ErrorHandler.resolve yields, so callers must check the type.
 */
class Dao {

    /**
     * Returned in place of an error so a canceled call can be told apart from a real failure.
     */
    enum class Signal {
        CANCEL
    }

    /**
     * These fields are shared by every Dao instance. Each request overwrites its field, so only
     * the latest call of each kind is held here.
     */
    companion object {
        private var vehicleMeCall: Call<ResponseBody>? = null

        private var vehicleCall: Call<ResponseBody>? = null

        private var absenceCall: Call<ResponseBody>? = null
    }

    /**
     * Both keys are always present in the map, even when the value is null.
     */
    fun setAbsence(start: Long?, end: Long?): Any {
        val data = hashMapOf<String, Any?>(
                "awayFrom" to start,
                "awayTo" to end
        )

        // The token is read from the database on every call, so a changed token applies from the
        // next request on.
        absenceCall = Injector.api.absence("Bearer " + DbHandler().getToken(), data)

        return absenceCall!!.run {

            try {
                // Logging is best-effort and never stops the request. A request with no body logs
                // 0, and 2048 bytes logs "2.00 kB". An unknown length of -1 logs as "-0.00 kB".
                val requestSize = request().body()?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                // Synchronous: this blocks the calling thread until a response arrives or an
                // exception is thrown.
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            // The size is read before string() below, because string() consumes
                            // the body and can only run once.
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }

                        val body = response.body()!!.string()
                        // An empty body makes fromJson return null, so the !! throws. Malformed
                        // JSON throws too. Both fall to the outer generic catch and become
                        // UNKNOWN_ERROR.
                        val result = DaoResolver().gson().fromJson<BaseResponse>(body, object : TypeToken<BaseResponse>() {}.type)!!

                        return try {
                            // A 2xx reply can still carry a failure: any non-zero code is treated
                            // as a server error.
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else
                                result

                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }

                    } else
                        return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                } else {
                    return try {
                        // The server's own error code is preferred. If the error body is missing
                        // or can't be parsed, the raw HTTP response is passed on instead.
                        val body = response.errorBody()!!.string()
                        val result = DaoResolver().gson().fromJson<Error>(body, object : TypeToken<Error>() {}.type)!!
                        ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)

                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                    }
                }

            } catch (e: ConnectException) {
                // Each network failure maps to its own fixed code. These catches must stay ahead
                // of the generic Exception catch, because the first matching catch wins.
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)

            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)

            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)

            } catch (e: Exception) {
                // This also catches parse failures from the success branch, since only the code
                // check has its own try.
                log("DaoResolver", e)
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * This reads from the local database only; no request is made.
     */
    fun getVehicles(db: DbHandler): ArrayList<Vehicle> {
        return db.getVehicles()
    }

    /**
     * Same flow as setAbsence, for the vehicle without an id.
     */
    fun vehicle(): Any {
        vehicleMeCall = Injector.api.vehicle("Bearer " + DbHandler().getToken())

        return vehicleMeCall!!.run {

            try {
                val requestSize = request().body()?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }

                        val body = response.body()!!.string()
                        val result = DaoResolver().gson().fromJson<BaseResponse>(body, object : TypeToken<BaseResponse>() {}.type)!!

                        return try {
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else
                                result

                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }

                    } else
                        return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                } else {
                    return try {
                        val body = response.errorBody()!!.string()
                        val result = DaoResolver().gson().fromJson<Error>(body, object : TypeToken<Error>() {}.type)!!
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
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    fun vehicle(vehicleId: Long): Any {
        // The id is sent as its decimal string.
        vehicleCall = Injector.api.vehicle("Bearer " + DbHandler().getToken(), vehicleId.toString())

        return vehicleCall!!.run {

            try {
                val requestSize = request().body()?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method()} ${request().url()} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }

                        val body = response.body()!!.string()
                        val result = DaoResolver().gson().fromJson<BaseResponse>(body, object : TypeToken<BaseResponse>() {}.type)!!

                        return try {
                            if (result.code != 0L)
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            else
                                result

                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }

                    } else
                        return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                } else {
                    return try {
                        val body = response.errorBody()!!.string()
                        val result = DaoResolver().gson().fromJson<Error>(body, object : TypeToken<Error>() {}.type)!!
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
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }
}
