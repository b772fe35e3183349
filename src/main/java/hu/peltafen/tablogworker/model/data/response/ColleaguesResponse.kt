/*
 * Carries one page of colleague records plus the current page and total pages.
 */
package hu.peltafen.tablogworker.model.data.response

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Colleague

data class ColleaguesResponse(val currentPage: Int, val totalPages: Int, val users: ArrayList<Colleague>) : BaseResponse()
