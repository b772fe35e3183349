/*
 * Wraps a single Message in a BaseResponse subtype.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Message

data class MessageResponse(val message: Message) : BaseResponse()
