/*
 * Loads a single message by id off the main thread through Dao.message and drives a three-state
 * screen through the observable visibilities: progress while loading, the message area on success,
 * the error label on failure. Results go back to the host through callback.onAction, with
 * LOAD_MESSAGE carrying the loaded message and BACK sent for the back button. Tapping the error
 * label retries with the id remembered from the last loadMessage call.
 */
package hu.peltafen.tablogworker.view.messagedetail

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageDetailViewModel(private val callback: IMessageDetailCallback) : BaseViewModel() {
    val title: ObservableField<String> = ObservableField("")
    val errorVisibility: ObservableInt = ObservableInt(View.GONE)
    val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    val messageVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Last id passed to loadMessage; it stays null until the first load, so an error-label tap
     * before then does nothing.
     */
    private var currentMessageId: Long? = null

    interface IMessageDetailCallback: IBaseCallback

    enum class MessageDetailAction {
        BACK,
        LOAD_MESSAGE
    }

    fun loadMessage(messageId: Long) {
        currentMessageId = messageId
        // Resets to the loading state before the request, so a retry hides a previous error at
        // once.
        errorVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
        messageVisibility.set(View.GONE)
        viewModelScope.launch(Dispatchers.Default) {
            val response = Dao.message(messageId)
            when (response) {
                is MessageResponse -> {
                    // Observable and callback updates switch back to the main dispatcher, since
                    // bound views are updated from them.
                    withContext(Dispatchers.Main) {
                        errorVisibility.set(View.GONE)
                        progressVisibility.set(View.GONE)
                        messageVisibility.set(View.VISIBLE)
                        callback.onAction(MessageDetailAction.LOAD_MESSAGE,
                                response.message)
                    }
                }
                is hu.peltafen.tablogworker.model.error.Error -> {
                    withContext(Dispatchers.Main) {
                        errorVisibility.set(View.VISIBLE)
                        progressVisibility.set(View.GONE)
                        messageVisibility.set(View.GONE)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_action -> {
                callback.onAction(MessageDetailAction.BACK)
            }
            R.id.message_error_label -> {
                currentMessageId?.let { loadMessage(it) }
            }
        }
    }
}
