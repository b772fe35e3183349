/*
 * Passes a calendar list result to the callback, substituting an empty list on failure.
 */
package hu.peltafen.tablogworker.model.calendar

internal fun deliverCalendars(
  calendar: (ArrayList<Triple<Long, String, String>>) -> Unit,
  result: Result<ArrayList<Triple<Long, String, String>>>
) {
  calendar(if (result.isFailure) arrayListOf() else result.getOrThrow())
}
