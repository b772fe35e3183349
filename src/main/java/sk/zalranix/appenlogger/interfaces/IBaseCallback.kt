package sk.zalranix.appenlogger.interfaces

/**
 * Receives an action code (see NearbyAction) with its data.
 */
interface IBaseCallback {
    fun onAction(action: Any, data: Any?)
}
