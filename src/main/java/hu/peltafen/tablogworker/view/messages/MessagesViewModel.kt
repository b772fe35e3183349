package hu.peltafen.tablogworker.view.messages

import android.view.View
import androidx.databinding.ObservableInt
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

/**
 * View state of the messages screen. The list itself comes from the app-wide MessageViewModel;
 * this one holds the visibilities the layout binds and turns clicks into MessagesAction values.
 */
class MessagesViewModel(private val callback: IMessagesCallback) : BaseViewModel() {

    // ***********************************
    // View properties
    // ***********************************
    val noMessagesVisibility = ObservableInt(View.GONE)
    val messagesProgressVisibility = ObservableInt(View.GONE)
    val messagesErrorVisibility = ObservableInt(View.GONE)
    val loadMoreVisibility = ObservableInt(View.GONE)
    val loadProgressVisibility = ObservableInt(View.GONE)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_action -> {
                callback.onAction(MessagesAction.BACK)
            }
            R.id.load_more_action -> {
                // The button gives way to the progress before PAGINATE, so a second tap cannot ask
                // for the same page again.
                loadMoreVisibility.set(View.GONE)
                loadProgressVisibility.set(View.VISIBLE)

                callback.onAction(MessagesAction.PAGINATE)
            }
            R.id.messages_error_label -> {
                messagesErrorVisibility.set(View.GONE)
                messagesProgressVisibility.set(View.VISIBLE)

                callback.onAction(MessagesAction.RELOAD)
            }
        }
    }

    // *********************************
    // Callback functions
    // *********************************
    interface IMessagesCallback : IBaseCallback

    // *********************************
    // Action types
    // *********************************
    enum class MessagesAction {
        BACK,
        PAGINATE,
        RELOAD
    }
}
