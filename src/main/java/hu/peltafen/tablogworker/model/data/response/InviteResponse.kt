/*
 * Wraps one Meeting in a BaseResponse; a data class, unlike MeetingResponse.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Meeting

data class InviteResponse(val meeting: Meeting) : BaseResponse()
