/*
 * Base type for Gson-parsed responses, where a non-zero code marks an error.
 */
package hu.peltafen.tablogworker.model.data

open class BaseResponse {
    var code: Long = 0
        private set
    val error: String = ""
}
