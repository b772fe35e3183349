/*
 * Turns requests to the Retrofit API from Injector into typed results for the rest of the app, and
 * reads a few locally stored lists through DbHandler. Most remote methods build a Call whose
 * header is "Bearer " plus the stored token and keep that Call in a private field of this object.
 * They then either hand it to DaoResolver.resolve or run the same steps inline: execute it
 * synchronously, log request and response sizes, and parse the JSON with DaoResolver's Gson. Each
 * returns Any: the parsed BaseResponse subtype on success, the value of ErrorHandler.resolve on a
 * server, HTTP or network failure, or Signal.CANCEL for a cancelled call.
 */
package hu.peltafen.tablogworker.model.dao

import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.Vehicle
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.data.response.MeetingResponse
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.data.response.MessageResponse
import hu.peltafen.tablogworker.model.data.response.MessagesResponse
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_UNKNOWN_HOST_ERROR
import hu.peltafen.tablogworker.util.log
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Being a Kotlin object, Dao is one instance per process, so its Call fields are shared by every
 * thread that calls it. No method here synchronizes access to them, so a second call to the same
 * endpoint overwrites the stored reference while the first may still be running.
 */
object Dao {
    /**
     * Private to Dao, so it does not clash with the TAG declared in DaoResolver.
     */
    private const val TAG = "Dao"

    /**
     * CANCEL is returned instead of an error whenever a call fails with an exception and
     * Call.isCanceled is true, so callers can tell a cancelled request from a real failure; it is
     * the enum's single constant.
     */
    enum class Signal { CANCEL }

