/*
 * Writes a user profile into a Parcel and rebuilds it, so it can be passed between Android
 * components. writeToParcel writes fields in declaration order. Each nullable value gets a 0/1
 * presence flag before it, and the work log list gets its size before it. CREATOR's
 * createFromParcel reads everything back in exactly that order, so both methods must change
 * together.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class User(val id: Long, val email: String, val firstName: String, val lastName: String,
                val filename: String, val position: String, val phoneNumber: String,
                val company: Company?, val companyId: Long, val active: Boolean,
                val lastLogin: Long, val completeProfile: Boolean, val hasDoors: Boolean,
                val awayFrom: Long?, val awayTo: Long?, val workLogs: ArrayList<WorkLog>):
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(filename)
        parcel.writeString(position)
        parcel.writeString(phoneNumber)
        // The Company fields follow its flag inline in the same parcel rather than as a separate
        // object.
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        parcel.writeLong(companyId)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(lastLogin)
        parcel.writeInt(if (completeProfile) 1 else 0)
        parcel.writeInt(if (hasDoors) 1 else 0)
        if (awayFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(awayFrom)
        }
        if (awayTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(awayTo)
        }
        // The size tells the reader how many WorkLog records follow. An empty list writes only a
        // 0.
        parcel.writeInt(workLogs.size)
        workLogs.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * All six text fields, from email through phoneNumber, are read with non-null assertions,
         * so a null string in any of them throws here.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt().let { count ->
                    ArrayList<WorkLog>(count).apply {
                        // With a count of 3, for example, the list is presized and exactly three
                        // WorkLog records are read in a row. A negative count makes the ArrayList
                        // constructor throw first.
                        for (index in 0 until count) {
                            add(WorkLog.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
