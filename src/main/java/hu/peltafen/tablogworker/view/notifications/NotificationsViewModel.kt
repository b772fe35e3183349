/*
 * Declares the action keys that NotificationsActivity.onAction matches against.
 */
package hu.peltafen.tablogworker.view.notifications

import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

    enum class NotificationsAction {
        ERROR,
        BACK
    }
}
