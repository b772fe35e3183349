/*
 * Holds a Meeting list as meetings; a plain class without generated equals or copy.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Meeting

class MeetingsResponse(val meetings: ArrayList<Meeting>) : BaseResponse()
