/*
 * Chooses the screen the app moves to after the splash by checking the stored session and, when
 * possible, refreshing it from the server. checkAccount reads the local user and token, then
 * either reports LOGIN or SETUP at once or refreshes the user, fetches and saves company sites,
 * validates the company, downloads images, saves the user and connects the socket. All database
 * and network work runs on a background dispatcher, and every callback.onAction call is switched
 * to the main thread. Most failing steps report ERROR and end the coroutine with return@launch, so
 * no later step runs after that report.
 */
package hu.peltafen.tablogworker.view.splash

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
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
import hu.peltafen.tablogworker.model.error.LOCAL_INACTIVE_USER
import hu.peltafen.tablogworker.model.error.LOCAL_UNABLE_FETCH_SITES
import hu.peltafen.tablogworker.model.error.NETWORK_CONNECTION_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogworker.model.error.NETWORK_UNKNOWN_HOST_ERROR
import hu.peltafen.tablogworker.model.error.SERVER_INACTIVE_USER
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.UserHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import hu.peltafen.tablogworker.view.colleagues.ColleagueViewModel
import hu.peltafen.tablogworker.view.meetings.MeetingViewModel
import hu.peltafen.tablogworker.view.messages.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decides where to go after the splash screen.
 */
class SplashViewModel(private val mViewModelStoreOwner: ViewModelStoreOwner, private val callback: ISplashCallback) :
    BaseViewModel() {

    /**
     * Splash actions
     */
    enum class SplashAction {
        /**
         * LOGIN is sent when no user or no non-empty token is stored, and SETUP when the stored
         * profile is incomplete; MAIN is also used as the fallback when the refresh fails with a
         * network error.
         */
        LOGIN,
        SETUP,
        MAIN,
        /**
         * INACTIVATED_USER comes only from the server's inactive-user code during the refresh; a
         * refreshed user whose active flag is false is reported as ERROR instead.
         */
        INACTIVATED_USER,
        EMERGENCY,
        ERROR
    }

    /**
     * Check account data
     */
    fun checkAccount() {
        // viewModelScope cancels this work when the ViewModel is cleared, and Dispatchers.Default
        // keeps the database and network calls off the main thread.
        viewModelScope.launch(Dispatchers.Default) {

            val user = DbHandler.get().getUser()
            val token = DbHandler.get().getToken()
            // Work logs are deleted on every check, before any branch is chosen, so even the LOGIN
            // path starts without them.
            DbHandler.get().deleteWorkLogs()
            // An empty token counts the same as a missing one, and either sends the user to LOGIN.
            if (user != null && token != null && token.isNotEmpty()) {
                // Local user found

                if (user.completeProfile) {
                    // Refresh user
                    val response = Dao.refreshUser()
                    // Results of Dao.refreshUser are told apart by type: a UserResponse continues
                    // the flow and an Error is mapped by its code further down.
                    if (response is UserResponse) {

                        // An inactive refreshed user is reported as a local error before any site
                        // or user data is saved.
                        if (!response.user.active) {
                            withContext(Dispatchers.Main) {
                                callback.onAction(
                                    SplashAction.ERROR,
                                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_INACTIVE_USER)
                                )
                            }
                            return@launch
                        }

                        // Get company sites
                        val addressResponse =
                            Dao.addresses(response.accessToken, response.user.companyId)
                        // The sites request uses the fresh access token from the refresh, not the
                        // stored one; a result that is neither CompanySiteResponse nor Error falls
                        // to the LOCAL_UNABLE_FETCH_SITES branch.
                        if (addressResponse is CompanySiteResponse) {
                            // company address and site response
                            val sitesSaveResult = DbHandler.get().saveCompanySites(addressResponse.addresses)
                            // Sites are saved before the company is validated, so they stay stored
                            // even when validation then stops the flow.
                            if (sitesSaveResult is Error) {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(
                                        SplashAction.ERROR,
                                        sitesSaveResult
                                    )
                                }
                                return@launch
                            }

                            // Check company, download profile picture
                            val companyError =
                                CompanyHelper.validateCompany(response.user.company)
                            if (companyError != null) {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(SplashAction.ERROR, companyError)
                                }
                                return@launch
                            }
                            // Image downloads are best effort: an unsuccessful or empty response
                            // is skipped and exceptions are only logged, so the flow goes on to
                            // save user data either way.
                            if (UserHelper.shouldDownloadProfileImage(response.user.filename)) {
                                val url =
                                    "https://backend.example/api/2.0.0/users/profile/${response.user.filename}?token=${response.accessToken}"
                                try {
                                    // execute() runs the request synchronously on this background
                                    // coroutine thread.
                                    val downloadResponse = Injector.api.download(url).execute()
                                    if (downloadResponse.isSuccessful && downloadResponse.body() != null) {
                                        writeResponseBodyToDisk(
                                            downloadResponse.body()!!,
                                            response.user.filename
                                        )
                                    }
                                } catch (e: Exception) {
                                    log("SplashViewModel", e)
                                }
                            }

                            // The company logo follows the same best-effort rule, and its request
                            // carries no token.
                            if (CompanyHelper.shouldDownloadLogo(response.user.company!!.logo)) {
                                val url =
                                    "https://backend.example/api/2.0.0/company/logo/${response.user.company!!.logo}"
                                try {
                                    val downloadResponse = Injector.api.download(url).execute()
                                    if (downloadResponse.isSuccessful && downloadResponse.body() != null) {
                                        writeResponseBodyToDisk(
                                            downloadResponse.body()!!,
                                            response.user.company!!.logo
                                        )
                                    }
                                } catch (e: Exception) {
                                    log("SplashViewModel", e)
                                }
                            }

                            // Save user data into db
                            val error = DbHandler.get().saveUserData(response, true)
                            if (error != null) {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(SplashAction.ERROR, error)
                                }
                                return@launch
                            }

                            // load colleagues, messages, meetings
                            withContext(Dispatchers.Main) {
                                // ViewModelProvider returns the instance already held in the
                                // owner's store or creates one, so these calls start loading in
                                // the same ViewModels that other screens using this owner will
                                // receive; they run on the main thread.
                                ViewModelProvider(mViewModelStoreOwner).get(ColleagueViewModel::class.java)
                                    .get()
                                ViewModelProvider(mViewModelStoreOwner).get(MessageViewModel::class.java)
                                    .get()
                                ViewModelProvider(mViewModelStoreOwner).get(MeetingViewModel::class.java)
                                    .load()
                            }

                            withContext(Dispatchers.Main) {
                                // The socket is connected with the refreshed token before
                                // navigation is reported, and the emergency flag of the refreshed
                                // company then chooses between EMERGENCY and MAIN.
                                SocketHelper.connect(response.accessToken)

                                if (response.user.company.emergency) {
                                    callback.onAction(SplashAction.EMERGENCY)
                                } else {
                                    callback.onAction(SplashAction.MAIN)
                                }
                            }

                        } else if (addressResponse is Error) {
                            withContext(Dispatchers.Main) {
                                callback.onAction(SplashAction.ERROR, addressResponse)
                            }
                            return@launch
                        } else {
                            withContext(Dispatchers.Main) {
                                callback.onAction(
                                    SplashAction.ERROR,
                                    ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_UNABLE_FETCH_SITES)
                                )
                            }
                            return@launch
                        }

                    } else if (response is Error) {
                        when (response.code) {
                            // For these three network codes the flow still goes on: it connects
                            // the socket with the locally stored token and reports MAIN.
                            NETWORK_TIMEOUT_ERROR, NETWORK_CONNECTION_ERROR, NETWORK_UNKNOWN_HOST_ERROR -> {
                                withContext(Dispatchers.Main) {
                                    SocketHelper.connect(token)
                                    callback.onAction(SplashAction.MAIN)
                                }
                            }
                            SERVER_INACTIVE_USER -> {
                                withContext(Dispatchers.Main) {
                                    callback.onAction(SplashAction.INACTIVATED_USER)
                                }
                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    // Any other code is resolved as a SERVER_ERROR, using the code
                                    // the refresh returned.
                                    callback.onAction(
                                        SplashAction.ERROR,
                                        ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A stored user whose completeProfile is false skips the refresh and goes
                    // straight to SETUP.
                    withContext(Dispatchers.Main) {
                        callback.onAction(SplashAction.SETUP)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.onAction(SplashAction.LOGIN)
                }
            }
        }
    }

    /**
     * The splash screen handles no clicks, so the base class's click hook is left empty.
     */
    override fun onClick(view: View) {}

    /**
     * Declares no members of its own, so the onAction calls above come from IBaseCallback.
     */
    interface ISplashCallback : IBaseCallback
}
