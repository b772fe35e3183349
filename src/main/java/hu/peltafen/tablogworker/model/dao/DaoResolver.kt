/*
 * Runs a Retrofit call synchronously and reduces its outcome to one Any value. On success it is
 * the parsed response. On a server, HTTP, network or unknown failure it is whatever
 * ErrorHandler.resolve returns. For a cancelled call it is Dao.Signal.CANCEL. Sizes are logged
 * before and after execution, and a successful body is parsed with gson() into the reified type T.
 */
package hu.peltafen.tablogworker.model.dao

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_UNKNOWN_HOST_ERROR
import hu.peltafen.tablogworker.util.log

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import retrofit2.Call

@PublishedApi internal const val TAG = "DaoResolver"

class DaoResolver {
    /**
     * Builds a new Gson on every call, with HTML escaping turned off so serialised strings keep
     * characters such as < and & as they are.
     */
    fun gson(): Gson {
        return GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    /**
     * T is reified so the anonymous TypeToken below carries the caller's concrete response type to
     * Gson. Any exception the inner handlers do not match ends in the outermost catch, including a
     * Gson parse failure or a failed cast of the parsed body.
     */
    inline fun <reified T : BaseResponse> resolve(call: Call<ResponseBody>): Any {
        try {
            try {
                val requestSize = call.request().body?.contentLength() ?: 0
                val method = call.request().method
                val url = call.request().url.toString()
                // Bytes are shown as kilobytes with two decimals; for example, 2048 bytes gives
                // 2.00 kB.
                val size = String.format("%.2f kB", requestSize / 1024.0f)

                log(TAG, "Request -> $method $url -> $size")
            } catch (exception: Exception) {
                // Size logging must never break the request
            }

            try {
                val response = call.execute()

                return if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            val responseSize = response.body()?.contentLength() ?: 0
                            val method = call.request().method
                            val url = call.request().url.toString()
                            val size = String.format("%.2f kB", responseSize / 1024.0f)

                            log(TAG, "Response  -> $method $url -> $size")
                        } catch (exception: Exception) {
                            // Size logging must never break the response handling
                        }

                        val json = response.body()!!.string()
                        val result = gson().fromJson(json, object : TypeToken<T>() {}.type) as BaseResponse

                        try {
                            // A 2xx response can still carry a non-zero code, which is reported as
                            // a server error along with the parsed object. A body without a code
                            // field keeps the default 0 and counts as success.
                            if (result.code != 0L) {
                                ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                            } else {
                                result
                            }
                        } catch (exception: Exception) {
                            log(TAG, exception)

                            ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                        }
                    } else {
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    try {
                        // If errorBody is null or is not valid JSON for Error, the catch below
                        // falls back to an HTTP error and passes it the raw response.
                        val error = response.errorBody()!!.string()
                        val result = gson().fromJson(error, object : TypeToken<Error>() {}.type) as Error

                        ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                    } catch (exception: Exception) {
                        log(TAG, exception)

                        ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                    }
                }
            } catch (exception: ConnectException) {
                log(TAG, exception)

                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
            } catch (exception: UnknownHostException) {
                log(TAG, exception)

                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
            } catch (exception: SocketTimeoutException) {
                log(TAG, exception)

                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
            }
        } catch (exception: Exception) {
            log(TAG, exception)

            // A cancelled call fails with an exception that lands here, so cancellation is
            // returned as a signal rather than as an error.
            return if (call.isCanceled) {
                Dao.Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }
}
