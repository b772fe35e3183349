package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse

/**
 * model class of worklog response
 */
data class WorkLogDeleteResponse(val id: Long) : BaseResponse()
