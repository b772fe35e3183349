/*
 * Binds a click in the create-reservation dialog to DialogsParking.onCreateReservationClick. It
 * keeps every argument except the clicked view, which arrives with the click.
 */
package hu.peltafen.tablogworker.view.dialog

import android.app.Dialog
import android.view.View
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogCreateParkingReservationBinding
import hu.peltafen.tablogworker.view.parking.ParkingViewModel

class CreateReservationClickListener(
    private val binding: DialogCreateParkingReservationBinding,
    private val model: ParkingViewModel,
    private val value: String,
    private val activity: BaseActivity,
    private val dialog: Dialog,
    private val callback: IBaseCallback?
): View.OnClickListener {

    override fun onClick(view: View) {
        // Unlike the guest variant, no Guest is passed.
        DialogsParking.onCreateReservationClick(binding, model, value, activity, dialog, callback, view)
    }
}
