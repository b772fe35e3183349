package hu.peltafen.tablogworker.base.interfaces

/**
 * Base interface for base callbacks
 */
interface IBaseCallback {
    /**
     * Data defaults to null, so callers may send an action without it.
     */
    fun onAction(action: Any, data: Any? = null)
}
