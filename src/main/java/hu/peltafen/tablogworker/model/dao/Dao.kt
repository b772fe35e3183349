package hu.peltafen.tablogworker.model.dao

import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request is kept in a shared field of this singleton, so a newer call of the same kind
 * replaces the stored reference.
 */
object Dao {

    enum class Signal { CANCEL }

    private var subscribeCall: Call<ResponseBody>? = null
    fun subscribeAsync(auth: String, token: String) {
        val data = HashMap<String, String>()
        data["deviceToken"] = token
        // This is the device's default-locale language code, such as "en".
        data["language"] = Locale.getDefault().language
        subscribeCall = Injector.getApi().subscribe(auth, data)
        subscribeCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    private var unsubscribeCall: Call<ResponseBody>? = null
    fun unsubscribe(auth: String, token: String): Any? {
        val data = HashMap<String, String>()
        data["deviceToken"] = token
        unsubscribeCall = Injector.getApi().unsubscribe(auth, data)
        return DaoResolver().resolve<BaseResponse>(unsubscribeCall!!)
    }

    private var profileSetupCall: Call<ResponseBody>? = null
    fun profileSetup(
        id: Long, email: String, password: String, firstname: String, lastname: String,
        position: String, phoneNumber: String, file: File?, vehicles: ArrayList<String>? = null
    ): Any? {
        val requestBody = MultipartBody.Builder()
        requestBody.setType(MultipartBody.FORM)

        requestBody.addFormDataPart("id", id.toString())
        requestBody.addFormDataPart("email", email.trim())
        requestBody.addFormDataPart("password", password.trim())
        requestBody.addFormDataPart("firstname", firstname.trim())
        requestBody.addFormDataPart("lastname", lastname.trim())
        requestBody.addFormDataPart("position", position.trim())
        requestBody.addFormDataPart("phoneNumber", phoneNumber.trim())
        // Missing vehicles are simply left out of the form
        runCatching { vehicles!![0] }.onSuccess { requestBody.addFormDataPart("firstVehicle", it) }
        // With a one-element list, only "firstVehicle" is sent. A null list fails at `!!` and an
        // index past the end throws, and runCatching swallows both, so either way that field is
        // skipped.
        runCatching { vehicles!![1] }.onSuccess { requestBody.addFormDataPart("secondVehicle", it) }

        file?.let {
            // The absolute path is sent as the part's filename. The part is always labelled
            // image/jpeg, whatever the file's extension.
            requestBody.addFormDataPart("file", it.absolutePath, it.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }

        // This takes the token stored in DbHandler and adds the "Bearer " prefix here, unlike
        // subscribe and unsubscribe, which pass the caller's auth string unchanged.
        profileSetupCall = Injector.getApi().profileSetup("Bearer " + DbHandler().getToken(), requestBody.build())
        return DaoResolver().resolve<BaseResponse>(profileSetupCall!!)
    }
}
