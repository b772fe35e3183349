package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.WorkLog

/**
 * model class of worklog response
 */
data class WorkLogResponse(val worklogs: ArrayList<WorkLog>) : BaseResponse()
