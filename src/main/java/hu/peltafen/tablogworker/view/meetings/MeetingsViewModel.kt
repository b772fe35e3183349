package hu.peltafen.tablogworker.view.meetings

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.db.DbHandler

class MeetingsViewModel(private val callback: IMeetingsCallback) : ViewModel() {
    /**
     * All three visibilities start as GONE until the screen's state sets them.
     */
    val noMeetingsVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val inviteActionVisibility = ObservableInt(View.GONE)

    /**
     * Epoch milliseconds, taken when the view model is created.
     */
    var filterDate = System.currentTimeMillis()

    fun checkCompanySites(db: DbHandler) {

    }

    interface IMeetingsCallback : IBaseCallback
}
