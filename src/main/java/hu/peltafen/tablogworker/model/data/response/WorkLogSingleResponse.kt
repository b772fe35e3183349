package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.WorkLog

/**
 * model class of worklog response
 */
data class WorkLogSingleResponse(val worklog: WorkLog) : BaseResponse()
