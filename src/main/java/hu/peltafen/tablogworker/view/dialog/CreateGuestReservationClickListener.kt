/*
 * Binds a click in the create-reservation dialog to DialogsParking.onCreateGuestReservationClick.
 * It stores at construction every argument that handler needs besides the clicked view.
 */
package hu.peltafen.tablogworker.view.dialog

import android.app.Dialog
import android.view.View
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogCreateParkingReservationBinding
import hu.peltafen.tablogworker.model.data.Guest
import hu.peltafen.tablogworker.view.parking.ParkingViewModel

class CreateGuestReservationClickListener(
    private val binding: DialogCreateParkingReservationBinding,
    private val model: ParkingViewModel,
    private val value: String,
    private val guest: Guest,
    private val activity: BaseActivity,
    private val dialog: Dialog,
    private val callback: IBaseCallback?
): View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view is passed last, and the nullable callback is forwarded unchanged.
        DialogsParking.onCreateGuestReservationClick(binding, model, value, guest, activity, dialog, callback, view)
    }

}
