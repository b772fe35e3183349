/*
 * Holds an attendee record that Android can pass through a Parcel. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Attendee(
    val id: Long,
    val name: String?,
    val email: String?,
    val type: String?,
    val relationship: String?,
    val status: Int?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(relationship)

        // The nullable status is stored as a flag followed by the value: status 3 writes 1 then 3,
        // and null writes only 0. The constructor reads the flag first.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attendee> {
        override fun createFromParcel(parcel: Parcel): Attendee {
            return Attendee(parcel)
        }

        override fun newArray(size: Int): Array<Attendee?> {
            return arrayOfNulls(size)
        }
    }
}
