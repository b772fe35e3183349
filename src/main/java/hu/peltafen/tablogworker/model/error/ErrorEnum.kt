/*
 * Failure categories; DbHandler passes DB_ERROR to ErrorHandler.
 */
package hu.peltafen.tablogworker.model.error

enum class ErrorEnum {
    NETWORK_ERROR,
    SERVER_ERROR,
    HTTP_ERROR,
    UNKNOWN_ERROR,
    LOCAL_ERROR,
    DB_ERROR
}
