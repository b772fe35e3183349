/*
 * Carries one parking reservation between Android components by writing it into a Parcel and
 * rebuilding it from one. writeToParcel and createFromParcel must keep the same field order, since
 * changing one side alone shifts every later read.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class ParkingReservation(val id: Long, val from: Long, val to: Long, val active: Boolean,
                              val userId: Long, val guestId: Long?, val parking: Parking):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(from)
        parcel.writeLong(to)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(userId)
        // guestId is nullable, so a 0/1 flag goes before it, and createFromParcel skips the Long
        // when the flag reads 0.
        if (guestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(guestId)
        }
        // The Parking fields are written inline into the same parcel, so Parking.CREATOR must be
        // read last.
        parking.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingReservation> {
        override fun createFromParcel(parcel: Parcel): ParkingReservation {
            return ParkingReservation(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                Parking.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ParkingReservation?> {
            return arrayOfNulls(size)
        }
    }
}
