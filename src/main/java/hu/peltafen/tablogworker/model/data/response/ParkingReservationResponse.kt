/*
 * Wraps a list of ParkingReservation records and parcels it by hand: a size prefix, then each
 * element written by ParkingReservation's own writeToParcel, read back in matching order through
 * ParkingReservation.CREATOR.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.ParkingReservation

@Keep
data class ParkingReservationResponse(val data: ArrayList<ParkingReservation>) : BaseResponse(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.let {
            // The count goes first so createFromParcel knows how many entries to read; an empty
            // list writes only 0.
            writeInt(it.size)
            it.forEach { reservation ->
                reservation.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingReservationResponse> =
            object : Parcelable.Creator<ParkingReservationResponse> {
                override fun createFromParcel(source: Parcel): ParkingReservationResponse =
                    ParkingReservationResponse(
                        ArrayList<ParkingReservation>().apply {
                            // Example: a parcel holding 2 followed by two reservations yields a
                            // two-element list; these reads must mirror the writes exactly.
                            repeat(source.readInt()) {
                                add(ParkingReservation.CREATOR.createFromParcel(source))
                            }
                        }
                    )

                override fun newArray(size: Int): Array<ParkingReservationResponse?> =
                    arrayOfNulls(size)
            }
    }
}
