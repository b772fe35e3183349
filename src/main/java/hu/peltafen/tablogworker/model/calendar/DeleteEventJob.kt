/*
 * Deletes one calendar event by ID through the content resolver, then its attendee and reminder
 * rows, then requests a calendar sync, reporting the outcome as a Result.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.Context
import android.provider.CalendarContract

/**
 * Delete counts are ignored, so an eventId that matches no rows still succeeds with that ID.
 */
fun deleteEventJob(resolver: ContentResolver, eventId: Long, context: Context, calendarId: Long): Result<Long> {
    return try {
        // Delete the event from the calendar
        resolver.delete(
            CalendarContract.Events.CONTENT_URI,
            CalendarContract.Events._ID + " = ?",
            arrayOf(eventId.toString())
        )

        // Delete associated attendees and reminders
        resolver.delete(
            CalendarContract.Attendees.CONTENT_URI,
            CalendarContract.Attendees.EVENT_ID + " = ?",
            arrayOf(eventId.toString())
        )
        resolver.delete(
            CalendarContract.Reminders.CONTENT_URI,
            CalendarContract.Reminders.EVENT_ID + " = ?",
            arrayOf(eventId.toString())
        )

        // Force a sync of the calendar, requested twice
        CalendarHandler.forceSyncCalendar(context, calendarId)
        CalendarHandler.forceSyncCalendar(context, calendarId)

        Result.success(eventId)
    } catch (e: Throwable) {
        // Any Throwable from the deletes or the sync calls becomes a failed Result instead of
        // escaping to the caller.
        Result.failure(e)
    }
}
