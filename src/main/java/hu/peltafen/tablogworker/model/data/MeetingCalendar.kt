/*
 * Flattens a meeting record, including its attendee list, into an Android Parcel and rebuilds it.
 * A Parcel carries no field names, so writeToParcel and createFromParcel must handle the same
 * fields in the same order with the same types.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class MeetingCalendar (
    val id: Long,
    val syncId: String,
    val date: Long,
    val end: Long,
    val created: Long,
    val title: String,
    val message: String,
    val comment: String?,
    val address: String?,
    val color: Int?,
    val attendees: ArrayList<Attendee>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MeetingCalendar> {
        /**
         * Arguments are read in constructor order, matching writeToParcel step by step. The
         * required strings are asserted non-null with !!, while comment and address may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = MeetingCalendar(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.run {
                val size = readInt()
                // The count is read first, then that many attendees that were written back to
                // back. A count of 0 gives an empty list.
                ArrayList<Attendee>(size).apply { repeat(size) { add(Attendee.createFromParcel(parcel)) } }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MeetingCalendar>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(syncId)
        parcel.writeLong(date)
        parcel.writeLong(end)
        parcel.writeLong(created)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(comment)
        parcel.writeString(address)
        // The let block runs before the outer writeInt, so a non-null color is written as a 1 flag
        // followed by the value; color 7 becomes the ints 1, 7. A null color writes a single 0,
        // which the reader turns back into null.
        parcel.writeInt(color?.let {
            parcel.writeInt(1)
            color
        } ?: 0)
        // The size prefix tells the reader how many attendees follow.
        parcel.writeInt(attendees.size)
        attendees.forEach { it.writeToParcel(parcel, flags) }
    }

}
