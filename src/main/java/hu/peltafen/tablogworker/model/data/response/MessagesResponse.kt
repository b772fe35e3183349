/*
 * Carries one page of Message records plus the current page and total pages.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Message

data class MessagesResponse(val currentPage: Int, val totalPages: Int, val messages: ArrayList<Message>) : BaseResponse()
