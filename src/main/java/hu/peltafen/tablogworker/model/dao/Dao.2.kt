package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.util.log
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Both methods return a BaseResponse on success, Signal.CANCEL when the call was cancelled, or the
 * result of ErrorHandler.resolve otherwise.
 */
object Dao {

    /**
     * This holds the most recent refresh call, and each new request overwrites it.
     */
    private var refreshUserCall: Call<ResponseBody>? = null

    private var editProfileCall: Call<ResponseBody>? = null

    enum class Signal {
        CANCEL
    }

    fun editProfile(
        id: Long,
        email: String,
        firstname: String,
        lastname: String,
        position: String,
        phoneNumber: String,
        file: File?,
        deletePicture: Boolean,
        vehicles: ArrayList<String>?,
        pass: String?,
        oldPass: String?
    ): Any {
        val multiBuilder = MultipartBody.Builder()
        multiBuilder.setType(MultipartBody.FORM)

        multiBuilder.addFormDataPart("id", id.toString())
        multiBuilder.addFormDataPart("email", email.trim())
        multiBuilder.addFormDataPart("firstname", firstname.trim())
        multiBuilder.addFormDataPart("lastname", lastname.trim())
        multiBuilder.addFormDataPart("position", position.trim())
        multiBuilder.addFormDataPart("phoneNumber", phoneNumber.trim())
        multiBuilder.addFormDataPart("deletePicture", deletePicture.toString())

        // runCatching absorbs the NPE for a null list and the out-of-range error for a short one.
        // A null or empty list sends no vehicle parts, one entry sends only firstVehicle, and
        // entries past the second are ignored.
        runCatching { vehicles!![0] }.onSuccess {
            multiBuilder.addFormDataPart("firstVehicle", it)
        }

        runCatching { vehicles!![1] }.onSuccess {
            multiBuilder.addFormDataPart("secondVehicle", it)
        }

        file?.let {
            // The part's filename is the absolute path, and the content type is always image/jpeg
            // whatever the file holds.
            multiBuilder.addFormDataPart("file", it.absolutePath, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }

        // Both passwords are sent only when pass and oldPass are both non-null. If either is
        // missing, neither part is sent.
        pass?.let {
            oldPass?.let {
                multiBuilder.addFormDataPart("password", pass.trim())
                multiBuilder.addFormDataPart("oldPassword", oldPass.trim())
            }
        }

        // The token is read again on every request and sent as a Bearer header.
        editProfileCall = Injector.api.editProfile("Bearer ${DbHandler().token}", multiBuilder.build())
        val resolver = DaoResolver()

        editProfileCall!!.let { call ->
            try {
                // A failure while logging never stops the request. The size is shown in kB, so
                // 2048 bytes logs "2.00 kB" and a request without a body logs "0.00 kB".
                try {
                    val size = call.request().body?.contentLength() ?: 0L

                    log(tag = "DaoResolver", msg = "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                }
                catch (ignored: Exception) {}
            } catch (e: java.net.ConnectException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (e: java.net.UnknownHostException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (e: java.net.SocketTimeoutException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
            }

            try {
                try {
                    // This blocks the calling thread until the reply arrives. A Call can be
                    // executed only once, so each method builds a new one.
                    val response = call.execute()

                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            try {
                                val size = body.contentLength()

                                log(tag = "DaoResolver", msg = "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                            }
                            catch (ignored: Exception) {}

                            // body.string() consumes the body, so it can be read only once. An
                            // empty body parses to null, and the result.code access below then
                            // throws and yields UNKNOWN_ERROR.
                            val result = resolver.gson().fromJson<BaseResponse>(body.string(), object : TypeToken<BaseResponse>() {}.type)

                            return try {
                                // A 2xx reply still counts as a failure unless its code is 0.
                                if (result.code != 0L) {
                                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                                }
                                else {
                                    result
                                }
                            } catch (e: Exception) {
                                log(tag = "DaoResolver", e = e)
                                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                            }
                        } ?: return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                    else {
                        try {
                            // A null error body fails the !! check and an unparsable one throws.
                            // Either way the catch falls back to HTTP_ERROR with the raw response.
                            val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)

                            return ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                        } catch (e: Exception) {
                            log(tag = "DaoResolver", e = e)

                            return ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                } catch (e: java.net.ConnectException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
                } catch (e: java.net.UnknownHostException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
                } catch (e: java.net.SocketTimeoutException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
                }
            } catch (e: Exception) {
                log(tag = "DaoResolver", e = e)
                // Any other failure lands here, including malformed JSON from the success branch.
                // A call that was cancelled returns Signal.CANCEL instead of an error, so callers
                // can tell cancellation apart from failure.
                return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * This follows the same request, logging and error mapping as editProfile, but sends no form
     * body.
     */
    fun refreshUser(): Any {
        refreshUserCall = Injector.api.refreshUser("Bearer ${DbHandler().token}")
        val resolver = DaoResolver()

        refreshUserCall!!.let { call ->
            try {
                try {
                    val size = call.request().body?.contentLength() ?: 0L

                    log(tag = "DaoResolver", msg = "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                }
                catch (ignored: Exception) {}
            } catch (e: java.net.ConnectException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (e: java.net.UnknownHostException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (e: java.net.SocketTimeoutException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
            }

            try {
                try {
                    val response = call.execute()

                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            try {
                                val size = body.contentLength()

                                log(tag = "DaoResolver", msg = "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                            }
                            catch (ignored: Exception) {}

                            val result = resolver.gson().fromJson<BaseResponse>(body.string(), object : TypeToken<BaseResponse>() {}.type)

                            return try {
                                if (result.code != 0L) {
                                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result)
                                }
                                else {
                                    result
                                }
                            } catch (e: Exception) {
                                log(tag = "DaoResolver", e = e)
                                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                            }
                        } ?: return ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                    else {
                        try {
                            val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)

                            return ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                        } catch (e: Exception) {
                            log(tag = "DaoResolver", e = e)

                            return ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                } catch (e: java.net.ConnectException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50003L)
                } catch (e: java.net.UnknownHostException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50004L)
                } catch (e: java.net.SocketTimeoutException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, -50002L)
                }
            } catch (e: Exception) {
                log(tag = "DaoResolver", e = e)
                return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }
}
