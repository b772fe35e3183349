package hu.peltafen.tablogworker.view.addguest

import android.view.View
import androidx.databinding.ObservableField
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_ALREADY_ADDED_GUEST
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_COMPANY
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_FIRST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_LAST_NAME
import hu.peltafen.tablogworker.model.error.LOCAL_MALFORMED_EMAIL
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.isEmail

/**
 * Form of a new meeting guest. Save checks the fields in the order the screen shows them and
 * hands the guest to the callback as an InviteGuest; the first failing check reports its error.
 */
class AddGuestViewModel(private val callback: IAddGuestCallback) : BaseViewModel() {

    val lastName = ObservableField("")
    val firstName = ObservableField("")
    val email = ObservableField("")
    val company = ObservableField("")

    /** The e-mails of the guests that the invite lists already. */
    var listedEmails: List<String> = emptyList()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_action -> callback.onAction(AddGuestAction.BACK)
            R.id.save_action -> validate()
        }
    }

    fun validate() {
        // Trimmed values are written back, so the form shows what is checked and sent.
        for (field in arrayOf(lastName, firstName, email, company)) field.set(field.get()?.trim())

        val error = when {
            lastName.get().isNullOrEmpty() -> LOCAL_EMPTY_LAST_NAME
            firstName.get().isNullOrEmpty() -> LOCAL_EMPTY_FIRST_NAME
            email.get().isNullOrEmpty() -> LOCAL_EMPTY_EMAIL
            !email.get()!!.isEmail() -> LOCAL_MALFORMED_EMAIL
            listedEmails.any { it.equals(email.get(), true) } -> LOCAL_ALREADY_ADDED_GUEST
            company.get().isNullOrEmpty() -> LOCAL_EMPTY_COMPANY
            else -> null
        }
        if (error != null) {
            callback.onAction(AddGuestAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, error))
            return
        }

        // A new guest has no server id yet; the language follows the company's default, as for
        // guests built from a Guest.
        callback.onAction(
            AddGuestAction.SAVE,
            InviteGuest(
                0,
                firstName.get()!!,
                lastName.get()!!,
                email.get()!!,
                company.get()!!,
                CompanyHelper.defaultLanguage ?: "HU"
            )
        )
    }

    interface IAddGuestCallback : IBaseCallback

    enum class AddGuestAction {
        ERROR,
        BACK,
        SAVE
    }
}
