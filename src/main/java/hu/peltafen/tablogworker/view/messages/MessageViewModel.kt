/*
 * Loads pages of messages from Dao and publishes them through a LiveData pair of the list and an
 * optional error. get loads page 1 and replaces the list, while nextIfHas appends the following
 * page until totalPageCount is reached. isLoading lets only one load run at a time. page and
 * totalPageCount come from the last non-empty response.
 */
package hu.peltafen.tablogworker.view.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.data.response.MessagesResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_NO_NEXT_PAGE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageViewModel : ViewModel() {

    var isLoading = false

    /**
     * The error is null after a successful load.
     */
    val messages = MutableLiveData<Pair<ArrayList<Message>, Error?>>()
    var page = 1
    /**
     * Before any load, page 1 and count 1 make nextIfHas check 2 <= 1, which fails, so it
     * republishes with the no-next-page error.
     */
    var totalPageCount = 1

    fun nextIfHas() {
        if (page + 1 <= totalPageCount) {
            load(page + 1)
        } else {
            // No further page: republish the current list with a local error
            messages.value = Pair(
                if (messages.value?.first.isNullOrEmpty()) arrayListOf() else messages.value!!.first,
                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_NO_NEXT_PAGE)
            )
        }
    }

    private fun load(pageNumber: Int) {
        // A call made while a load runs is dropped, not queued.
        if (isLoading) return
        isLoading = true
        this.viewModelScope.launch(Dispatchers.Default) {

            val current: ArrayList<Message> =
                if (messages.value?.first.isNullOrEmpty()) arrayListOf() else messages.value!!.first
            var error: Error? = null

            // Republishing with a null error clears any earlier error before the fetch.
            withContext(Dispatchers.Main) {
                messages.value =
                    Pair(
                        current, error
                    )
            }
            // The fetch changes a copy, so no list that observers hold is changed off the main thread.
            val list = ArrayList(current)

            val result = Dao.messages(pageNumber)
            when (result) {
                is MessagesResponse -> {
                    // An empty page leaves the list, page and count unchanged.
                    if (!result.messages.isNullOrEmpty()) {
                        // Page 1 replaces the list, so get refreshes it from the start.
                        if (pageNumber == 1) list.clear()

                        // Sorting applies only within this page; earlier pages are not re-sorted.
                        list.addAll(result.messages.sortedByDescending { it.modified })
                        page = result.currentPage
                        totalPageCount = result.totalPages
                    }
                }
                is Error -> {
                    error = result
                }
            }

            withContext(Dispatchers.Main) {
                isLoading = false
                messages.value =
                    Pair(list, error)
            }
        }
    }

    fun get() {
        load(1)
    }
}
