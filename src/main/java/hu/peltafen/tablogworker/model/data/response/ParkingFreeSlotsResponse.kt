/*
 * Carries a free parking count and makes it Parcelable by hand, writing and reading a single int
 * in the same order.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse

@Keep
data class ParkingFreeSlotsResponse(val freeParkingCount: Int) : BaseResponse(), Parcelable {

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(freeParkingCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingFreeSlotsResponse> =
            object : Parcelable.Creator<ParkingFreeSlotsResponse> {
                // Reads back exactly the one int writeToParcel wrote; adding a field means
                // changing both methods in the same order.
                override fun createFromParcel(source: Parcel): ParkingFreeSlotsResponse =
                    ParkingFreeSlotsResponse(
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<ParkingFreeSlotsResponse?> =
                    arrayOfNulls(size)
            }
    }
}
