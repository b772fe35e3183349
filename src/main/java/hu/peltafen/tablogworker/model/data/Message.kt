/*
 * Writes a message and its creator to a Parcel and reads them back in one fixed order. Any field
 * added to writeToParcel must be read at the same position in createFromParcel.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val id: Long,
    val created: Long,
    val modified: Long,
    val title: String,
    val content: String,
    val text: String,
    val companyId: Long,
    val createdBy: Colleague
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel) = Message(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            Colleague.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Message>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(created)
        parcel.writeLong(modified)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(text)
        parcel.writeLong(companyId)
        // The creator's fields are appended inline after companyId. That is why
        // Colleague.createFromParcel is the last read, consuming them from the same parcel
        // position.
        createdBy.writeToParcel(parcel, flags)

    }
}
