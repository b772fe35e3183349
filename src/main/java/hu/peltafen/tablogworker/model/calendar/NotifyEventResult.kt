/*
 * Passes the result's value to the callback, substituting 0L when the result is a failure.
 */
package hu.peltafen.tablogworker.model.calendar

internal fun notifyEventResult(
    event: (insertedEventId: EventID) -> Unit,
    result: Result<Long>
) {
    event(result.getOrElse { 0L })
}
