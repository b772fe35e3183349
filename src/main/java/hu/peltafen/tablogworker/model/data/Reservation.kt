/*
 * Writes a reservation's id, place name and date to a Parcel as a Long, a String and a Long, and
 * CREATOR reads them back in that order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Reservation(
    val reservationId: Long,
    val parkingPlace: String,
    val date: Long
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(reservationId)
        parcel.writeString(parkingPlace)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            // The place name is read with a non-null assertion, so a null string in that slot
            // makes this throw.
            return Reservation(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }
}
