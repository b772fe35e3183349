/*
 * Pairs a company id with its CompanySite list; @Keep shields it from shrinking.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.CompanySite

@Keep
data class CompanySiteResponse(val companyId: Long, val addresses: ArrayList<CompanySite>) : BaseResponse()
