/*
 * Reads and writes Android calendar provider data for meetings. The insert, update, delete,
 * calendar-listing and range-query entry points capture what they need on the caller's thread and
 * then launch their work as coroutines on this object's scope. Those coroutines report back
 * through callbacks. querySuspend, checkMeetingEvent and forceSyncCalendar instead run directly on
 * the calling thread. querySuspend selects events by start time and, optionally, by calendar,
 * loads each event's attendees with a second query, and drops events that carry the app's own
 * attendee. Failures in these synchronous paths are swallowed and become an empty list, a null id
 * or no effect.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import hu.peltafen.tablogworker.model.data.Attendee
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.util.getIntBy
import hu.peltafen.tablogworker.util.getLongBy
import hu.peltafen.tablogworker.util.getStringBy
import hu.peltafen.tablogworker.util.log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CalendarHandler : CoroutineScope {

    /**
     * Each launch combines the shared job with Dispatchers.Default, so it runs off the caller's
     * thread. Because the job is a SupervisorJob, a failing child coroutine does not cancel its
     * siblings or the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Private and never completed or cancelled here, so the scope stays usable for the lifetime of
     * the object.
     */
    private val job: CompletableJob = SupervisorJob()

    private val calendarIdSelector = CalendarIdSelection

    /**
     * The resolver is taken from the context before launching. The failure callback is passed on
     * still nullable, whereas update and delete replace a null failure with a no-op lambda.
     */
    fun insertToCalendar(context: Context, meeting: Meeting, event: (Long) -> Unit, failure: (() -> Unit)? = null) {
        val contentResolver = context.contentResolver
        launch {
            insertToCalendarTask(contentResolver, meeting, context, event, failure)
        }
    }

    fun updateEventInCalendar(context: Context, meeting: Meeting, eventID: Long, event: (Long) -> Unit, failure: (() -> Unit)? = null) {
        val contentResolver = context.contentResolver
        launch {
            updateEventInCalendarTask(eventID, contentResolver, meeting, context, event, failure ?: {})
        }
    }

    fun deleteEventInCalendar(
        context: Context,
        calendarId: Long,
        eventID: Long,
        event: (Long) -> Unit,
        failure: (() -> Unit)? = null,
    ) {
        val contentResolver = context.contentResolver
        launch {
            // The resolver comes before eventID here, unlike the argument order of the update
            // task, so take care with positional edits.
            deleteEventInCalendarTask(contentResolver, eventID, context, calendarId, event, failure ?: {})
        }
    }

    /**
     * Takes a ContentResolver directly rather than a Context, and its failure callback is required
     * rather than optional.
     */
    fun queryCalendars(
        contentResolver: ContentResolver,
        calendar: (ArrayList<Triple<Long, String, String>>) -> Unit,
        failure: () -> Unit,
    ) {
        launch {
            queryCalendarsTask(contentResolver, calendar, failure)
        }
    }

    fun queryDay() {
    }

    /**
     * The asynchronous counterpart of querySuspend: results arrive through the event callback
     * rather than a return value.
     */
    fun query(contentResolver: ContentResolver, dtStart: Long, dtEnd: Long, calendarIds: HashSet<String>, event: (ArrayList<MeetingCalendar>) -> Unit) {
        launch {
            queryTask(contentResolver, dtStart, dtEnd, calendarIds, event)
        }
    }

    /**
     * Blocks the calling thread for one event query plus one attendee query per matching event, so
     * callers should keep it off the main thread.
     */
    fun querySuspend(contentResolver: ContentResolver, dtStart: Long, dtEnd: Long, calendarIds: HashSet<String>): ArrayList<MeetingCalendar> {
        val eventList = ArrayList<MeetingCalendar>()

        // Build selection
        var selection = "dtstart BETWEEN ? AND ? "
        // The two bounds must come first and in this order, because they bind to the two
        // placeholders of the BETWEEN clause.
        val args = ArrayList<String>().apply {
            add(dtStart.toString())
            add(dtEnd.toString())
        }

        // With an empty set, the selection stays range-only and no extra arguments are bound.
        if (calendarIds.isNotEmpty()) {
            selection += "AND "
        }

        // The ids are appended to args in the HashSet's iteration order, and the join below walks
        // the same unmodified set. The fragments and their arguments therefore line up; for
        // {"3","5"}, args become [start, end, "3", "5"] in that shared order.
        args += calendarIds
        if (calendarIds.isNotEmpty()) {
            selection += calendarIds.joinToString(prefix = "(", postfix = ")", separator = " OR ") { calendarIdSelector(it) }
        }

        try {
            val uri = CalendarContract.Events.CONTENT_URI
            // Columns are read below by index into this array (0 to 9), so reordering or inserting
            // entries changes which column each variable receives.
            val projection = arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.ACCOUNT_NAME,
                CalendarContract.Events.ORIGINAL_ID,
                CalendarContract.Events.ORIGINAL_SYNC_ID,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DISPLAY_COLOR
            )

            log("CalendarHandler", "**************************************************************")
            log("CalendarHandler", "CALENDAR EVENTS")
            log("CalendarHandler", "**************************************************************")
            // A null cursor skips the block, and an empty list is returned.
            contentResolver.query(uri, projection, selection, args.toTypedArray(), null)?.let {
                if (it.moveToFirst()) {
                    do {
                        val id = getLongBy(it, projection[0])
                        // ORIGINAL_ID is only logged, while ORIGINAL_SYNC_ID is passed into the
                        // result.
                        val originalId = getStringBy(it, projection[6])
                        val originalSyncId = getStringBy(it, projection[7])
                        val title = getStringBy(it, projection[1])
                        val description = getStringBy(it, projection[2])
                        val dtstart = getLongBy(it, projection[3])
                        val dtend = getLongBy(it, projection[4])
                        val accountName = getStringBy(it, projection[5])
                        val location = getStringBy(it, projection[8])
                        val color = getIntBy(it, projection[9])

                        log("CalendarHandler", "_ID               -> $id")
                        log("CalendarHandler", "ORIGINAL_ID       -> $originalId")
                        log("CalendarHandler", "ORIGINAL_SYNC_ID  -> $originalSyncId")
                        log("CalendarHandler", "TITLE             -> $title")
                        log("CalendarHandler", "DESCRIPTION       -> $description")
                        log("CalendarHandler", "DTSTART           -> $dtstart")
                        log("CalendarHandler", "DTEND             -> $dtend")
                        log("CalendarHandler", "ACCOUNT_NAME      -> $accountName")
                        log("CalendarHandler", "EVENT_LOCATION    -> $location")
                        log("CalendarHandler", "**************************************************************")

                        val attendeesUri = CalendarContract.Attendees.CONTENT_URI
                        val attendeesProjection = arrayOf(
                            CalendarContract.Attendees._ID,
                            CalendarContract.Attendees.EVENT_ID,
                            CalendarContract.Attendees.ATTENDEE_NAME,
                            CalendarContract.Attendees.ATTENDEE_EMAIL,
                            CalendarContract.Attendees.ATTENDEE_TYPE,
                            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                            CalendarContract.Attendees.ATTENDEE_STATUS
                        )
                        val attendees = ArrayList<Attendee>()
                        try {
                            // If the query returns null, the non-null assertion throws. The catch
                            // below then leaves this event with no attendees, and the event is
                            // still kept.
                            val attendeesCursor: Cursor = contentResolver.query(
                                attendeesUri,
                                attendeesProjection,
                                "${CalendarContract.Attendees.EVENT_ID} = ?",
                                arrayOf(id.toString()),
                                null
                            )!!
                            if (attendeesCursor.moveToFirst()) {
                                do {
                                    // The attendee row id and event id are read but discarded.
                                    getStringBy(attendeesCursor, attendeesProjection[0])
                                    getStringBy(attendeesCursor, attendeesProjection[1])
                                    val attendeeName = getStringBy(attendeesCursor, attendeesProjection[2])
                                    val attendeeEmail = getStringBy(attendeesCursor, attendeesProjection[3])
                                    val attendeeType = getStringBy(attendeesCursor, attendeesProjection[4])
                                    val attendeeRelation = getStringBy(attendeesCursor, attendeesProjection[5])
                                    val attendeeStatus = getIntBy(attendeesCursor, attendeesProjection[6])

                                    // The first constructor argument is the current time, not the
                                    // provider's attendee row id.
                                    attendees.add(
                                        Attendee(
                                            System.currentTimeMillis(), attendeeName, attendeeEmail,
                                            attendeeType, attendeeRelation, attendeeStatus
                                        )
                                    )
                                } while (attendeesCursor.moveToNext())
                            }
                            attendeesCursor.close()
                        } catch (_: Throwable) {
                            // keep the attendees read so far
                        }

                        // events carrying the app's own attendee are skipped
                        val appAttendees = attendees.filter {
                            // An event is kept only when none of its attendees has this name or
                            // this email.
                            it.name == "tablog" ||
                                it.email == "attendee_resource@tablog"
                        }

                        if (appAttendees.isEmpty()) {
                            // dtstart is passed twice, filling both the third and fifth
                            // constructor positions.
                            eventList.add(
                                MeetingCalendar(
                                    id, originalSyncId, dtstart, dtend, dtstart, title, description, accountName, location, color, attendees
                                )
                            )
                        }
                    } while (it.moveToNext())
                }
                it.close()
            }
        } catch (_: Throwable) {
            // any failure yields an empty result
            eventList.clear()
        }

        return eventList
    }

    /**
     * Runs synchronously, and the callback is invoked exactly once on the calling thread, with an
     * event id or null.
     */
    fun checkMeetingEvent(
        context: Context,
        calendarId: Long,
        meetingId: Long,
        event: (Long?) -> Unit,
    ) {
        var eventId: Long? = null

        val attendeesProjection = arrayOf(
            CalendarContract.Attendees._ID,
            CalendarContract.Attendees.EVENT_ID,
            CalendarContract.Attendees.ATTENDEE_EMAIL
        )

        try {
            // The match is by attendee email built from the meeting id, so meetingId 42 looks for
            // "meeting_42@tablog" within calendarId.
            val attendeesCursor: Cursor = context.contentResolver.query(
                CalendarContract.Attendees.CONTENT_URI,
                attendeesProjection,
                "${CalendarContract.Attendees.CALENDAR_ID} = ? AND ${CalendarContract.Attendees.ATTENDEE_EMAIL} = ?",
                arrayOf(calendarId.toString(), "meeting_$meetingId@tablog"),
                null
            )!!
            if (attendeesCursor.moveToFirst()) {
                // Only the first matching row is used. With no sort order given, if several events
                // share the attendee, which one wins depends on the provider.
                eventId = getLongBy(attendeesCursor, attendeesProjection[1])
            }
            attendeesCursor.close()
        } catch (_: Throwable) {
            // any failure reports no event
            eventId = null
        }

        event(eventId)
    }

    /**
     * Sets SYNC_EVENTS and VISIBLE to 1 on the calendar row with this id. The count of updated
     * rows is ignored.
     */
    fun forceSyncCalendar(context: Context, calendarId: Long) {
        try {
            val values = ContentValues()
            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            values.put(CalendarContract.Calendars.VISIBLE, 1)
            val updateUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId)
            context.contentResolver.update(updateUri, values, null, null)
        } catch (_: Throwable) {
            // sync request failures are ignored
        }
    }
}
