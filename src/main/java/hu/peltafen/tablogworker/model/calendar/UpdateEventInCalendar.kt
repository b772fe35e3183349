/*
 * Starts the calendar update in a child coroutine of the receiver scope, then routes its outcome
 * through withUI to one of two callbacks: event with the ID on success, failure otherwise.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.Context
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.util.withUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun CoroutineScope.updateEventInCalendarTask(
    eventID: EventID,
    resolver: ContentResolver,
    meeting: Meeting,
    context: Context,
    event: (insertedEventId: EventID) -> Unit,
    failure: () -> Unit
) {
    launch {
        // join waits for completion, then await yields the Result; the job returns failures as a
        // value rather than throwing them.
        val calendarJob = async { updateEventCalendarJob(eventID, resolver, meeting, context) }
        calendarJob.join()
        val result = calendarJob.await()
        when {
            result.isSuccess -> {
                // Reached only on success, so the 0L fallback in notifyEventResult never applies
                // here.
                withUI { notifyEventResult(event, result) }
            }
            else -> {
                withUI { notifyEventFailure(failure) }
            }
        }
    }
}
