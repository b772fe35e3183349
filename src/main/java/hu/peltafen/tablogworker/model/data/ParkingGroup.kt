/*
 * Parcels a parking group and its entry gates. Scalar fields come first, then a count followed by
 * each gate written in sequence, and createFromParcel reads them back in that same order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

data class ParkingGroup(
    val id: Long,
    val name: String,
    val active: Boolean,
    val type: Int,
    val companyId: Long,
    val entryGates: ArrayList<EntryGate>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ParkingGroup> {
        /**
         * The reads here must match the writes in writeToParcel exactly; type is an int passed
         * through unchanged.
         */
        override fun createFromParcel(parcel: Parcel): ParkingGroup {
            return ParkingGroup(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.run {
                    val size = readInt()
                    // Preallocates for size and reads exactly size gates, so zero gives an empty
                    // list. Each gate consumes its own fields from the shared parcel position.
                    ArrayList<EntryGate>(size).apply { repeat(size) { add(EntryGate.createFromParcel(parcel)) } }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ParkingGroup>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // active becomes 1 or 0 and is read back as != 0.
        parcel.writeInt(if (active) {
            1
        } else {
            0
        })
        parcel.writeInt(type)
        parcel.writeLong(companyId)
        // The count precedes the gates so the reader knows how many to rebuild.
        parcel.writeInt(entryGates.size)
        entryGates.forEach { it.writeToParcel(parcel, flags) }
    }
}
