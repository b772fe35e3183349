package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One address (site) of the company. Meetings are held at a site, and only sites that allow it
 * can be chosen for an invite.
 */
data class CompanySite(
    val id: Long,
    val address: String?,
    val zip: String?,
    val country: String?,
    val city: String?,
    val companyId: Long,
    val name: String?,
    val isPublic: Boolean,
    val ableInvite: Boolean,
    val hasGate: Boolean,
    val hasParking: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    fun isAbleToInvite() = ableInvite

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(address)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeLong(companyId)
        parcel.writeString(name)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeInt(if (ableInvite) 1 else 0)
        parcel.writeInt(if (hasGate) 1 else 0)
        parcel.writeInt(if (hasParking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanySite> {
        override fun createFromParcel(parcel: Parcel): CompanySite {
            return CompanySite(parcel)
        }

        override fun newArray(size: Int): Array<CompanySite?> {
            return arrayOfNulls(size)
        }
    }
}
