/*
 * Forwards a delete result's id to the callback, using 0 on failure.
 */
package hu.peltafen.tablogworker.model.calendar

internal fun notifyDeleteResult(event: (Long) -> Unit, result: Result<Long>) {
    event(result.getOrDefault(0L))
}
