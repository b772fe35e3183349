/*
 * An error with a message and a numeric code, made Parcelable so it can be passed between
 * components. The parcel holds the message and then the code, and createFromParcel reads them back
 * in that order.
 */
package hu.peltafen.tablogworker.model.error

import android.os.Parcel
import android.os.Parcelable

data class Error(
    val message: String,
    val code: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeLong(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }
}
