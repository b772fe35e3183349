/*
 * Decides the startup destination from stored preferences and reports it to the callback as a
 * SplashAction. Emergency mode is checked before any account state. After that, a missing account
 * leads to LOGIN, an inactivated user to INACTIVATED_USER with a message, and anyone else to MAIN.
 * A MainViewModel is also resolved from the supplied store owner.
 */
package hu.peltafen.tablogworker.view.splash

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.INACTIVATED_STATUS
import hu.peltafen.tablogworker.util.UNDEFINED
import hu.peltafen.tablogworker.view.main.MainViewModel

private const val TAG = "SplashViewModel"

class SplashViewModel(vmStoreOwner: ViewModelStoreOwner?, private val callback: ISplashCallback) : BaseViewModel() {

    enum class SplashAction {
        ERROR,
        LOGIN,
        SETUP,
        MAIN,
        INACTIVATED_USER,
        EMERGENCY
    }

    interface ISplashCallback : IBaseCallback

    /**
     * Resolved from the given owner's store, so it is shared with anything else using that owner;
     * passing a null owner makes this cast throw.
     */
    val viewModel = ViewModelProvider(vmStoreOwner as ViewModelStoreOwner).get(MainViewModel::class.java)

    fun checkAccount() {

        // Emergency mode wins even when no account is stored.
        if (PreferenceHelper.isEmergency()) {
            callback.onAction(SplashAction.EMERGENCY, null)
        }
        else {
            if (PreferenceHelper.account == UNDEFINED) {
                callback.onAction(SplashAction.LOGIN, null)
            } else if (PreferenceHelper.actualUser!!.status == INACTIVATED_STATUS) {
                callback.onAction(SplashAction.INACTIVATED_USER,
                        Error("A profilod inaktív, így a fiókodra nem tudsz belépni. Kérjük, lépj kapcsolatba a munkahelyeddel ezzel kapcsolatban. A részletekről annak az alkalmazotti appnak az adminisztrátora tud felvilágosítani, melyben regisztráltál."))
            } else {
                callback.onAction(SplashAction.MAIN, null)
            }
        }

    }

}
