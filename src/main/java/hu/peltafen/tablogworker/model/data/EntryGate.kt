/*
 * A parking gate as a Parcelable. The private constructor reads fields in the same order
 * writeToParcel writes them, and both sides must change together.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A gate of a parking group, opened by the device with deviceId.
 */
data class EntryGate(
    val id: Long,
    val parkingGroupId: Long,
    val name: String,
    val deviceId: Long,
    val active: Boolean,
    val officeId: Long
) : Parcelable {
    /**
     * name is read with !!, so a null name in the parcel throws. Any non-zero int reads as active.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parkingGroupId)
        parcel.writeString(name)
        parcel.writeLong(deviceId)
        // active is written as 1 or 0.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(officeId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the required static field.
     */
    companion object CREATOR : Parcelable.Creator<EntryGate> {
        override fun createFromParcel(parcel: Parcel): EntryGate {
            return EntryGate(parcel)
        }

        override fun newArray(size: Int): Array<EntryGate?> {
            return arrayOfNulls(size)
        }
    }
}
