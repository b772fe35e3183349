/*
 * Small Parcelable value for a language, holding an id, a display name and a code.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class Language(
        val id: Long,
        val name: String,
        val code: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here (id, then name, then code) is the order CREATOR reads the fields back,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel) = Language(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(i: Int) = arrayOfNulls<Language>(i)
        }
    }
}
