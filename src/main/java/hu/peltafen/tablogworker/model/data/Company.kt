/*
 * The user's company as a Parcelable. The private constructor reads the fields in exactly the
 * order writeToParcel writes them: id, logo, background, the two colours, the two timestamps,
 * language, then the two flags. Changing one side without the other shifts every later field.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's company: logo file name, colour strings such as "#1E88E5", default language, whether
 * the work log module is on, and whether an emergency is going on.
 */
data class Company(
    val id: Long,
    val logo: String,
    val background: String?,
    val primaryColor: String,
    val secondaryColor: String,
    val created: Long,
    val modified: Long,
    val defaultLanguage: String?,
    val worklogEnabled: Boolean,
    val emergency: Boolean
) : Parcelable {
    /**
     * logo, primaryColor and secondaryColor are read with !!, so a parcel holding null in those
     * places throws. Any non-zero int reads as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans are written as 1 or 0 because this uses writeInt, not a boolean write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(logo)
        parcel.writeString(background)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryColor)
        parcel.writeLong(created)
        parcel.writeLong(modified)
        parcel.writeString(defaultLanguage)
        parcel.writeInt(if (worklogEnabled) 1 else 0)
        parcel.writeInt(if (emergency) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(parcel)
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
