/*
 * Binds a click in the delete-reservation dialog to DialogsParking.onDeleteGuestClick. The guest,
 * the reservations, the dialog and its context are captured once at construction.
 */
package hu.peltafen.tablogworker.view.dialog

import android.app.Dialog
import android.view.View
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogDeleteParkingReservationBinding
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.view.parking.ParkingViewModel
import java.util.ArrayList

class DeleteGuestClickListener(
    private val list: ArrayList<Reservation>,
    private val binding: DialogDeleteParkingReservationBinding,
    private val model: ParkingViewModel,
    private val activity: BaseActivity,
    private val guest: Guest,
    private val dialog: Dialog,
    private val callback: IBaseCallback?
): View.OnClickListener {

    override fun onClick(view: View) {
       // The list is held by reference, not copied, so the handler sees any changes the caller
       // makes to it after construction.
       DialogsParking.onDeleteGuestClick(list, binding, model, activity, guest, dialog, callback, view)
    }

}
