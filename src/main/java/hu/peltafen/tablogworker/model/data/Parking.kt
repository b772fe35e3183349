/*
 * Parcels a parking spot together with its nested parking group. The reader mirrors writeToParcel
 * field for field and encodes the boolean and the optional vehicle id as ints.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Parking(
    val id: Long,
    val name: String,
    val isUsed: Boolean,
    val parkingGroupId: Long,
    val vehicleId: Long?,
    val parkingGroup: ParkingGroup
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Parking> {
        override fun createFromParcel(parcel: Parcel): Parking {
            return Parking(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                ParkingGroup.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Parking>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isUsed) {
            1
        } else {
            0
        })
        parcel.writeLong(parkingGroupId)
        // A null id writes only a 0 flag; otherwise a 1 and then the long are written. Vehicle 42
        // becomes int 1 followed by long 42, and the reader skips the long when it sees 0.
        if(vehicleId == null) parcel.writeInt(0) else vehicleId.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }
        // The group's fields follow inline and are the last thing the reader consumes.
        parkingGroup.writeToParcel(parcel, flags)
    }
}
