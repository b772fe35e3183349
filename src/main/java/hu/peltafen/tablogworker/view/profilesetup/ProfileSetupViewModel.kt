/*
 * Drives a profile setup form whose fields are observables bound to the view. loadExistingData
 * fills them in from the local database. A save click runs validate, which stops at the first rule
 * that fails and reports an error plus a field highlight. When every rule passes, saveProfile
 * sends the profile and two plate slots to the server on a background coroutine. It then stores
 * the returned user locally, tries to open the socket with the stored token, and reports the
 * outcome on the main thread. All results reach the screen through callback.onAction.
 */
package hu.peltafen.tablogworker.view.profilesetup

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_FIRST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_LAST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_INVALID_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_PASSWORD_MISMATCH
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.util.TextUtils
import hu.peltafen.tablogworker.view.login.LoginViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileSetupViewModel(private val callback: IProfileSetupCallback) : BaseViewModel() {

    /**
     * Set by loadExistingData; saveProfile sends its id and email, or 0 and "" when it was never
     * loaded.
     */
    var user: User? = null

    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val phoneNumber = ObservableField("")
    val position = ObservableField("")
    val pass = ObservableField("")
    val passAgain = ObservableField("")

    /**
     * Nothing in this class assigns it, so it stays null unless set from outside; saveProfile
     * passes it to Dao.profileSetup unchanged.
     */
    var photo : File? = null

    /**
     * Starts GONE, and nothing in this class changes it.
     */
    val carLicensePlatesVisibility = ObservableInt(android.view.View.GONE)
    val car1LicensePlate = ObservableField("")
    val car2LicensePlate = ObservableField("")

    /**
     * Runs on Dispatchers.Default. A null user or property becomes "". Vehicles are read only
     * after the user read succeeds. runCatching swallows any exception, so on failure the fields
     * keep their current values.
     */
    fun loadExistingData() {
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { user = DbHandler.get().user }.onSuccess {
                firstName.set(user?.firstName ?: "")
                lastName.set(user?.lastName ?: "")
                phoneNumber.set(user?.phoneNumber ?: "")
                position.set(user?.position ?: "")

                runCatching{ Dao.getVehicles(DbHandler.get()) }.onSuccess {
                    // Wrapping each index lookup in runCatching lets a short list leave the
                    // remaining plates untouched instead of throwing; a single vehicle fills
                    // car1LicensePlate only.
                    runCatching { it[0] }.onSuccess { car1LicensePlate.set(it.licencePlateNumber) }
                    runCatching { it[1] }.onSuccess { car2LicensePlate.set(it.licencePlateNumber) }
                }
            }
        }
    }

    /**
     * Branches are checked in order and only the first match runs. An empty first name together
     * with a bad password therefore reports only the first name. This order also guarantees that
     * the !! on pass and passAgain below run only after both were shown to be non-empty.
     */
    fun validate() {
        callback.onAction(ProfileSetupAction.SAVE_START)
        when {
            firstName.get().isNullOrEmpty() -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_FIRST_NAME)
                )
                callback.onAction(ProfileSetupAction.DYE_FIRST_NAME)
            }

            lastName.get().isNullOrEmpty() -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_LAST_NAME)
                )
                callback.onAction(ProfileSetupAction.DYE_LAST_NAME)
            }

            pass.get().isNullOrEmpty() -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_PASSWORD)
                )
                callback.onAction(ProfileSetupAction.DYE_PASS)
            }

            passAgain.get().isNullOrEmpty() -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_PASSWORD)
                )
                callback.onAction(ProfileSetupAction.DYE_PASS_AGAIN)
            }

            // The strength rules live in TextUtils.passwordValidityCheck; this branch is reached
            // only when both password fields are filled.
            !TextUtils.passwordValidityCheck(pass.get()!!) -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_INVALID_PASSWORD)
                )
                callback.onAction(ProfileSetupAction.DYE_PASS)
            }

            // A mismatch highlights both password fields, since either one may hold the typo.
            pass.get()!! != passAgain.get()!! -> {
                callback.onAction(
                    action = ProfileSetupAction.ERROR,
                    data = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_PASSWORD_MISMATCH)
                )
                callback.onAction(ProfileSetupAction.DYE_PASS)
                callback.onAction(ProfileSetupAction.DYE_PASS_AGAIN)
            }

            else -> {
                callback.onAction(ProfileSetupAction.SAVE_START)
                // Reached only when every check above passed.
                saveProfile()
            }
        }
    }

    private fun saveProfile() {
        viewModelScope.launch(Dispatchers.Default) {
            // The list always gets exactly two entries, with "" for a missing plate, so the index
            // tells which car is meant. With only the second plate "ABC-123", it becomes ["",
            // "ABC-123"].
            val vehicles: ArrayList<String> = arrayListOf()
            if (car1LicensePlate.get().isNullOrEmpty()){
                vehicles.add("")
            }
            else {
                vehicles.add(car1LicensePlate.get()!!)
            }

            if (car2LicensePlate.get().isNullOrEmpty()){
                vehicles.add("")
            }
            else {
                vehicles.add(car2LicensePlate.get()!!)
            }
            // The !! calls hold because every field is initialised to "" and validate checked the
            // required ones. Position and phone number may be sent as "".
            val response = Dao.profileSetup(user?.id ?: 0, user?.email ?: "", pass.get()!!, firstName.get()!!, lastName.get()!!, position.get()!!, phoneNumber.get()!!, photo, vehicles)

            // A response that is neither UserResponse nor Error matches no branch, so no callback
            // is sent.
            when (response) {
                is UserResponse -> {
                    // save data to local db
                    DbHandler.get().saveUserData(response)?.let { error ->
                        // on error
                        withContext(Dispatchers.Main) {
                            // saveUserData returns an error object on failure and null on success;
                            // that is why the ?: run branch is the success path.
                            callback.onAction(
                                action = LoginViewModel.LoginAction.ERROR,
                                data = error
                            )
                        }
                    } ?: run {
                        // on success
                        withContext(Dispatchers.Main) {
                            // A failed socket connection is caught here, so SAVE_SUCCESS is still
                            // reported because the profile itself was saved.
                            try {
                                SocketHelper.connect(DbHandler.get().token)
                            } catch (e: Exception) {
                            }
                            callback.onAction(ProfileSetupAction.SAVE_SUCCESS)
                        }
                    }
                }
                is Error -> {
                    // The server code is turned into a displayable error by ErrorHandler;
                    // callbacks are switched to Main because the view handles them.
                    withContext(Dispatchers.Main) {
                        callback.onAction(
                            action = ProfileSetupAction.ERROR,
                            data = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code)
                        )
                    }
                }
            }
        }
    }


    /**
     * Maps clicked view ids to actions. Both password visibility toggles share PASS_VISIBILITY,
     * and other ids are ignored.
     */
    override fun onClick(v: View) {
        when(v.id){

            R.id.profile_image_action -> {
                callback.onAction(
                    action = ProfileSetupAction.SET_PROFILE_IMAGE
                )
            }

            R.id.connect_calendar_action -> {
                callback.onAction(
                    action = ProfileSetupAction.CONNECT_CALENDAR
                )
            }

            R.id.select_calendar_action -> {
                callback.onAction(
                    action = ProfileSetupAction.SELECT_CALENDAR
                )
            }

            R.id.pass_visibility_action, R.id.pass_again_visibility_action -> {
                callback.onAction(
                    action = ProfileSetupAction.PASS_VISIBILITY
                )
            }

            R.id.save_action -> {
                // validation process
                validate()
            }
        }
    }

    interface IProfileSetupCallback : IBaseCallback {

    }

    /**
     * DYE_* values ask the view to highlight a field; SAVE_START is sent when validation starts,
     * and again just before saveProfile when all checks pass.
     */
    enum class ProfileSetupAction {
        ERROR,
        DYE_FIRST_NAME,
        DYE_LAST_NAME,
        DYE_PHONE_NUMBER,
        DYE_PASS,
        DYE_PASS_AGAIN,
        SAVE_START,
        SAVE_SUCCESS,
        SET_PROFILE_IMAGE,
        PASS_VISIBILITY,
        CONNECT_CALENDAR,
        SELECT_CALENDAR
    }
}
