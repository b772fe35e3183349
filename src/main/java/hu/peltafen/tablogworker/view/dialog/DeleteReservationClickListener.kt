package hu.peltafen.tablogworker.view.dialog

import android.app.Dialog
import android.view.View
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.base.BaseActivity
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.DialogDeleteParkingReservationBinding
import hu.peltafen.tablogworker.view.parking.ParkingViewModel
import kotlin.jvm.internal.Ref

/**
 * Passes the click to DialogsParking with the captured values. Through the ObjectRef, the handler
 * sees whatever reservation the holder currently holds.
 */
class DeleteReservationClickListener(
    private val ref: Ref.ObjectRef<Reservation?>,
    private val binding: DialogDeleteParkingReservationBinding,
    private val model: ParkingViewModel,
    private val activity: BaseActivity,
    private val dialog: Dialog,
    private val callback: IBaseCallback?
): View.OnClickListener {

    override fun onClick(view: View) {
        DialogsParking.onDeleteReservationClick(ref, binding, model, activity, dialog, callback, view)
    }
}
