/*
 * Holds the observable visibility flags and the filter date for the meetings screen; all three
 * visibilities start as GONE. checkCompanySites reads the stored addresses through Dao and shows
 * the invite action when any address allows inviting.
 */
package hu.peltafen.tablogworker.view.meetings

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.db.DbHandler

class MeetingsViewModel(private val callback: IMeetingsCallback) : ViewModel() {
    val noMeetingsVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val inviteActionVisibility = ObservableInt(View.GONE)

    var filterDate = System.currentTimeMillis()

    /**
     * The invite is offered when at least one of the company's sites allows invites.
     */
    fun checkCompanySites(db: DbHandler) {
        inviteActionVisibility.set(if (Dao.addressesLocal(db).any { it.isAbleToInvite() }) View.VISIBLE else View.GONE)
    }

    interface IMeetingsCallback : IBaseCallback
}
