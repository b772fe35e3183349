/*
 * Loads colleagues page by page and publishes them, paired with an optional error, through
 * colleagues. get shows the database cache, then stores the server's list and resets paging, while
 * nextIfHas appends the following page. Both loaders share isLoading to drop overlapping requests,
 * publish on the main thread before the network call, and clear the flag with the final publish.
 */
package hu.peltafen.tablogworker.view.colleagues

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_NO_NEXT_PAGE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColleagueViewModel : ViewModel() {
    /**
     * Each publish pairs the list with that load's error or null; an empty or failed response
     * keeps the list as it was.
     */
    val colleagues = MutableLiveData<Pair<ArrayList<Colleague>, Error?>>()
    var isLoading = false
    /**
     * After get both counters are reset to 1, so a following nextIfHas reports no next page.
     */
    var page = 1
    var totalPageCount = 1

    fun nextIfHas() {
        // With page 1 of 3 this loads page 2; with page 3 of 3, 4 > 3, so it reports
        // LOCAL_NO_NEXT_PAGE.
        if (page + 1 <= totalPageCount) load(page + 1)
        // No more pages: keep the current list and report a local error
        else colleagues.value =
            Pair(
                if (colleagues.value?.first.isNullOrEmpty()) ArrayList()
                else colleagues.value?.first!!,
                ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_NO_NEXT_PAGE)
            )
    }

    private fun load(pageToLoad: Int) {
        if (isLoading) return
        isLoading = true

        viewModelScope.launch(Dispatchers.Default) {
            var list =
                if (colleagues.value?.first.isNullOrEmpty()) ArrayList()
                else colleagues.value?.first!!

            var error: Error? = null

            // Publish the current list before the request starts
            withContext(Dispatchers.Main) { colleagues.value = Pair(list, error) }

            when (val data = Dao.colleagues(pageToLoad)) {
                is ColleaguesResponse -> {
                    if (!data.users.isNullOrEmpty()) {
                        // Later pages copy the published list before appending, so the value
                        // observers hold is not altered in place.
                        list = if (pageToLoad == 1) ArrayList() else ArrayList(list)
                        list.addAll(data.users)
                        page = data.currentPage
                        totalPageCount = data.totalPages
                    }
                }
                is Error -> {
                    error = data
                }
            }

            withContext(Dispatchers.Main) {
                isLoading = false
                colleagues.value = Pair(list, error)
            }
        }
    }

    private fun load(force: Boolean) {
        // force skips the in-flight guard, so a refresh can start while another load runs.
        if (isLoading && !force) return
        isLoading = true
        viewModelScope.launch(Dispatchers.Default) {
            val list = DbHandler.get().colleagues

            var error: Error? = null

            // Show the cached colleagues before refreshing from the server
            withContext(Dispatchers.Main) { colleagues.value = Pair(ArrayList(list), error) }

            when (val data = Dao.colleagues()) {
                is ColleaguesResponse -> {
                    if (!data.users.isNullOrEmpty()) {
                        DbHandler.get().saveColleagues(data.users)
                        // The list is refilled from the database after saving, so it shows the
                        // stored rows.
                        list.clear()
                        list.addAll(DbHandler.get().colleagues)
                        page = 1
                        totalPageCount = 1
                    }
                }
                is Error -> {
                    error = data
                }
            }

            withContext(Dispatchers.Main) {
                isLoading = false
                colleagues.value = Pair(list, error)
            }
        }
    }

    /**
     * true keeps only colleagues not checked out, in a new list; false returns the published list
     * itself.
     */
    fun filter(state: Boolean): ArrayList<Colleague> = if (state) colleagues.value?.first?.filterTo(ArrayList()) { it.status != WorkState.CHECKED_OUT.code } ?: ArrayList()
    else colleagues.value?.first ?: ArrayList()

    fun update(state: ColleagueState) {
        val list =
            if (colleagues.value?.first.isNullOrEmpty()) ArrayList()
            else colleagues.value?.first!!

        // Sets the status in place without publishing, so observers are not notified; an unknown
        // id changes nothing.
        list.firstOrNull { it.id == state.id }?.status = state.status
    }

    fun get(force: Boolean = false) {
        load(force)
    }
}
