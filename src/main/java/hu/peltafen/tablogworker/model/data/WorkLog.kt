/*
 * Holds one work log entry with optional check-in and check-out times and makes it Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. Any added field must go into both methods at matching positions.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class WorkLog(
    val id: Long,
    val statusId: Int,
    var checkIn: Long?,
    var checkOut: Long?,
    val isManualCheckIn: Boolean,
    val isManualCheckOut: Boolean,
    val isPostCreatedWorklog: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(statusId)
        // Each nullable time is written as a flag int, 0 for null or 1 followed by the Long, and
        // the reader checks the flag first.
        if (checkIn == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(checkIn!!)
        }
        if (checkOut == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(checkOut!!)
        }
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isManualCheckIn) 1 else 0)
        parcel.writeInt(if (isManualCheckOut) 1 else 0)
        parcel.writeInt(if (isPostCreatedWorklog) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<WorkLog> {
        override fun createFromParcel(parcel: Parcel): WorkLog {
            return WorkLog(
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkLog?> {
            return arrayOfNulls(size)
        }
    }
}
