package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An outside guest invited to a meeting, with the company they represent, whether they have
 * arrived, and their parking reservations (at most one is kept).
 */
data class Guest(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val representedCompany: String?,
    val comment: String?,
    val arrived: Boolean,
    val reservations: ArrayList<Reservation>?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            if (count < 0) null
            else ArrayList<Reservation>(count).apply { repeat(count) { add(Reservation.createFromParcel(parcel)) } }
        }
    )

    /**
     * A null reservation list is written as the count -1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(representedCompany)
        parcel.writeString(comment)
        parcel.writeInt(if (arrived) 1 else 0)
        parcel.writeInt(reservations?.size ?: -1)
        reservations?.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            return Guest(parcel)
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }
}
