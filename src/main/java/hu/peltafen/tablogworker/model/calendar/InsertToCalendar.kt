/*
 * Writes a meeting into the device calendar. insertToCalendarJob inserts the event row and then
 * runs the update job on the new id. runCatching turns any exception into a failed Result,
 * including a null insert URI or an update failure. insertToCalendarTask awaits the job and
 * switches to the UI to report either the result or the failure.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.withUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.TimeZone

/**
 * Inserts a meeting as a new event of the selected calendar, then gives it the meeting's fields,
 * attendees and reminder through the update job. The result holds the new event's id.
 */
internal fun insertToCalendarJob(resolver: ContentResolver, meeting: Meeting, context: Context): Result<Long> = runCatching {
    // These are the columns needed to create the row. The event timezone is required by the
    // calendar provider for events that are not all-day.
    val values = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, PreferenceHelper.selectedCalendar)
        put(CalendarContract.Events.TITLE, meeting.title)
        put(CalendarContract.Events.DTSTART, meeting.date)
        put(CalendarContract.Events.DTEND, meeting.end)
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }
    // The provider returns the new row's URI, whose last segment is its _ID. A null URI or segment
    // throws, which runCatching catches.
    val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, values)!!.lastPathSegment!!.toLong()
    // getOrThrow makes a failed update fail this job too. The job's value is the update job's
    // Long.
    updateEventCalendarJob(eventId, resolver, meeting, context).getOrThrow()
}

internal suspend fun CoroutineScope.insertToCalendarTask(
    resolver: ContentResolver,
    meeting: Meeting,
    context: Context,
    event: (Long) -> Unit,
    failure: (() -> Unit)?
) {
    // The job runs in this scope and is awaited at once, so an error comes back as a failed Result
    // rather than an exception.
    val result = async { insertToCalendarJob(resolver, meeting, context) }.await()
    // When failure is null, a failed insert calls nothing.
    if (result.isSuccess) withUI { notifyInsertResult(event, result) }
    else withUI { failure?.let { insertFailureCallback(it)() } }
}
