/*
 * Pairs an id with a status value and carries the pair through an Android Parcel.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class ColleagueState(
    val id: Long,
    val status: Int
) : Parcelable {
    /**
     * Reads must follow the write order, the Long id and then the Int status, or the values come
     * back shifted.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColleagueState> {
        override fun createFromParcel(parcel: Parcel): ColleagueState {
            return ColleagueState(parcel)
        }

        override fun newArray(size: Int): Array<ColleagueState?> {
            return arrayOfNulls(size)
        }
    }
}
