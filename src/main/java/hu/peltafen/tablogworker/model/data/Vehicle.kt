/*
 * Holds one vehicle record, typed as a BaseResponse, and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel stores
 * no field names.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val id: Long,
    val name: String,
    val licencePlateNumber: String,
    val active: Boolean,
    val userId: Long,
    val guestId: Long?
) : BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(licencePlateNumber)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(userId)
        // The nullable guestId is written as a 0 or 1 flag, and the Long follows only when the
        // flag is 1.
        if (guestId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(guestId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
