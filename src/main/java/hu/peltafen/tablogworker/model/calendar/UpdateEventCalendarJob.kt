/*
 * Rewrites an existing calendar provider event from a Meeting. It updates the event row by ID,
 * deletes that event's attendees and reminders, then inserts two fixed attendee rows, one row per
 * guest and colleague, and a 60-minute alert reminder. The event's attendee and alarm flags are
 * set whenever those inserts return a URI. It finishes by forcing a sync of the selected calendar,
 * and any exception along the way is caught, logged and returned as a failed Result.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.util.Log
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.log
import java.util.TimeZone

/**
 * Makes only blocking ContentResolver calls and does no thread switching of its own, so callers
 * run it inside a coroutine.
 */
internal fun updateEventCalendarJob(
    eventID: EventID,
    resolver: ContentResolver,
    meeting: Meeting,
    context: Context
): Result<Long> {
    // runCatching wraps every provider call, so an exception from any step becomes a failed Result
    // instead of propagating; steps already applied before the throw stay applied.
    val result: Result<Long> = kotlin.runCatching {

        // The calendar ID comes from preferences, not from the stored event, and is reused in the
        // flag updates and the sync below.
        val calendarId = PreferenceHelper.selectedCalendar
        val timeZone = TimeZone.getDefault()
        val valuesEvent = ContentValues()
        valuesEvent.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        valuesEvent.put(CalendarContract.Events.TITLE, meeting.title)
        valuesEvent.put(CalendarContract.Events.DESCRIPTION, meeting.message)
        // The provider reads DTSTART and DTEND as epoch milliseconds, so meeting.date and
        // meeting.end must already be in that form.
        valuesEvent.put(CalendarContract.Events.DTSTART, meeting.date)
        valuesEvent.put(CalendarContract.Events.DTEND, meeting.end)
        valuesEvent.put(CalendarContract.Events.ALL_DAY, 0)
        valuesEvent.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        // A null address is written as an empty string, which replaces any location the event had
        // before.
        valuesEvent.put(
            CalendarContract.Events.EVENT_LOCATION,
            meeting.address?.toReadableAddress() ?: ""
        )

        // Appending the ID turns the events table URI into a single-row URI, so the update below
        // needs no selection.
        val eventUpdateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID)

        // The returned row count is ignored: if no event has this ID, nothing is updated, yet the
        // deletes and inserts below still run.
        resolver.update(eventUpdateUri, valuesEvent, null, null)

        // Existing attendees and reminders are replaced below
        resolver.delete(CalendarContract.Attendees.CONTENT_URI, CalendarContract.Attendees.EVENT_ID + " = ?", arrayOf(eventID.toString()))
        resolver.delete(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.EVENT_ID + " = ?", arrayOf(eventID.toString()))

        // Two fixed attendee rows are added before the people lists; the second puts meeting.id
        // into its email, so every updated event carries a row identifying its meeting.
        ContentValues().apply {
            put(CalendarContract.Attendees.ATTENDEE_NAME, "tablog")
            put(CalendarContract.Attendees.ATTENDEE_EMAIL, "resource_attendee@tablog")
            put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, 0)
            put(CalendarContract.Attendees.ATTENDEE_TYPE, 3)
            put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_NONE)
            put(CalendarContract.Attendees.EVENT_ID, eventID)
        }.let { resolver.insert(CalendarContract.Attendees.CONTENT_URI, it) }

        ContentValues().apply {
            put(CalendarContract.Attendees.ATTENDEE_NAME, "event")
            put(CalendarContract.Attendees.ATTENDEE_EMAIL, "meeting_${meeting.id}@tablog")
            put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, 0)
            put(CalendarContract.Attendees.ATTENDEE_TYPE, 3)
            put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_NONE)
            put(CalendarContract.Attendees.EVENT_ID, eventID)
        }.let { resolver.insert(CalendarContract.Attendees.CONTENT_URI, it) }

        // A null guest list skips this loop; otherwise each guest becomes an optional, invited
        // attendee whose name is the first name, a space and the last name.
        meeting.guests?.forEach { guest ->
            val valuesAttendee = ContentValues()
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_NAME, guest.firstName + " " + guest.lastName)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_EMAIL, guest.email)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_OPTIONAL)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED)
            valuesAttendee.put(CalendarContract.Attendees.EVENT_ID, eventID)

            val uriAttendee = resolver.insert(CalendarContract.Attendees.CONTENT_URI, valuesAttendee)
            // The flag update runs after each successful insert, so three guests trigger three
            // identical updates; a null URI leaves the flag unchanged.
            if (uriAttendee != null) {

                val updateEvent = ContentValues()
                updateEvent.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                // Matching both CALENDAR_ID and _ID means the flag is set only if the event lies
                // in the currently selected calendar.
                resolver.update(
                    CalendarContract.Events.CONTENT_URI,
                    updateEvent,
                    "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?",
                    arrayOf(calendarId.toString(), eventID.toString())
                )
            }
        }

        // Colleagues are handled exactly like guests, including the per-insert HAS_ATTENDEE_DATA
        // update.
        meeting.colleagues?.forEach { colleague ->
            val valuesAttendee = ContentValues()
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_NAME, colleague.firstName + " " + colleague.lastName)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_EMAIL, colleague.email)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_OPTIONAL)
            valuesAttendee.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED)
            valuesAttendee.put(CalendarContract.Attendees.EVENT_ID, eventID)

            val uriAttendee = resolver.insert(CalendarContract.Attendees.CONTENT_URI, valuesAttendee)
            if (uriAttendee != null) {

                val updateEvent = ContentValues()
                updateEvent.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1)
                resolver.update(
                    CalendarContract.Events.CONTENT_URI,
                    updateEvent,
                    "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?",
                    arrayOf(calendarId.toString(), eventID.toString())
                )
            }
        }

        // A reminder is always added, whatever the meeting holds: an alert 60 minutes before
        // DTSTART.
        val valuesReminder = ContentValues()
        valuesReminder.put(CalendarContract.Reminders.MINUTES, 60)
        valuesReminder.put(CalendarContract.Reminders.EVENT_ID, eventID)
        valuesReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)

        val uriReminder = resolver.insert(CalendarContract.Reminders.CONTENT_URI, valuesReminder)
        // HAS_ALARM is set only when the reminder insert returned a URI, using the same calendar
        // and ID match as the attendee flag.
        if (uriReminder != null) {

            val updateEvent = ContentValues()
            updateEvent.put(CalendarContract.Events.HAS_ALARM, 1)
            resolver.update(
                CalendarContract.Events.CONTENT_URI,
                updateEvent,
                "${CalendarContract.Events.CALENDAR_ID}=? AND ${CalendarContract.Events._ID}=?",
                arrayOf(calendarId.toString(), eventID.toString())
            )
        }

        // Called only after every write above has been issued; if it throws, the Result fails even
        // though those writes already took effect.
        CalendarHandler.forceSyncCalendar(context, calendarId)

        // Success carries the incoming ID unchanged, which callers receive as insertedEventId.
        return@runCatching eventID
    }

    // The full stack trace is logged under the CalendarHandler tag, and the failed Result is
    // returned as is for the caller to handle.
    result.exceptionOrNull()?.let {
        log("CalendarHandler", Log.getStackTraceString(it))
    }

    return result
}
