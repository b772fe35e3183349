/*
 * Backs the profile screen: it loads the stored user and vehicles into observable fields bound to
 * the layout, checks edited values, sends them through Dao.editProfile, stores the returned user
 * and, when a new image was picked, downloads the server copy of the profile image. Every outcome
 * goes to the screen as a ProfileAction through callback.onAction, and coroutine results are
 * delivered on Dispatchers.Main. The user, photo, protectedPhoto and deletePicture fields carry
 * state between loading, saving and image deletion. loadExistingData should run before a save,
 * because saveProfile reads the id and email from user.
 */
package hu.peltafen.tablogworker.view.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.api.Injector
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_FIRST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_LAST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_OLD_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_INVALID_PASSWORD
import hu.peltafen.tablogworker.model.error.LOCAL_PASSWORD_MISMATCH
import hu.peltafen.tablogworker.util.TextUtils
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(private val callback: IProfileCallback) : BaseViewModel() {

    interface IProfileCallback : IBaseCallback

    /**
     * Events sent to the screen; ERROR is sent with a resolved error as the second argument, and
     * each DYE_ value names the input that failed a check.
     */
    enum class ProfileAction {
        ERROR,
        DYE_FIRST_NAME,
        DYE_LAST_NAME,
        DYE_PHONE_NUMBER,
        DYE_OLD_PASS,
        DYE_NEW_PASS,
        DYE_NEW_PASS_AGAIN,
        SAVE_START,
        SAVE_SUCCESS,
        UPDATE_PROFILE_IMAGE,
        DELETED_PROFILE_IMAGE,
        SET_PROFILE_IMAGE,
        DELETE_PROFILE_IMAGE,
        CHANGE_MODE,
        BACK,
        OPEN_NOTIFICATIONS,
        LOGOUT,
        EMERGENCY_ACCESSIBILITY,
        PASS_VISIBILITY,
        CONNECT_CALENDAR,
        SELECT_CALENDAR,
        ABSENCE
    }

    /**
     * Set only by loadExistingData; while it is null, saveProfile sends id 0 and an empty email.
     */
    var user: User? = null

    /**
     * Set to true by the edit button and to false after a successful save; each change is followed
     * by CHANGE_MODE.
     */
    var isInEditorMode = false

    /**
     * photo is the image currently picked or shown, and protectedPhoto is the local copy written
     * after a download; comparing their paths and names tells saveProfile whether a new image was
     * picked.
     */
    var photo: File? = null
    var protectedPhoto: File? = null
    /**
     * Asks the server to remove the image on the next save; only a successful save clears it.
     */
    var deletePicture = false

    /**
     * Two-way bound inputs; get() is nullable, hence the null checks below.
     */
    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val phoneNumber = ObservableField("")
    val position = ObservableField("")

    val oldPass = ObservableField("")
    val pass = ObservableField("")
    val passAgain = ObservableField("")

    /**
     * Visibility flags start as View.GONE.
     */
    val carLicensePlatesVisibility = ObservableInt(View.GONE)
    val car1LicensePlate = ObservableField("")
    val car2LicensePlate = ObservableField("")

    val notificationBtnVisibility = ObservableInt(View.GONE)

    val editProfileBtnVisibility = ObservableInt(View.GONE)
    val saveBtnVisibility = ObservableInt(View.GONE)
    val profileImageDeleteVisibility = ObservableInt(View.GONE)
    val passwordVisibility = ObservableInt(View.GONE)

    val worklogModuleVisibility = ObservableInt(View.GONE)

    /**
     * Runs on Dispatchers.Default and switches to Main only for the bound user fields and the
     * image event.
     */
    fun loadExistingData() {
        viewModelScope.launch(Dispatchers.Default) {

            val user = DbHandler.get().getUser()

            // If no User is stored, the user fields and the user property keep their current
            // values.
            if (user is User) {
                this@ProfileViewModel.user = user
                withContext(Dispatchers.Main) {
                    firstName.set(this@ProfileViewModel.user?.firstName ?: "")
                    lastName.set(this@ProfileViewModel.user?.lastName ?: "")
                    phoneNumber.set(this@ProfileViewModel.user?.phoneNumber ?: "")
                    position.set(this@ProfileViewModel.user?.position ?: "")
                    oldPass.set("")
                    pass.set("")
                    passAgain.set("")
                    // A new File with the same path makes the names equal, so saveProfile will not
                    // upload this image again.
                    protectedPhoto?.let { photo = File(it.absolutePath) }
                    callback.onAction(ProfileAction.UPDATE_PROFILE_IMAGE)
                }
            }

            car1LicensePlate.set("")
            car2LicensePlate.set("")
            // If reading the vehicles throws, both plates stay empty.
            val vehicles = runCatching {
                Dao.getVehicles(DbHandler.get())
            }
            if (vehicles.isSuccess) {
                val data = vehicles.getOrThrow()
                // Each index is read on its own: one stored vehicle sets only the first plate, and
                // an empty list sets neither.
                runCatching {
                    data[0]
                }.onSuccess {
                    car1LicensePlate.set(it.licencePlateNumber)
                }
                runCatching {
                    data[1]
                }.onSuccess {
                    car2LicensePlate.set(it.licencePlateNumber)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sends ERROR and then the
     * matching DYE_ action. For example, first name "Ann" with an empty last name gives
     * LOCAL_EMPTY_LAST_NAME and DYE_LAST_NAME, and nothing is saved.
     */
    fun validate() {
        callback.onAction(ProfileAction.SAVE_START)
        if (firstName.get().isNullOrEmpty()) {
            callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_FIRST_NAME))
            callback.onAction(ProfileAction.DYE_FIRST_NAME)
        } else if (lastName.get().isNullOrEmpty()) {
            callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_LAST_NAME))
            callback.onAction(ProfileAction.DYE_LAST_NAME)
        } else if (pass.get().isNullOrEmpty().not()) {
            if (!TextUtils.passwordValidityCheck(pass.get()!!)) {
                callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_INVALID_PASSWORD))
                callback.onAction(ProfileAction.DYE_NEW_PASS)
            } else if (passAgain.get().isNullOrEmpty()) {
                callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_PASSWORD))
                callback.onAction(ProfileAction.DYE_NEW_PASS_AGAIN)
            } else if (pass.get()!! != passAgain.get()!!) {
                callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_PASSWORD_MISMATCH))
                callback.onAction(ProfileAction.DYE_NEW_PASS)
                callback.onAction(ProfileAction.DYE_NEW_PASS_AGAIN)
            } else if (oldPass.get().isNullOrEmpty()) {
                callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_OLD_PASSWORD))
                callback.onAction(ProfileAction.DYE_OLD_PASS)
            } else {
                callback.onAction(ProfileAction.SAVE_START)
                saveProfile()
            }
        } else {
            saveProfile()
        }
    }

    /**
     * Sends the form and image state to the server. On success it stores the user, refreshes the
     * image and leaves editor mode; on error it keeps the inputs and the mode as they are.
     */
    private fun saveProfile() {
        callback.onAction(ProfileAction.SAVE_START)
        viewModelScope.launch(Dispatchers.Default) {

            // A newly picked image has to be fetched back from the server after saving
            val shouldDownloadNewProfileImage = (photo != null && photo!!.absolutePath != protectedPhoto?.absolutePath)
            // Example: protectedPhoto "a.jpg" and a picked photo "b.jpg" sends "b.jpg"; equal
            // names, or a null photo while protectedPhoto exists, send no file.
            val photoForSend = if (protectedPhoto?.name != photo?.name) photo else null
            // Always two entries so each plate keeps its slot: an empty first plate and "ABC" as
            // the second give ["", "ABC"].
            val vehicles: ArrayList<String> = arrayListOf()
            if (!car1LicensePlate.get().isNullOrEmpty()) vehicles.add(car1LicensePlate.get()!!)
            else vehicles.add("")
            if (!car2LicensePlate.get().isNullOrEmpty()) vehicles.add(car2LicensePlate.get()!!)
            else vehicles.add("")

            when (val response = Dao.editProfile(
                user?.id ?: 0L,
                user?.email ?: "",
                firstName.get()!!,
                lastName.get()!!,
                position.get()!!,
                phoneNumber.get()!!,
                photoForSend,
                deletePicture,
                vehicles,
                pass.get(),
                oldPass.get()
            )) {
                is UserResponse -> {
                    // Cleared only here, so after an Error response a pending deletion is
                    // requested again on the next save.
                    deletePicture = false

                    // A non-null result from saveUserData is an error; it is reported and the rest
                    // of the success path is skipped, so editor mode stays on.
                    DbHandler.get().saveUserData(response)?.let {
                        withContext(Dispatchers.Main) {
                            callback.onAction(ProfileAction.ERROR, it)
                        }

                        return@launch
                    }

                    val token = DbHandler.get().getToken()

                    // The image is downloaded only when the server returned a filename and a new
                    // image was picked locally.
                    if (response.user.filename.isNullOrEmpty().not() && shouldDownloadNewProfileImage) {
                        // The download address is built from the returned filename, with the
                        // stored token passed as a query parameter.
                        val dynamicUrl = "https://api.example/api/2.0.0/users/profile/${response.user.filename}?token=$token"
                        // A thrown exception becomes null, so a failed download leaves photo and
                        // protectedPhoto unchanged without an error event.
                        val downloadResponse = runCatching { Injector.api.download(dynamicUrl).execute() }.getOrNull()

                        if (downloadResponse != null && downloadResponse.isSuccessful && downloadResponse.body() != null) {
                            protectedPhoto = writeResponseBodyToDisk(downloadResponse.body()!!, response.user.filename)
                            // Clearing photo means the next save sends no file unless another
                            // image is picked.
                            photo = null
                        }
                    }

                    // An empty filename after the save means the user has no image, whether or not
                    // a deletion was requested.
                    if (response.user.filename.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            callback.onAction(ProfileAction.DELETED_PROFILE_IMAGE)
                        }
                    }

                    withContext(Dispatchers.Main) {
                        oldPass.set("")
                        pass.set("")
                        passAgain.set("")
                        callback.onAction(ProfileAction.SAVE_SUCCESS)
                        isInEditorMode = false
                        callback.onAction(ProfileAction.CHANGE_MODE)
                        callback.onAction(ProfileAction.UPDATE_PROFILE_IMAGE)
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        // The server response code is resolved as a SERVER_ERROR.
                        callback.onAction(ProfileAction.ERROR, ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, response.code))
                    }
                }
            }
        }
    }

    /**
     * Calls saveProfile directly, so the current inputs are sent without passing through validate.
     */
    fun deleteProfileImage() {
        // A successful save sets this back to false, so later saves do not send it again.
        deletePicture = true
        saveProfile()
    }

    /**
     * Sends each click to the screen by view id; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.profile_image_action -> callback.onAction(ProfileAction.SET_PROFILE_IMAGE)
            R.id.delete_profile_image_action -> callback.onAction(ProfileAction.DELETE_PROFILE_IMAGE)
            R.id.edit_action -> {
                isInEditorMode = true
                callback.onAction(ProfileAction.CHANGE_MODE)
            }
            // Save goes through validate, which reaches saveProfile only when every check passes.
            R.id.save_action -> validate()
            R.id.back_action -> callback.onAction(ProfileAction.BACK)
            // Logout is sent from unsubscribe, not here.
            R.id.logout_action -> unsubscribe()
            R.id.notifications_action -> callback.onAction(ProfileAction.OPEN_NOTIFICATIONS)
            R.id.emergency_action -> callback.onAction(ProfileAction.EMERGENCY_ACCESSIBILITY)
            R.id.old_pass_visibility_action, R.id.new_pass_visibility_action, R.id.new_again_pass_visibility_action -> callback.onAction(
                ProfileAction.PASS_VISIBILITY
            )
            R.id.connect_calendar_action -> callback.onAction(ProfileAction.CONNECT_CALENDAR)
            R.id.select_calendar_action -> callback.onAction(ProfileAction.SELECT_CALENDAR)
            R.id.absence_action -> callback.onAction(ProfileAction.ABSENCE)
        }
    }

    /**
     * Gets the messaging token asynchronously; on success it unregisters that token on
     * Dispatchers.IO and then sends LOGOUT on Main. If the token task fails, no LOGOUT is sent,
     * while an exception thrown while registering the listener sends LOGOUT at once.
     */
    private fun unsubscribe() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    log("ProfileViewModel", "Fetching FCM registration token failed")
                    log("ProfileViewModel",task.exception!!)
                    return@addOnCompleteListener
                }

                task.result!!.also {
                    log("ProfileViewModel", "Fetched FCM registration token")
                    viewModelScope.launch(Dispatchers.IO) {
                        // The stored token goes in the "Bearer <token>" form together with the
                        // messaging token.
                        Dao.unsubscribe("Bearer ${DbHandler().getToken()}", it)
                        withContext(Dispatchers.Main) {
                            callback.onAction(ProfileAction.LOGOUT)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            log("ProfileViewModel", "Fetching FCM registration token failed")
            log("ProfileViewModel", e)
            callback.onAction(ProfileAction.LOGOUT)
        }
    }

    fun updateWorkState() {}

}
