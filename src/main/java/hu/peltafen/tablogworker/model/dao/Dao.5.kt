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

class Dao {
    companion object {
        /**
         * Shared by every Dao instance. Each field holds only the most recent call of its kind and
         * is overwritten by the next request of that kind.
         */
        private var messagesCall: Call<ResponseBody>? = null
        private var messageCall: Call<ResponseBody>? = null
        private var meetingsCall: Call<ResponseBody>? = null
    }

    // Returned instead of an error when a failed call had been cancelled.
    enum class Signal {
        CANCEL
    }

    /**
     * Returns the parsed BaseResponse on success, Signal.CANCEL if the call was cancelled, or
     * otherwise whatever ErrorHandler.resolve returns. Callers must check the type.
     */
    fun messages(page: Int) : Any {
        val api = Injector.api
        // The companyId!! sits outside the try, so a missing company id throws to the caller
        // instead of becoming an error value.
        messagesCall = api.messages( "Bearer ${DbHandler().token}", DbHandler.get().companyId!!, page)
        val resolver = DaoResolver()
        val call = messagesCall!!

        return try {
            try {
                // Size logging is wrapped on its own so it never aborts the request. A request
                // without a body logs 0; for example, 2048 bytes logs "2.00 kB".
                val s: Long = call.request().body()?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
            } catch (ignore: Exception) { }

            // This is a synchronous call that blocks the calling thread until a response or an
            // exception arrives.
            val response = call.execute()
            if (response.isSuccessful) {
                var s: Long
                if (response.body()!= null) {
                    try {
                        // Only contentLength is read here, because string() below consumes the
                        // body and it cannot be read twice.
                        s = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
                    } catch (ignore: Exception) { }
                    // A parse failure or a null result here is not caught by the inner try. It
                    // falls through to the general catch and becomes UNKNOWN_ERROR.
                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)!!
                    try {
                        // A code of 0 means success. Any other code is reported as SERVER_ERROR
                        // together with the whole response.
                        if (result.code != 0L) ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result) else result
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    // For a non-2xx status, the server's error code is used when the error body
                    // parses. A missing or unparsable body falls back to HTTP_ERROR with the raw
                    // response.
                    val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                }
                catch(e: Exception) {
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

        } catch(e: Exception) {
            log("DaoResolver", e)
            // An exception from a call cancelled while running is reported as a Signal rather than
            // as an error, so callers can ignore it quietly.
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    fun message(messageId: Long) : Any {
        val api = Injector.api
        messageCall = api.message( "Bearer ${DbHandler().token}", messageId)
        val resolver = DaoResolver()
        val call = messageCall!!

        return try {
            try {
                val s: Long = call.request().body()?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
            } catch (ignore: Exception) { }

            val response = call.execute()
            if (response.isSuccessful) {
                var s: Long
                if (response.body()!= null) {
                    try {
                        s = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
                    } catch (ignore: Exception) { }
                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)!!
                    try {
                        if (result.code != 0L) ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result) else result
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                }
                catch(e: Exception) {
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

        } catch(e: Exception) {
            log("DaoResolver", e)
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    fun setMessageRead(id: Long, modified: Long) {
        DbHandler.get().setMessageRead(id, modified)
    }

    fun isMessageRead(id: Long, modified: Long): Boolean = DbHandler.get().isMessageRead(id, modified)

    /**
     * The map is passed to the API unchanged.
     */
    fun createMeeting(data: HashMap<String, Any>) : Any {
        val api = Injector.api
        meetingsCall = api.createMeeting( "Bearer ${DbHandler().token}", data)
        val resolver = DaoResolver()
        val call = meetingsCall!!

        return try {
            try {
                val s: Long = call.request().body()?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
            } catch (ignore: Exception) { }
            val response = call.execute()
            if (response.isSuccessful) {
                var s: Long
                if (response.body()!= null) {
                    try {
                        s = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method()} ${call.request().url().toString()} -> ${String.format("%.2f kB", (s / 1024.0f))}")
                    } catch (ignore: Exception) { }

                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<BaseResponse>() {}.type)!!
                    try {
                        if (result.code != 0L) ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result) else result
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                }
            } else {
                try {
                    val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                }
                catch(e: Exception) {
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

        } catch(e: Exception) {
            log("DaoResolver", e)
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }
}
