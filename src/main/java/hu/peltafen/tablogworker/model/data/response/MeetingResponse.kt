/*
 * Holds a Meeting list under the singular name meeting, as a plain class.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Meeting

class MeetingResponse(val meeting: ArrayList<Meeting>) : BaseResponse()
