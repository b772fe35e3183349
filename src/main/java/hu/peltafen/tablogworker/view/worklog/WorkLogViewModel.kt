/*
 * Loads the work-log entries for one calendar day and exposes them, plus screen state, to a
 * data-bound view. The observable fields are bound by the layout. fetchLog reads the database on a
 * background coroutine and then switches to the UI thread to publish the list. It also flips the
 * empty-state and progress visibilities. A failed read is shown exactly like an empty day.
 */
package hu.peltafen.tablogworker.view.worklog

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI

class WorkLogViewModel : ViewModel() {
    val networkStateVisibility: ObservableInt = ObservableInt(View.GONE)
    val networkStateProgressVisibility: ObservableInt = ObservableInt(View.GONE)
    val networkStateLabel: ObservableField<String> = ObservableField("")
    val currentMonth: ObservableField<String> = ObservableField("")
    val currentYear: ObservableField<String> = ObservableField("")
    val dailyWorkSum: ObservableField<String> = ObservableField("")
    val dailyBreakSum: ObservableField<String> = ObservableField("")
    val progressVisibility: ObservableInt = ObservableInt(View.GONE)
    val noWorkLogVisibility: ObservableInt = ObservableInt(View.GONE)
    val createWorkLogVisibility: ObservableInt = ObservableInt(View.GONE)
    val createWorkLogCancelVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Observers always get a list after a failed fetch, because onFailure sets an empty one; a
     * successful read may still pass null through.
     */
    val workLog: MutableLiveData<ArrayList<WorkLog>> = MutableLiveData()

    fun fetchLog(year: Int, month: Int, day: Int) {
        launchIO {
            runCatching {
                DbHandler.get().getWorkLogFor(year, month, day)
            }.onSuccess {
                // LiveData.value may only be assigned on the main thread, which is why both
                // outcomes hop back with withUI before touching any state.
                withUI {
                    workLog.value = it
                    // Both a null and an empty result show the "no work log" view, so a day with
                    // no rows and a missing result look the same.
                    if (it.isNullOrEmpty()) {
                        noWorkLogVisibility.set(View.VISIBLE)
                    } else {
                        noWorkLogVisibility.set(View.GONE)
                    }
                    // progressVisibility is only hidden here; fetchLog never sets it visible
                    // itself.
                    progressVisibility.set(View.GONE)
                }
            }.onFailure {
                // The exception is discarded, so the view cannot tell a database error from a day
                // with no entries.
                withUI {
                    workLog.value = arrayListOf()
                    noWorkLogVisibility.set(View.VISIBLE)
                    progressVisibility.set(View.GONE)
                }
            }
        }
    }
}
