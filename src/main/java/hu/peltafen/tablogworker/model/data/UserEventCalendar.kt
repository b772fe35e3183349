/*
 * Writes its only field, the id, to a Parcel as one Long, and CREATOR reads it back into a new
 * instance.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class UserEventCalendar(val id: Long):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEventCalendar> {
        override fun createFromParcel(parcel: Parcel): UserEventCalendar {
            return UserEventCalendar(
                parcel.readLong()
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcelable code to fill.
         */
        override fun newArray(size: Int): Array<UserEventCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
