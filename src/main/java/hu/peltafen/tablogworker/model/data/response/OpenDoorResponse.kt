/*
 * Holds one isExit flag; unlike the other responses here, it does not extend BaseResponse.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

@Keep
data class OpenDoorResponse(val isExit: Boolean)
