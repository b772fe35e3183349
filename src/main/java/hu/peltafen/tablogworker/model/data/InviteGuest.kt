/*
 * Holds one guest's invitation details as an immutable value. Gson maps it from the "first" and
 * "last" JSON keys, and Android can pass it between components as a Parcelable. A secondary
 * constructor builds it from a Guest, and writeToParcel and CREATOR must keep the same field
 * order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hu.peltafen.tablogworker.model.helper.CompanyHelper

data class InviteGuest(
        val id: Long,
        @SerializedName("first") val firstName: String,
        @SerializedName("last") val lastName: String,
        val email: String,
        val company: String,
        val language: String) : Parcelable {

    /**
     * Null fields of the Guest become empty strings, and the language falls back to "HU" when
     * CompanyHelper.defaultLanguage is null.
     */
    constructor(guest: Guest) : this(
            guest.id,
            guest.firstName ?: "",
            guest.lastName ?: "",
            guest.email ?: "",
            guest.representedCompany ?: "",
            CompanyHelper.defaultLanguage ?: "HU"
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then the five strings in declaration order; createFromParcel reads them back in
     * exactly this order, so reordering either side mismatches fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeString(language)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InviteGuest> = object : Parcelable.Creator<InviteGuest> {
            override fun createFromParcel(parcel: Parcel) = InviteGuest(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(i: Int) = arrayOfNulls<InviteGuest>(i)
        }
    }
}