    /**
     * Holds the latest subscribe Call; each subscribeAsync replaces it.
     */
    private var subscribeCall: Call<ResponseBody>? = null
    /**
     * Runs in the background: enqueue returns at once and the request proceeds off the calling
     * thread, so the caller gets no result back. auth is passed through exactly as given, with no
     * "Bearer " prefix added here, unlike most methods below.
     */
    fun subscribeAsync(auth: String, token: String) {
        val data = HashMap<String, String>()
        data["deviceToken"] = token
        // Locale.getDefault().language is the lowercase language code of the device locale, for
        // example "hu" for a Hungarian locale or "en" for English, so the server gets the current
        // language together with the device token.
        data["language"] = Locale.getDefault().language
        subscribeCall = Injector.getApi().subscribe(auth, data)
        subscribeCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Holds the latest unsubscribe Call; only unsubscribe assigns it.
     */
    private var unsubscribeCall: Call<ResponseBody>? = null
    /**
     * Unlike subscribeAsync, this one returns the value of DaoResolver.resolve to the caller,
     * parsed as plain BaseResponse. The map carries only deviceToken, without the language that
     * subscribe sends.
     */
    fun unsubscribe(auth: String, token: String): Any? {
        val data = HashMap<String, String>()
        data["deviceToken"] = token
        unsubscribeCall = Injector.getApi().unsubscribe(auth, data)
        // The !! holds because the field was set on the previous line, and no code in this object
        // ever assigns null back to these fields.
        return DaoResolver().resolve<BaseResponse>(unsubscribeCall!!)
    }

    /**
     * Holds the latest profile setup Call, replaced on each profileSetup.
     */
    private var profileSetupCall: Call<ResponseBody>? = null
    /**
     * Builds a multipart form for profile setup in which every text field is trimmed before it is
     * added, so a position of "  Manager  " is sent as "Manager". The id is sent as its decimal
     * text, e.g. 17L becomes "17". The reply is parsed as UserResponse by DaoResolver.resolve.
     */
    fun profileSetup(
        id: Long, email: String, password: String, firstname: String, lastname: String,
        position: String, phoneNumber: String, file: File?, vehicles: ArrayList<String>? = null
    ): Any? {
        // MultipartBody.FORM sets the content type to multipart/form-data, which the server needs
        // in order to read the parts added below as form fields.
        val requestBody = MultipartBody.Builder()
        requestBody.setType(MultipartBody.FORM)

        requestBody.addFormDataPart("id", id.toString())
        requestBody.addFormDataPart("email", email.trim())
        // Unlike editProfile, the password is always part of this form, and no old password is
        // sent with it.
        requestBody.addFormDataPart("password", password.trim())
        requestBody.addFormDataPart("firstname", firstname.trim())
        requestBody.addFormDataPart("lastname", lastname.trim())
        requestBody.addFormDataPart("position", position.trim())
        requestBody.addFormDataPart("phoneNumber", phoneNumber.trim())
        // Missing vehicles are simply left out of the form
        runCatching { vehicles!![0] }.onSuccess { requestBody.addFormDataPart("firstVehicle", it) }
        // Index 1 is tried separately from index 0, so a one-element list yields only
        // firstVehicle, and elements after index 1 are never sent. A null list makes !! throw
        // inside runCatching, and that is caught just like an index out of range.
        runCatching { vehicles!![1] }.onSuccess { requestBody.addFormDataPart("secondVehicle", it) }

        // The file part uses the file's absolute path as its filename and is always labelled
        // image/jpeg, whatever the file holds. asRequestBody reads the file only when the body is
        // written, so the file must still exist when the request goes out.
        file?.let {
            requestBody.addFormDataPart("file", it.absolutePath, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }

        // The token is read from DbHandler at the moment of the call, so whatever token is stored
        // then is the one sent.
        profileSetupCall = Injector.getApi().profileSetup("Bearer " + DbHandler().getToken(), requestBody.build())
        // The result is whatever DaoResolver.resolve produces for a UserResponse target: the
        // parsed object, an error value or a cancel signal.
        return DaoResolver().resolve<UserResponse>(profileSetupCall!!)
    }


    /**
     * Holds the latest refreshUser Call; no other method writes it.
     */
    private var refreshUserCall: Call<ResponseBody>? = null

    /**
     * Holds the latest editProfile Call; no other method writes it.
     */
    private var editProfileCall: Call<ResponseBody>? = null


    /**
     * Sends the edited profile as a multipart form and parses the reply as UserResponse, running
     * the whole request flow inline instead of through DaoResolver.resolve. vehicles, pass and
     * oldPass may be null, and each is then left out. The result is the parsed UserResponse, an
     * ErrorHandler.resolve value or Signal.CANCEL.
     */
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
        // Boolean.toString gives lowercase "true" or "false", and that text is the form value the
        // server receives.
        multiBuilder.addFormDataPart("deletePicture", deletePicture.toString())

        runCatching { vehicles!![0] }.onSuccess {
            multiBuilder.addFormDataPart("firstVehicle", it)
        }

        // With vehicles = [A, B, C], firstVehicle=A and secondVehicle=B are added and C is
        // dropped; with an empty list or a null list neither part is added.
        runCatching { vehicles!![1] }.onSuccess {
            multiBuilder.addFormDataPart("secondVehicle", it)
        }

        file?.let {
            multiBuilder.addFormDataPart("file", it.absolutePath, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }

        // The password parts are added only when both pass and oldPass are non-null. For example
        // pass "new" with oldPass null sends neither, so a new password never goes out without the
        // old one. Both are trimmed, so leading or trailing spaces in a password are not sent.
        pass?.let {
            oldPass?.let {
                multiBuilder.addFormDataPart("password", pass.trim())
                multiBuilder.addFormDataPart("oldPassword", oldPass.trim())
            }
        }

        // The Call is stored in the shared field before it is used; the local resolver below is
        // only used for its Gson instance, not for resolve.
        editProfileCall = Injector.api.editProfile("Bearer ${DbHandler().token}", multiBuilder.build())
        val resolver = DaoResolver()

        // let binds the just-assigned, non-null Call to a local name, so the code below keeps
        // working on this request even if another thread replaces the field.
        editProfileCall!!.let { call ->
            try {
                // Request logging is best-effort: the inner catch swallows any exception from
                // contentLength or formatting, so logging can never stop the request from being
                // sent.
                try {
                    val size = call.request().body?.contentLength() ?: 0L

                    // contentLength is in bytes, so 1536 bytes prints as 1.50 kB. String.format
                    // uses the default locale, so a device with a Hungarian locale prints 1,50 kB.
                    log(tag = "DaoResolver", msg = "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                }
                catch (ignored: Exception) {}
            } catch (e: java.net.ConnectException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
            } catch (e: java.net.UnknownHostException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
            } catch (e: java.net.SocketTimeoutException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
            }

            try {
                // The network exceptions are caught before the general Exception on the outer try,
                // because ConnectException, UnknownHostException and SocketTimeoutException are
                // all IOExceptions that a catch-all placed first would absorb. Each maps to
                // NETWORK_ERROR with its own detail constant.
                try {
                    // execute blocks the calling thread until the reply arrives or fails, so
                    // callers must not run this on a thread that has to stay responsive. A
                    // Retrofit Call can be executed only once, which is why every invocation
                    // builds a new Call.
                    val response = call.execute()

                    // isSuccessful is true for HTTP status codes 200 to 299; any other status,
                    // such as 401 or 500, goes to the error-body branch below.
                    if (response.isSuccessful) {
                        // Retrofit gives a null body for 204 and 205 replies, and such a success
                        // reaches the elvis branch and is reported as UNKNOWN_ERROR.
                        response.body()?.let { body ->
                            try {
                                val size = body.contentLength()

                                // This reads the same request data as the request log, so request
                                // and response lines for one call show the same method and URL.
                                log(tag = "DaoResolver", msg = "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                            }
                            catch (ignored: Exception) {}

                            // string() reads and closes the body, so it can be consumed only once.
                            // Gson builds a UserResponse, typed here as BaseResponse so that its
                            // code can be checked. For empty text Gson returns null, result.code
                            // below then throws, and the catch turns that into UNKNOWN_ERROR.
                            val result = resolver.gson().fromJson<BaseResponse>(body.string(), object : TypeToken<UserResponse>() {}.type)

                            return try {
                                // A zero code means success; any other code is handed to
                                // ErrorHandler as SERVER_ERROR together with the whole response
                                // object, even inside an HTTP 2xx reply. For example code 0
                                // returns the UserResponse itself, while code 5 returns
                                // ErrorHandler's value.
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
                            // For a non-2xx status the error body is parsed as Error and only its
                            // code is passed on. A null error body (through !!), malformed JSON or
                            // an empty body that gives a null Error all throw here, and the method
                            // falls back to HTTP_ERROR with the raw response.
                            val result = resolver.gson().fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)

                            return ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                        } catch (e: Exception) {
                            log(tag = "DaoResolver", e = e)

                            // HTTP_ERROR receives the whole Response rather than a code, because
                            // no server error code could be read in this branch.
                            return ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                } catch (e: java.net.ConnectException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
                } catch (e: java.net.UnknownHostException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
                } catch (e: java.net.SocketTimeoutException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
                }
            } catch (e: Exception) {
                // Everything else thrown by execute or by parsing ends here. execute on a
                // cancelled Call fails with an IOException, so isCanceled is checked to return
                // Signal.CANCEL instead of an error in that case.
                log(tag = "DaoResolver", e = e)
                return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Fetches the current user with only the stored token and parses the reply as UserResponse.
     * Its flow matches editProfile step for step, so a change to how replies are handled in one
     * usually needs the same change here and in the other inline methods.
     */
    fun refreshUser(): Any {
        refreshUserCall = Injector.api.refreshUser("Bearer ${DbHandler().token}")
        val resolver = DaoResolver()

        refreshUserCall!!.let { call ->
            try {
                try {
                    // When the request has no body, the elvis gives 0 and the log shows 0.00 kB.
                    val size = call.request().body?.contentLength() ?: 0L

                    log(tag = "DaoResolver", msg = "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                }
                catch (ignored: Exception) {}
            } catch (e: java.net.ConnectException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
            } catch (e: java.net.UnknownHostException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
            } catch (e: java.net.SocketTimeoutException) {
                log(tag = "DaoResolver", e = e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
            }

            try {
                try {
                    // A failure while connecting surfaces here as an exception, not as an
                    // unsuccessful Response; only replies that actually arrive reach the
                    // isSuccessful test.
                    val response = call.execute()

                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            try {
                                val size = body.contentLength()

                                log(tag = "DaoResolver", msg = "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", size / 1024f)}")
                            }
                            catch (ignored: Exception) {}

                            // Parsing sits outside the try just below, so a JsonSyntaxException
                            // from malformed JSON in a successful reply skips the code check. The
                            // outermost catch handles it instead, ending as UNKNOWN_ERROR or
                            // CANCEL.
                            val result = resolver.gson().fromJson<BaseResponse>(body.string(), object : TypeToken<UserResponse>() {}.type)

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

                            // Only the numeric code of the parsed Error reaches ErrorHandler here,
                            // unlike the success branch, which passes the whole object.
                            return ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                        } catch (e: Exception) {
                            log(tag = "DaoResolver", e = e)

                            return ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                        }
                    }
                } catch (e: java.net.ConnectException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
                } catch (e: java.net.UnknownHostException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
                } catch (e: java.net.SocketTimeoutException) {
                    log(tag = "DaoResolver", e = e)
                    return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
                }
            } catch (e: Exception) {
                log(tag = "DaoResolver", e = e)
                // The cancel check runs only after an exception; a call cancelled after its reply
                // was already read still returns its normal result.
                return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Sends the API requests and resolves each response into a result,
     * an error or a cancel signal.
     */

    private var colleaguesCall: Call<ResponseBody>? = null
    /**
     * meetingsCall is written by meetings, createMeeting, editMeeting and deleteMeeting, so it
     * refers to whichever of these was started last.
     */
    private var meetingsCall: Call<ResponseBody>? = null

    /**
     * Requests one page of colleagues for the stored company. companyId!! is evaluated before any
     * request exists and outside any try, so a missing company id throws NullPointerException
     * straight to the caller instead of returning an error value.
     */
    fun colleagues(page: Int): Any {
        // let only scopes the api value; the return inside the lambda leaves colleagues itself
        // because let is inline.
        Injector.api.let { api ->
            val call = api.colleagues("Bearer ".plus(DbHandler().token), DbHandler.get().companyId!!, page)
            colleaguesCall = call
            // The local call, not the field, is handed to resolve, so a later write to
            // colleaguesCall cannot change which request is resolved here.
            return DaoResolver().resolve<ColleaguesResponse>(call)
        }
    }

    /**
     * Shares colleaguesCall with the paged overload, so each overload replaces the reference
     * stored by the other.
     */
    fun colleagues(): Any {
        Injector.api.let { api ->
            // -1 requests the list without paging
            val call = api.colleagues("Bearer ".plus(DbHandler().token), DbHandler.get().companyId!!, -1)
            colleaguesCall = call
            return DaoResolver().resolve<ColleaguesResponse>(call)
        }
    }

    /**
     * date defaults to null and is passed to the API method unchanged; the reply is parsed as
     * MeetingsResponse.
     */
    fun meetings(date: Long? = null): Any {
        val call = Injector.api.meetings("Bearer ".plus(DbHandler().token), date)
        meetingsCall = call
        return DaoResolver().resolve<MeetingsResponse>(call)
    }



    /**
     * meetingsMonthCall, meetingCall and meetingsSyncCall each belong to one method, unlike the
     * shared meetingsCall.
     */
    private var meetingsMonthCall: Call<ResponseBody>? = null
    private var meetingCall: Call<ResponseBody>? = null
    private var meetingsSyncCall: Call<ResponseBody>? = null


    /**
     * Fetches the meetings of one month inline rather than through DaoResolver.resolve, and parses
     * the reply into the same MeetingsResponse type that meetings uses. year and month go to the
     * API as given, and neither is range-checked here.
     */
    fun meetingsMonth(year: Int, month: Int): Any {
        meetingsMonthCall = Injector.api.meetingsMonth("Bearer ${DbHandler().getToken()}", year, month)
        val resolver = DaoResolver()
        val call = meetingsMonthCall!!
        // Request logging has its own try outside the main one, so a logging failure cannot change
        // the result.
        try {
            // requestLength.toFloat() / 1024 gives kilobytes, e.g. 512 bytes prints as 0.50 kB.
            val requestLength = call.request().body?.contentLength() ?: 0L
            log(
                "DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${java.lang.String.format("%.2f kB", requestLength.toFloat() / 1024)}"
            )
        } catch (ignore: Exception) {}
        // The try is an expression, and the last value in each branch becomes the method's result,
        // so this method needs no return statements.
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                // A successful reply without a body gives UNKNOWN_ERROR. The else branch calls
                // body() again and gets the same object back, so the null test still holds there.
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
                        // The !! turns a null from Gson (empty body text) into a
                        // NullPointerException, which escapes the inner try and is caught by the
                        // last catch below, giving UNKNOWN_ERROR unless the call was cancelled.
                        val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(),
                            object : TypeToken<MeetingsResponse>() {}.type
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
                    // Because of the !! here, an empty error body throws inside this try and
                    // becomes HTTP_ERROR rather than a SERVER_ERROR without a code.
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
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Loads one meeting by invite id and parses it as MeetingResponse. Apart from the API method
     * and the target type, its handling matches meetingsMonth, including the !! after parsing.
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
            // A thrown IOException from a cancelled or failed call skips all the branches below
            // and goes to the catches at the end.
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
                            object : TypeToken<MeetingResponse>() {}.type
                        )!!
                        try {
                            if (result.code != 0L)
                                // A non-zero code in a 2xx reply is reported as SERVER_ERROR with
                                // the parsed MeetingResponse attached, not as a meeting.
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
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Sends the invite id and an eventId in one map; the id is boxed as a Long inside
     * HashMap<String, Any>. The reply is parsed as plain BaseResponse, so a successful caller gets
     * only the code-bearing base object.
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
                        // Plain BaseResponse is enough because only the code is used; a code of 0
                        // returns this object to the caller.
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
                            // Both a failed sync and a failed meeting fetch reach ErrorHandler
                            // with the same SERVER_ERROR kind, told apart only by the code the
                            // server sent.
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, it.code)
                        }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            when {
                call.isCanceled -> Signal.CANCEL
                else -> ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }


    /**
     * messagesCall and messageCall are kept apart, so loading a list page does not replace the
     * reference to a single-message request.
     */
    private var messagesCall: Call<ResponseBody>? = null
    private var messageCall: Call<ResponseBody>? = null

    /**
     * Fetches one page of messages for the stored company; as in colleagues, a null companyId
     * throws before the try is entered. Here the logging try sits inside the main try, but its own
     * catch still swallows any logging error.
     */
    fun messages(page: Int) : Any {
        val api = Injector.api
        messagesCall = api.messages( "Bearer ${DbHandler().token}", DbHandler.get().companyId!!, page)
        val resolver = DaoResolver()
        val call = messagesCall!!

        return try {
            try {
                // size is declared Long, so the elvis default 0 is widened to 0L; 2048 bytes
                // prints as 2.00 kB.
                val size: Long = call.request().body?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
            } catch (ignore: Exception) { }

            val response = call.execute()
            if (response.isSuccessful) {
                var size: Long
                // A success without a body falls to the else branch below and returns
                // UNKNOWN_ERROR.
                if (response.body()!= null) {
                    try {
                        size = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
                    } catch (ignore: Exception) { }
                    // Parsed as MessagesResponse; a null parse result is handled as in
                    // meetingsMonth, through the !! and the final catch.
                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<MessagesResponse>() {}.type)!!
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
                    // The parsed Error is discarded after its code is read; nothing else from the
                    // error body reaches the caller.
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                }
                catch(e: Exception) {
                    log("DaoResolver", e)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (e: ConnectException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

        } catch(e: Exception) {
            log("DaoResolver", e)
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Fetches one message by id and parses it as MessageResponse. Read state is not touched here;
     * setMessageRead and isMessageRead handle it through DbHandler only.
     */
    fun message(messageId: Long) : Any {
        val api = Injector.api
        messageCall = api.message( "Bearer ${DbHandler().token}", messageId)
        val resolver = DaoResolver()
        val call = messageCall!!

        return try {
            try {
                val size: Long = call.request().body?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
            } catch (ignore: Exception) { }

            // messageId was already placed into the Call by the API method, so execute only sends
            // what was built above.
            val response = call.execute()
            if (response.isSuccessful) {
                var size: Long
                if (response.body()!= null) {
                    try {
                        size = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
                    } catch (ignore: Exception) { }
                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<MessageResponse>() {}.type)!!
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
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

        } catch(e: Exception) {
            log("DaoResolver", e)
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Stores the read mark in the local database and sends no request; both id and modified are
     * passed on unchanged.
     */
    fun setMessageRead(id: Long, modified: Long) {
        DbHandler.get().setMessageRead(id, modified)
    }

    /**
     * Reads from DbHandler.get() only, with id and modified passed unchanged, so no network access
     * or token is involved.
     */
    fun isMessageRead(id: Long, modified: Long): Boolean = DbHandler.get().isMessageRead(id, modified)

    /**
     * Sends the caller's map unchanged as the new meeting and parses the reply as InviteResponse.
     * The Call goes into meetingsCall, so starting a create replaces the reference held for any
     * earlier meetings, edit or delete call.
     */
    fun createMeeting(data: HashMap<String, Any>) : Any {
        val api = Injector.api
        val call = api.createMeeting( "Bearer ${DbHandler().token}", data)
        meetingsCall = call
        val resolver = DaoResolver()

        return try {
            try {
                val size: Long = call.request().body?.contentLength() ?: 0
                log("DaoResolver", "Request -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
            } catch (ignore: Exception) { }
            val response = call.execute()
            if (response.isSuccessful) {
                var size: Long
                if (response.body()!= null) {
                    try {
                        size = response.body()?.contentLength() ?: 0
                        log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url.toString()} -> ${String.format("%.2f kB", (size / 1024.0f))}")
                    } catch (ignore: Exception) { }

                    // InviteResponse is the success type for createMeeting, editMeeting and
                    // deleteMeeting alike.
                    val result = resolver.gson().fromJson<BaseResponse>(response.body()!!.string(), object : TypeToken<InviteResponse>() {}.type)!!
                    try {
                        if (result.code != 0L) ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result) else result
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
                    }
                } else {
                    // A successful create with no body is still reported as an error, because the
                    // caller needs the parsed InviteResponse.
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
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

        } catch(e: Exception) {
            log("DaoResolver", e)
            if (call.isCanceled) {
                Signal.CANCEL
            } else {
                ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Holds the latest addresses Call; only addresses assigns it.
     */
    private var addressCall: Call<ResponseBody>? = null

    /**
     * Sends the edited meeting map as given, with the same flow as createMeeting written with
     * nested when blocks. newCall is a local non-null Call, so no !! is needed.
     */
    fun editMeeting(data: HashMap<String, Any>): Any {
        val newCall = Injector.api.editMeeting("Bearer ${DbHandler().getToken()}", data)
        meetingsCall = newCall

        // return newCall.let makes the value of the try expression inside the lambda the method's
        // result.
        return newCall.let { call ->
            val resolver = DaoResolver()
            try {
                try {
                    // The division happens before formatting: a Long length divided by 1024f gives
                    // a Float, so a 3072-byte body gives 3.0 and prints 3.00 kB.
                    val size = (call.request().body?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method} ${call.request().url} -> ${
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

                // The outer when splits on HTTP success and the inner one on whether a body came
                // back, giving the same three outcomes as the if/else versions above.
                when {
                    response.isSuccessful -> {
                        when {
                            response.body() != null -> {
                                try {
                                    val size =
                                        (response.body()?.contentLength() ?: 0) / 1024f
                                    log(
                                        "DaoResolver",
                                        "Response  -> ${call.request().method} ${call.request().url} -> ${
                                            String.format(
                                                "%.2f kB",
                                                size
                                            )
                                        }"
                                    )
                                } catch (e: Exception) {
                                    // Nothing
                                }

                                // Declaring body as non-null BaseResponse means a null from Gson
                                // (empty text) fails either at this assignment or at body.code
                                // below, and both paths end as UNKNOWN_ERROR unless the call was
                                // cancelled.
                                val body: BaseResponse = resolver.gson().fromJson(
                                    response.body()!!.string(),
                                    object : TypeToken<InviteResponse>() {}.type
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
                            // Only the error code is passed on; a server reply with a parsable
                            // Error always becomes SERVER_ERROR, never HTTP_ERROR.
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
                    ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR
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
     * Deletes by meetingId and expects an InviteResponse back, storing its Call in meetingsCall as
     * well. The id goes to the API method as a Long, while vehicleDelete and cancelReservation
     * pass their ids as strings.
     */
    fun deleteMeeting(meetingId: Long): Any {
        val newCall = Injector.api.deleteMeeting("Bearer ${DbHandler().getToken()}", meetingId)
        meetingsCall = newCall

        return newCall.let { call ->
            val resolver = DaoResolver()
            try {
                try {
                    val size = (call.request().body?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method} ${call.request().url} -> ${
                            String.format(
                                "%.2f kB",
                                size
                            )
                        }"
                    )
                } catch (e: Exception) {
                    // Nothing
                }
                // Network exceptions thrown here skip the when and go to the typed catches below.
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
                                        "Response  -> ${call.request().method} ${call.request().url} -> ${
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
                                    object : TypeToken<InviteResponse>() {}.type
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
                    ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR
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
     * Lists company sites for companyId using the token given by the caller rather than the stored
     * one, and parses the reply as CompanySiteResponse. With token abc123 the header becomes
     * "Bearer abc123".
     */
    fun addresses(token: String, companyId: Long): Any {
        addressCall = Injector.api.addresses("Bearer $token", companyId)

        // The !! holds because addressCall was assigned on the previous line.
        return addressCall!!.let { call ->
            val resolver = DaoResolver()
            try {
                try {
                    val size = (call.request().body?.contentLength() ?: 0) / 1024f
                    log(
                        "DaoResolver",
                        "Request -> ${call.request().method} ${call.request().url} -> ${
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
                                        "Response  -> ${call.request().method} ${call.request().url} -> ${
                                            String.format(
                                                "%.2f kB",
                                                size
                                            )
                                        }"
                                    )
                                } catch (e: Exception) {
                                    // Nothing
                                }

                                // CompanySiteResponse is the parse target, so a successful caller
                                // gets the sites wrapped in that type, not the ArrayList that
                                // addressesLocal returns.
                                val body: BaseResponse = resolver.gson().fromJson(
                                    response.body()!!.string(),
                                    object : TypeToken<CompanySiteResponse>() {}.type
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
                    ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR
                )
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR
                )
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorHandler.resolve(
                    ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR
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
     * Reads from the DbHandler the caller passes in and sends no request; the caller picks the
     * handler instance, unlike the network methods, which create their own.
     */
    fun addressesLocal(db: DbHandler): ArrayList<CompanySite> {
        return db.getCompanySites()
    }


    /**
     * vehicleMeCall belongs to the no-argument vehicle() and vehicleCall to vehicle(vehicleId), so
     * the two overloads do not overwrite each other.
     */
    private var vehicleMeCall: Call<ResponseBody>? = null

    private var vehicleCall: Call<ResponseBody>? = null

    /**
     * absenceCall is assigned only by setAbsence.
     */
    private var absenceCall: Call<ResponseBody>? = null

    /**
     * Sends the absence range as awayFrom and awayTo; either may be null, and nulls go into the
     * map as they are. The reply is parsed as UserResponse, so a successful caller gets that type
     * back.
     */
    fun setAbsence(start: Long?, end: Long?): Any {
        val data = hashMapOf<String, Any?>(
                "awayFrom" to start,
                "awayTo" to end
        )

        absenceCall = Injector.api.absence("Bearer " + DbHandler().getToken(), data)

        // run makes the Call the receiver, so request(), execute() and isCanceled below all refer
        // to absenceCall's Call. The explicit returns leave setAbsence itself because run is
        // inline.
        return absenceCall!!.run {

            try {
                val requestSize = request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method} ${request().url} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                // A second execute on this same Call would throw, but each setAbsence builds a
                // fresh Call above, so this runs once per request.
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method} ${request().url} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }

                        // The body text is read once into body; a second string() would fail
                        // because the first call closes the stream.
                        val body = response.body()!!.string()
                        val result = DaoResolver().gson().fromJson<BaseResponse>(body, object : TypeToken<UserResponse>() {}.type)!!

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
                        // A 4xx or 5xx reply whose error body parses as Error becomes SERVER_ERROR
                        // with that code; the fallbacks match editProfile's.
                        val result = DaoResolver().gson().fromJson<Error>(body, object : TypeToken<Error>() {}.type)!!
                        ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)

                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                    }
                }

            } catch (e: ConnectException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

            } catch (e: Exception) {
                log("DaoResolver", e)
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * Local read only; like addressesLocal, it uses the DbHandler the caller passes.
     */
    fun getVehicles(db: DbHandler): ArrayList<Vehicle> {
        return db.getVehicles()
    }

    /**
     * Requests the vehicle resource with the stored token and no id; the reply is kept as plain
     * BaseResponse, so only its code is checked before the object is returned.
     */
    fun vehicle(): Any {
        vehicleMeCall = Injector.api.vehicle("Bearer " + DbHandler().getToken())

        return vehicleMeCall!!.run {

            try {
                val requestSize = request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method} ${request().url} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                // Connection, DNS and timeout failures raised here go to the typed catches at the
                // end of run; other exceptions go to the last one.
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method} ${request().url} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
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
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

            } catch (e: Exception) {
                log("DaoResolver", e)
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * The id is sent as its decimal string, e.g. 42L becomes "42". Parsing, error mapping and
     * cancel handling are the same as in vehicle().
     */
    fun vehicle(vehicleId: Long): Any {
        vehicleCall = Injector.api.vehicle("Bearer " + DbHandler().getToken(), vehicleId.toString())

        return vehicleCall!!.run {

            try {
                val requestSize = request().body?.contentLength() ?: 0L
                log("DaoResolver", "Request -> ${request().method} ${request().url} -> ${String.format("%.2f kB", requestSize / 1024.0f)}")
            } catch (e: Exception) {
                // logging failures are ignored
            }

            try {
                val response = execute()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {   //Log-ba Response
                            val responseSize = response.body()?.contentLength() ?: 0L
                            log("DaoResolver", "Response  -> ${request().method} ${request().url} -> ${String.format("%.2f kB", responseSize / 1024.0f)}")
                        } catch (e: Exception) {
                            // logging failures are ignored
                        }

                        val body = response.body()!!.string()
                        // The plain BaseResponse target means any vehicle data in the reply is not
                        // mapped into fields by this method.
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
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)

            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)

            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)

            } catch (e: Exception) {
                log("DaoResolver", e)
                //if user forced cancellation returns with Signal.CANCEL
                //without throwing an internal error to the client
                return if (isCanceled) Signal.CANCEL
                else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
            }

        }
    }

    /**
     * Held in this object, so these references are shared by every caller, and each new
     * request replaces the previous one.
     */
    private var vehicleCreateCall: Call<ResponseBody>? = null
    private var vehicleUpdateCall: Call<ResponseBody>? = null
    private var vehicleDeleteCall: Call<ResponseBody>? = null

    /**
     * Creates a vehicle from name and plate number, sent unchanged with no trimming, unlike the
     * profile forms. The reply is checked only for a zero code.
     */
    fun vehicleCreate(name: String, licencePlateNumber: String): Any {
        val data = hashMapOf<String, Any?>()
        data["name"] = name
        data["licencePlateNumber"] = licencePlateNumber

        vehicleCreateCall = Injector.getApi().vehicleCreate("Bearer ${DbHandler().getToken()}", data)

        val resolver = DaoResolver()
        val call = vehicleCreateCall!!
        // One try covers logging, execute and parsing, and the if expression below supplies the
        // method's value in every branch.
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
                    // The explicit BaseResponse type on result is what lets fromJson infer its
                    // type parameter here.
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
                    // Declaring result as non-null Error means an empty error body fails inside
                    // this try and falls back to HTTP_ERROR.
                    val result: Error = resolver.gson().fromJson(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)
                    ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                } catch (t: Exception) {
                    log("DaoResolver", t)
                    ErrorHandler.resolve(ErrorEnum.HTTP_ERROR, response)
                }
            }
        } catch (t: ConnectException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (t: Exception) {
            log("DaoResolver", t)
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Sends name, plate number and the active flag, with the Boolean boxed in the map; the reply
     * is handled the same way as in vehicleCreate.
     */
    fun vehicleUpdate(name: String, licencePlateNumber: String, active: Boolean): Any {
        val data = hashMapOf<String, Any?>()
        data["name"] = name
        data["licencePlateNumber"] = licencePlateNumber
        // active is stored as a Boolean, not as text, unlike deletePicture in editProfile's
        // multipart form.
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
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (t: Exception) {
            log("DaoResolver", t)
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Deletes by id, sent as a string. A successful status still has to carry code 0 in its JSON
     * body, and a success without a body is reported as UNKNOWN_ERROR.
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
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (t: UnknownHostException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (t: SocketTimeoutException) {
            log("DaoResolver", t)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (t: Exception) {
            log("DaoResolver", t)
            return if (call.isCanceled) Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }


    /**
     * These are held in this object so they outlive any caller, and each new request
     * overwrites the previous reference.
     */
    private var reserveParkingCall: Call<ResponseBody>? = null
    /**
     * parkingReservationCall is written only by cancelReservation, so a cancel does not replace
     * the stored reserve Call.
     */
    private var parkingReservationCall: Call<ResponseBody>? = null

    /**
     * Reserves a parking slot for date, passed as the caller's string with no format check, and
     * parses the reply as Reservation.
     */
    fun reserveParking(date: String): Any {
        val data = HashMap<String, Any>()
        data["date"] = date
        reserveParkingCall = Injector.api.reserveParking("Bearer " + DbHandler().getToken(), data)

        val resolver = DaoResolver()
        // reserveGuestParking writes the same field, so only the newer of the two reservation
        // calls stays referenced.
        val call = reserveParkingCall!!
        try {
            try {
                val size = call.request().body?.contentLength() ?: 0L
                val method = call.request().method
                val path = call.request().url.toString()
                // size.toFloat() / 1024 turns bytes into kilobytes: 10240 bytes prints as 10.00
                // kB.
                val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $sizeText")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = call.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = call.request().method
                        val path = call.request().url.toString()
                        val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $sizeText")
                    } catch (e: Exception) {
                    }
                    // rawJson holds the whole body text, since string() can be called only once.
                    val rawJson = response.body()!!.string()
                    val result: BaseResponse = resolver.gson().fromJson(rawJson, object : TypeToken<Reservation>() {}.type)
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
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            // Dao.Signal.CANCEL is the same constant as Signal.CANCEL elsewhere; the prefix is
            // only a qualified name.
            return  if(call.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Reserves a slot for a guest by adding guestId to the map; otherwise it handles the request
     * like reserveParking, including the Reservation parse.
     */
    fun reserveGuestParking(date: String, guestId: Long): Any {
        val data = HashMap<String, Any>()
        data["date"] = date
        // guestId goes in boxed as a Long next to the date string, so the map mixes value types,
        // which is why it is declared HashMap<String, Any>.
        data["guestId"] = guestId
        reserveParkingCall = Injector.api.reserveGuestParking("Bearer " + DbHandler().getToken(), data)

        val resolver = DaoResolver()
        val call = reserveParkingCall!!
        try {
            try {
                val size = call.request().body?.contentLength() ?: 0L
                val method = call.request().method
                val path = call.request().url.toString()
                val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $sizeText")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = call.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = call.request().method
                        val path = call.request().url.toString()
                        val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $sizeText")
                    } catch (e: Exception) {
                    }
                    val rawJson = response.body()!!.string()
                    val result: BaseResponse = resolver.gson().fromJson(rawJson, object : TypeToken<Reservation>() {}.type)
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
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            return  if(call.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }

    /**
     * Returns the reservations stored in the given DbHandler and sends no request, so the list
     * holds only what was saved there earlier.
     */
    fun getReservations(db: DbHandler): ArrayList<Reservation> {
        return db.getReservations()
    }

    /**
     * Cancels a reservation by id, sent as a string, and parses the reply as plain BaseResponse;
     * it uses its own field, so the reference to a pending reserve call is kept.
     */
    fun cancelReservation(reservationId: Long): Any {
        parkingReservationCall = Injector.api.cancelReserveParking("Bearer " + DbHandler().getToken(), reservationId.toString())

        val resolver = DaoResolver()
        val call = parkingReservationCall!!
        try {
            try {
                val size = call.request().body?.contentLength() ?: 0L
                val method = call.request().method
                val path = call.request().url.toString()
                val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                log("DaoResolver", "Request -> $method $path -> $sizeText")
            } catch (e: Exception) {
            }
            val response: Response<ResponseBody> = call.execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    try {
                        val size = (response.body()?.contentLength() ?: 0L)
                        val method = call.request().method
                        val path = call.request().url.toString()
                        val sizeText = String.format("%.2f kB", size.toFloat() / 1024)
                        log("DaoResolver", "Response  -> $method $path -> $sizeText")
                    } catch (e: Exception) {
                    }
                    val rawJson = response.body()!!.string()
                    // Only the code of the reply matters here: 0 returns this BaseResponse, any
                    // other value goes to ErrorHandler.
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
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_CONNECTION_ERROR)
        } catch (e: UnknownHostException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_UNKNOWN_HOST_ERROR)
        } catch (e: SocketTimeoutException) {
            log("DaoResolver", e)
            return ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)
        } catch (e: Exception) {
            log("DaoResolver", e)
            return  if(call.isCanceled) Dao.Signal.CANCEL else ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)
        }
    }


    private var loginCall: Call<ResponseBody>? = null
    private var forgottenPasswordCall: Call<ResponseBody>? = null
    /**
     * parkingFreeSlotsCall is shared by parkingFreeSlots and parkingGuestFreeSlots, so the later
     * of the two replaces the other's reference.
     */
    private var parkingFreeSlotsCall: Call<ResponseBody>? = null

    /**
     * Reads the stored user from the local database only; no request is made.
     */
    fun user(): User? = DbHandler.get().getUser()

    /**
     * The map (email and password) is sent unchanged. No token is needed before login.
     */
    fun login(data: HashMap<String, Any>): Any {
        // No Authorization value is passed to the API method here; DaoResolver.resolve turns the
        // reply into a UserResponse or an error result.
        loginCall = Injector.api.login(data)
        return DaoResolver().resolve<UserResponse>(loginCall!!)
    }

    /**
     * Sends the map as given, without a token, and expects only a plain BaseResponse.
     */
    fun forgottenPassword(data: HashMap<String, Any>): Any {
        forgottenPasswordCall = Injector.api.forgottenPassword(data)
        return DaoResolver().resolve<BaseResponse>(forgottenPasswordCall!!)
    }

    /**
     * Asks for free slots on date with the stored token; the reply is parsed as
     * ParkingFreeSlotsResponse.
     */
    fun parkingFreeSlots(date: String): Any {
        parkingFreeSlotsCall = Injector.api.parkingFreeSlots("Bearer " + DbHandler().getToken(), date)
        return DaoResolver().resolve<ParkingFreeSlotsResponse>(parkingFreeSlotsCall!!)
    }

    /**
     * Adds an explicit companyId, unlike parkingFreeSlots, while using the same parse target and
     * the same Call field.
     */
    fun parkingGuestFreeSlots(date: String, companyId: Long): Any {
        parkingFreeSlotsCall = Injector.api.parkingGuestFreeSlots("Bearer " + DbHandler().getToken(), date, companyId)
        return DaoResolver().resolve<ParkingFreeSlotsResponse>(parkingFreeSlotsCall!!)
    }
}
