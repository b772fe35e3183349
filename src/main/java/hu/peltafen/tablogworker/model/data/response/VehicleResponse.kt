/*
 * Wraps a single Vehicle so it can be parcelled. The parcel holds only the vehicle's own fields,
 * and createFromParcel hands them straight back to Vehicle.CREATOR.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Vehicle

data class VehicleResponse(val data: Vehicle) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing of its own is written before the vehicle, so the parcel layout is exactly
        // Vehicle's.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleResponse {
            return VehicleResponse(Vehicle.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VehicleResponse?> {
            return arrayOfNulls(size)
        }
    }


}
