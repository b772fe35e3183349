/*
 * Wraps a single Company record in a BaseResponse subtype.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Company

data class CompanyResponse(val company: Company) : BaseResponse()
