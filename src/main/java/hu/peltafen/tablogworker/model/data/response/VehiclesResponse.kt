/*
 * Wraps a list of vehicles so it can be parcelled. writeToParcel writes the count and then each
 * vehicle in list order. createFromParcel reads the count back, then that many vehicles through
 * Vehicle.CREATOR, so both sides must keep the same order.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Vehicle

data class VehiclesResponse(val data: ArrayList<Vehicle>) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count comes first so the reader knows how many vehicles follow; an empty list writes
        // only 0 and reads back as an empty list.
        writeInt(data.size)
        for (vehicle in data) {
            vehicle.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclesResponse> {
        override fun createFromParcel(parcel: Parcel): VehiclesResponse = with(parcel) {
            val size = readInt()
            // The list is given the read count as its initial capacity, so filling it never grows
            // the backing array.
            val list = ArrayList<Vehicle>(size)
            for (i in 0 until size) {
                list.add(Vehicle.CREATOR.createFromParcel(parcel))
            }
            VehiclesResponse(list)
        }

        override fun newArray(size: Int): Array<VehiclesResponse?> {
            return arrayOfNulls(size)
        }
    }


}
