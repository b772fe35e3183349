/*
 * Runs deleteEventJob in a child coroutine, waits for its Result, then calls event with the
 * deleted ID or calls failure, each inside withUI.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.Context
import hu.peltafen.tablogworker.util.withUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.deleteEventInCalendarTask(
    resolver: ContentResolver,
    eventId: Long,
    context: Context,
    calendarId: Long,
    event: (Long)->Unit,
    failure: ()->Unit,
){
    val deleteEventJob = async {
        deleteEventJob(resolver, eventId, context, calendarId)
    }
    deleteEventJob.join()
    // The job catches its own errors, so await returns a Result here rather than throwing.
    val result = deleteEventJob.await()
    if(result.isSuccess) withUI { event(result.getOrThrow()) }
    else withUI { failure() }
}
