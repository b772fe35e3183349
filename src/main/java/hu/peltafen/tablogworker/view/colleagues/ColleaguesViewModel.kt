/*
 * Keeps the observable view state of a colleagues list screen and turns clicks into
 * ColleaguesAction values passed to the callback given at construction. The view binds the
 * Observable fields, while filterState and selectedColleagues are public so the handler of an
 * action can read them back.
 */
package hu.peltafen.tablogworker.view.colleagues

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.BaseViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback

class ColleaguesViewModel(private val callback: IColleaguesCallback): BaseViewModel() {

    // ***********************************
    // Members
    // ***********************************
    var filterState: Boolean = false
    var selectorMode: Boolean = false

    // ***********************************
    // View properties
    // ***********************************
    val noColleaguesVisibility = ObservableInt(View.GONE)
    val loadProgressVisibility = ObservableInt(View.GONE)
    val loadMoreVisibility = ObservableInt(View.GONE)
    val selectorModeVisibility = ObservableInt(View.VISIBLE)

    val networkStateVisibility = ObservableInt(View.GONE)
    val networkStateProgressVisibility = ObservableInt(View.GONE)
    val networkStateLabel = ObservableField("")
    val toolbarTitle = ObservableField("")

    // ***********************************
    // Data
    // ***********************************
    val selectedColleagues = arrayListOf<Int>()

    override fun onClick(v: View) {
        // Clicks on views with any other id are ignored and send no action.
        when (v.id) {
            R.id.back_action -> {
                callback.onAction(ColleaguesAction.BACK)
            }
            R.id.colleague_filter -> {
                // Toggled before FILTER is sent, so the handler already sees the new state.
                filterState = !filterState

                callback.onAction(ColleaguesAction.FILTER)
            }
            R.id.load_more_action -> {
                // The load-more button is swapped for the progress indicator before PAGINATE goes
                // out, so it cannot be clicked again while a page loads. Nothing here restores it,
                // so the PAGINATE handler must do that.
                loadMoreVisibility.set(View.GONE)
                loadProgressVisibility.set(View.VISIBLE)

                callback.onAction(ColleaguesAction.PAGINATE)
            }
        }
    }
    // *********************************
    // Callback functions
    // *********************************
    interface IColleaguesCallback : IBaseCallback

    // *********************************
    // Action types
    // *********************************
    enum class ColleaguesAction {
        ERROR,
        BACK,
        FILTER,
        PAGINATE
    }
}
