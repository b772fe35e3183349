/*
 * Carries a meeting with its time range, host, text fields, lists of guests, colleagues and user
 * calendar invites, and an optional site, and flattens all of it into a Parcel. writeToParcel and
 * createFromParcel share a fixed stream format. Scalar fields come first, then each list as a
 * count followed by that many nested records, then a presence flag for the address. Any change to
 * one side must be mirrored on the other in the same position.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Meeting(val id: Long,
                   val date: Long,
                   val end: Long,
                   val created: Long,
                   val companyId: Long,
                   val hostId: Long,
                   val title: String,
                   val message: String,
                   val comment: String?,
                   val manual: Boolean,
                   var guests: ArrayList<Guest>,
                   var colleagues: ArrayList<Colleague>,
                   var userInvites: ArrayList<UserEventCalendar> = arrayListOf(),
                   val address: CompanySite?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(date)
        parcel.writeLong(end)
        parcel.writeLong(created)
        parcel.writeLong(companyId)
        parcel.writeLong(hostId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(comment)
        // The manual flag is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (manual) 1 else 0)
        // Each list is written as its size followed by each element's own parcel data, so the
        // reader knows how many nested records to consume. For example, two guests give 2 and then
        // two Guest records, and an empty list writes just 0.
        parcel.writeInt(guests.size)
        for (guest in guests) {
            guest.writeToParcel(parcel, flags)
        }
        parcel.writeInt(colleagues.size)
        for (colleague in colleagues) {
            colleague.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userInvites.size)
        for (userInvite in userInvites) {
            userInvite.writeToParcel(parcel, flags)
        }
        // A 0 or 1 marker precedes the address so the reader can tell a null site from a present
        // one before trying to read CompanySite data.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Meeting> = object : Parcelable.Creator<Meeting> {
            override fun createFromParcel(parcel: Parcel): Meeting {
                val id = parcel.readLong()
                val date = parcel.readLong()
                val end = parcel.readLong()
                val created = parcel.readLong()
                val companyId = parcel.readLong()
                val hostId = parcel.readLong()
                val title = parcel.readString()
                val message = parcel.readString()
                val comment = parcel.readString()
                val manual = parcel.readInt() != 0
                val guestSize = parcel.readInt()
                // The size read just above presizes the list and bounds the loop. Each
                // Guest.CREATOR call consumes one guest's fields from the current parcel position,
                // so the colleague count is read only after all guests.
                val guests: ArrayList<Guest> = ArrayList(guestSize)

                for (i in 0 until guestSize) {
                    val guest = Guest.CREATOR.createFromParcel(parcel)
                    guests.add(guest)
                }

                val colleagueSize = parcel.readInt()
                val colleagues: ArrayList<Colleague> = ArrayList(colleagueSize)

                for (i in 0 until colleagueSize) {
                    val colleague = Colleague.CREATOR.createFromParcel(parcel)
                    colleagues.add(colleague)
                }

                val userInviteSize = parcel.readInt()
                val userInvites: ArrayList<UserEventCalendar> = ArrayList(userInviteSize)

                for (i in 0 until userInviteSize) {
                    val userInvite = UserEventCalendar.CREATOR.createFromParcel(parcel)
                    userInvites.add(userInvite)
                }

                // A flag of 0 restores a null address; any other value means a CompanySite record
                // follows in the parcel.
                val address = if (parcel.readInt() == 0) {
                    null
                } else {
                    CompanySite.CREATOR.createFromParcel(parcel)
                }

                // userInvites is passed explicitly here, so the constructor's default empty list
                // applies only when a Meeting is built directly in code.
                return Meeting(
                        id,
                        date,
                        end,
                        created,
                        companyId,
                        hostId,
                        title,
                        message,
                        comment,
                        manual,
                        guests,
                        colleagues,
                        userInvites,
                        address
                )
            }

            override fun newArray(i: Int) = arrayOfNulls<Meeting>(i)
        }
    }
}
