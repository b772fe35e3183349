/*
 * Drives a forgotten-password screen: a click trims and checks the bound email and, if it passes,
 * sends it to Dao.forgottenPassword in a coroutine after a fixed two-second wait. Results reach
 * the screen two ways: through callback actions and through three ObservableInt visibility fields
 * the layout binds. validate switches to the progress state before any check, and this class does
 * not switch it back on a local or server error.
 */
package hu.peltafen.tablogworker.view.forgottenpass

import android.util.Patterns
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_MALFORMED_EMAIL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgottenPassViewModel(private val callback: IForgottenPassCallback) : BaseViewModel() {

    val email = ObservableField("")
    val formVisibility = ObservableInt(View.GONE)
    val textVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.done_action -> {
                callback.onAction(ForgottenPassAction.DONE)
            }
            R.id.request_new_pass_action -> {
                validate()
            }
        }
    }

    fun validate() {
        email.set(email.get()?.trim())

        formVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        textVisibility.set(View.GONE)

        // An entry of only whitespace trims to empty and lands here, not in the malformed branch.
        if (email.get().isNullOrEmpty()) {
            // LOCAL_EMPTY_EMAIL is for an empty email and LOCAL_MALFORMED_EMAIL for a malformed one.
            callback.onAction(
                ForgottenPassAction.ERROR,
                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_EMAIL)
            )
            return
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches()) {
            callback.onAction(
                ForgottenPassAction.ERROR,
                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_MALFORMED_EMAIL)
            )
            return
        }

        // REQUEST_START goes out only after both checks pass, just before the request starts.
        callback.onAction(ForgottenPassAction.REQUEST_START)
        sendPasswordRequest()
    }

    private fun sendPasswordRequest() {
        // Runs off the main thread; each branch switches to Main before touching the callback or
        // the observables.
        viewModelScope.launch(Dispatchers.Default) {
            delay(2_000)
            val params = HashMap<String, Any>()
            // The email is read after the delay, so an edit made during those two seconds is what
            // gets sent.
            params["email"] = email.get()!!

            when (val result = Dao.forgottenPassword(params)) {
                is BaseResponse -> {
                    withContext(Dispatchers.Main) {
                        callback.onAction(ForgottenPassAction.REQUEST_SUCCESS)

                        formVisibility.set(View.GONE)
                        progressVisibility.set(View.GONE)
                        textVisibility.set(View.VISIBLE)
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        callback.onAction(
                            ForgottenPassAction.ERROR,
                            ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, result.code)
                        )
                    }
                }
            }
        }
    }

    /**
     * DONE comes only from the done_action click; the other actions come from validate and the
     * request.
     */
    enum class ForgottenPassAction {
        ERROR,
        REQUEST_START,
        REQUEST_SUCCESS,
        DONE
    }

    interface IForgottenPassCallback : IBaseCallback
}
