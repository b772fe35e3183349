/*
 * Holds a colleague record that Android can pass through a Parcel. writeToParcel writes the fields
 * in constructor order, and the private Parcel constructor reads them back in that same order.
 * Adding or moving a field therefore means changing both places together.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Colleague(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    var status: Int,
    val email: String?,
    val phoneNumber: String?,
    val filename: String?,
    val deleted: Boolean,
    val breakEnds: Long?,
    val awayTo: Long?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        kotlin.run { if (parcel.readInt() == 0) null else parcel.readLong() },
        kotlin.run { if (parcel.readInt() == 0) null else parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(position)
        parcel.writeInt(status)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(filename)
        // deleted travels as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (deleted) 1 else 0)

        // Each nullable Long gets a presence flag first: breakEnds 5000 writes 1 then 5000, and
        // null writes just 0, matching the run blocks in the constructor.
        if (breakEnds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(breakEnds)
        }

        if (awayTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(awayTo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Colleague> {
        override fun createFromParcel(parcel: Parcel): Colleague {
            return Colleague(parcel)
        }

        override fun newArray(size: Int): Array<Colleague?> {
            return arrayOfNulls(size)
        }
    }
}
