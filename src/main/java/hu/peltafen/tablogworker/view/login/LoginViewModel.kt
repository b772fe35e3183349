package hu.peltafen.tablogworker.view.login

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_INACTIVE_USER
import hu.peltafen.tablogworker.model.error.LOCAL_MALFORMED_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_UNABLE_FETCH_SITES
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.helper.UserHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.isEmail
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import hu.peltafen.tablogworker.view.colleagues.ColleagueViewModel
import hu.peltafen.tablogworker.view.meetings.MeetingViewModel
import hu.peltafen.tablogworker.view.messages.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Log tag for this file.
 */
private const val TAG = "LoginViewModel"

class LoginViewModel(
    private val mViewModelStoreOwner: ViewModelStoreOwner,
    val callback: ILoginCallback
) : BaseViewModel() {

    val email = ObservableField("")
    val pass = ObservableField("")

    enum class LoginAction {
        ERROR, LOGIN_START, LOGIN_SUCCESS, FORGOTTEN_PASS, TOGGLE_PASS, DYE_EMAIL, DYE_PASS
    }

    interface ILoginCallback : IBaseCallback {
    }


    override fun onClick(view: View) {
        when(view.id) {
            R.id.pass_visibility_action -> {
                callback.onAction(LoginAction.TOGGLE_PASS)
            }
            R.id.forgotten_pass_action -> {
                callback.onAction(LoginAction.FORGOTTEN_PASS)
            }
            R.id.login_action -> {
                validate()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure. Each failure sends ERROR and then the DYE
     * action for that field. Only a full pass sends LOGIN_START, and login() then runs
     * asynchronously.
     */
    fun validate() {
        // Trimming writes back into the field, so the UI, the isEmail check and the request all
        // use the trimmed address. Whitespace-only input becomes empty and fails the next check.
        if(!email.get().isNullOrEmpty()) email.set(email.get()!!.trim())
        if(email.get().isNullOrEmpty())
        {
            callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_EMAIL))
            callback.onAction(LoginAction.DYE_EMAIL)
        }
        else if(!email.get()!!.isEmail())
        {
            callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_MALFORMED_EMAIL))
            callback.onAction(LoginAction.DYE_EMAIL)
        }
        else if(pass.get().isNullOrEmpty())
        {
            callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_PASSWORD))
            callback.onAction(LoginAction.DYE_PASS)
        }
        else {
            callback.onAction(LoginAction.LOGIN_START)
            login()
        }
    }

    private fun login() {
        // Every Dao, database and execute() call below blocks, so this runs off the main thread.
        // Each callback is switched back to Main with withContext.
        viewModelScope.launch(Dispatchers.Default) {

            val mapData = HashMap<String, Any>()
            mapData["email"] = email.get()!!
            mapData["password"] = pass.get()!!

            when(val response = Dao.login(mapData)) {
                is UserResponse -> {
                    // Inactive users stop here, before any addresses are fetched or anything is
                    // stored.
                    if(response.user.active) {

                        when(val sitesResponse = Dao.addresses(response.accessToken, response.user.companyId)) {
                            is CompanySiteResponse -> {
                                // Company sites are stored before the company and user checks, so
                                // a later failure still leaves them saved.
                                val companySiteSave = DbHandler.get().saveCompanySites(sitesResponse.addresses)
                                if(companySiteSave is Error) {
                                    withContext(Dispatchers.Main) {
                                        callback.onAction(LoginAction.ERROR, companySiteSave)
                                    }
                                    return@launch
                                }

                                val companyError = CompanyHelper.validateCompany(response.user.company)

                                if(companyError != null) {
                                    withContext(Dispatchers.Main) {
                                        callback.onAction(LoginAction.ERROR, companyError)
                                    }
                                    return@launch
                                }
                                if(UserHelper.shouldDownloadProfileImage(response.user.filename)) {
                                    val url = "https://tablog.example/api/2.0.0/users/profile/" + response.user.filename +
                                            "?token=" + response.accessToken
                                    // A failed or empty image download is logged or skipped and
                                    // does not stop the login. The screen then proceeds without
                                    // the file on disk.
                                    try {
                                        Injector.api.download(url).execute().let { resp ->
                                            if (resp.isSuccessful && resp.body() != null) {
                                                writeResponseBodyToDisk(resp.body()!!, response.user.filename)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        log(LoginViewModel::class.java.simpleName, e)
                                    }
                                }


                                if(CompanyHelper.shouldDownloadLogo(response.user.company!!.logo)) {
                                    val url = "https://tablog.example/api/2.0.0/company/logo/" + response.user.company!!.logo
                                    try {
                                        Injector.api.download(url).execute().let { resp ->
                                            if (resp.isSuccessful && resp.body() != null) {
                                                writeResponseBodyToDisk(resp.body()!!, response.user.company!!.logo)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        log(LoginViewModel::class.java.simpleName, e)
                                    }
                                }


                                // User data is written only after every earlier check has passed.
                                // If this save fails, no success callback is sent.
                                val userError = DbHandler.get().saveUserData(response, true)

                                if(userError != null) {
                                    withContext(Dispatchers.Main) {
                                        callback.onAction(LoginAction.ERROR, userError)
                                    }
                                    return@launch
                                }

                                // Start to load low level components
                                ViewModelProvider(mViewModelStoreOwner).get(ColleagueViewModel::class.java).get()
                                // These come from mViewModelStoreOwner, so any screen using the
                                // same owner gets these instances with loading already started.
                                ViewModelProvider(mViewModelStoreOwner).get(MessageViewModel::class.java).get()
                                ViewModelProvider(mViewModelStoreOwner).get(MeetingViewModel::class.java).load()

                                try {
                                    // The token arrives later through the listener, and login does
                                    // not wait for it. The subscribe call may run after
                                    // LOGIN_SUCCESS has been sent. This try only covers errors
                                    // thrown while registering the listener, not errors inside it.
                                    FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
                                        if (!task.isSuccessful) {
                                            log(LoginViewModel::class.java.simpleName, "Fetching FCM registration token failed")
                                            log(LoginViewModel::class.java.simpleName, task.exception!!)
                                            return@OnCompleteListener
                                        } else {
                                            // Get new FCM registration token
                                            val token = task.result!!

                                            Dao.subscribeAsync("Bearer ${DbHandler().token}", token)
                                        }
                                    })
                                } catch (e: Exception){
                                    log(LoginViewModel::class.java.simpleName, "Fetching FCM registration token failed")
                                    log(LoginViewModel::class.java.simpleName, e)
                                }

                                withContext(Dispatchers.Main) {
                                    // The socket is opened only for a complete profile. The same
                                    // flag goes with LOGIN_SUCCESS so the callback can pick the
                                    // next screen.
                                    if(response.user.completeProfile) {
                                        SocketHelper.connect(response.accessToken)
                                    }
                                    // The login time is stored just before success is reported,
                                    // and only on this path.
                                    PreferenceHelper.loginTime = System.currentTimeMillis()
                                    callback.onAction(LoginAction.LOGIN_SUCCESS, response.user.completeProfile)
                                }
                            }
                            is Error -> {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(LoginAction.ERROR, sitesResponse)
                                }
                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_UNABLE_FETCH_SITES))
                                }
                            }
                        }
                    }
                    else {
                        withContext(Dispatchers.Main) {
                            callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_INACTIVE_USER))
                        }
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        // Server failures are reported by re-resolving the response code as
                        // SERVER_ERROR instead of passing the Error object itself.
                        callback.onAction(LoginAction.ERROR, ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code))
                    }
                }
            }
        }
    }
}
