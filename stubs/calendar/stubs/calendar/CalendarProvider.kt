/*
 * A plain stand-in for the device's calendar provider (authority com.android.calendar), which is
 * part of Android's system apps and absent from Robolectric: it is not Android's provider. It
 * keeps calendars, events, attendees and reminders in an in-memory SQLite database, with the
 * columns that the app reads and writes; events are read with their calendar's account name and
 * colour, attendees with their event's calendar id, as the device's provider gives them. Reading
 * needs READ_CALENDAR and writing WRITE_CALENDAR, as on a device. The tests register it (AppRun).
 */
package stubs.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

class CalendarProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${Calendars.ACCOUNT_NAME} TEXT, " +
            "${Calendars.CALENDAR_DISPLAY_NAME} TEXT, ${Calendars.OWNER_ACCOUNT} TEXT, ${Calendars.IS_PRIMARY} INTEGER DEFAULT 0, " +
            "${Calendars.CALENDAR_COLOR} INTEGER DEFAULT 0, ${Calendars.SYNC_EVENTS} INTEGER DEFAULT 1, ${Calendars.VISIBLE} INTEGER DEFAULT 1)")
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${Events.CALENDAR_ID} INTEGER NOT NULL, " +
            "${Events.TITLE} TEXT, ${Events.DESCRIPTION} TEXT, ${Events.DTSTART} INTEGER, ${Events.DTEND} INTEGER, " +
            "${Events.EVENT_TIMEZONE} TEXT, ${Events.ALL_DAY} INTEGER DEFAULT 0, ${Events.EVENT_LOCATION} TEXT, ${Events.EVENT_COLOR} INTEGER, " +
            "${Events.ORIGINAL_ID} INTEGER, ${Events.ORIGINAL_SYNC_ID} TEXT, ${Events.HAS_ALARM} INTEGER DEFAULT 0, " +
            "${Events.HAS_ATTENDEE_DATA} INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${Attendees.EVENT_ID} INTEGER NOT NULL, " +
            "${Attendees.ATTENDEE_NAME} TEXT, ${Attendees.ATTENDEE_EMAIL} TEXT, ${Attendees.ATTENDEE_RELATIONSHIP} INTEGER, " +
            "${Attendees.ATTENDEE_TYPE} INTEGER, ${Attendees.ATTENDEE_STATUS} INTEGER)")
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${Reminders.EVENT_ID} INTEGER NOT NULL, " +
            "${Reminders.MINUTES} INTEGER, ${Reminders.METHOD} INTEGER)")
        db.execSQL("CREATE VIEW EventsView AS SELECT e.*, c.${Calendars.ACCOUNT_NAME}, " +
            "COALESCE(e.${Events.EVENT_COLOR}, c.${Calendars.CALENDAR_COLOR}) AS ${Events.DISPLAY_COLOR} " +
            "FROM Events e JOIN Calendars c ON e.${Events.CALENDAR_ID} = c._id")
        db.execSQL("CREATE VIEW AttendeesView AS SELECT a.*, e.${Events.CALENDAR_ID} FROM Attendees a JOIN Events e ON a.${Attendees.EVENT_ID} = e._id")
        return true
    }

    /**
     * The table (or the view that reads it) of a content URI, and the row id that it ends with.
     */
    private fun target(uri: Uri, read: Boolean): Pair<String, Long?> {
        val table = when (uri.pathSegments.firstOrNull()) {
            "calendars" -> "Calendars"
            "events" -> if (read) "EventsView" else "Events"
            "attendees" -> if (read) "AttendeesView" else "Attendees"
            "reminders" -> "Reminders"
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        val permission = if (read) Manifest.permission.READ_CALENDAR else Manifest.permission.WRITE_CALENDAR
        if (context!!.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission Denial: $uri requires $permission")
        }
        return Pair(table, uri.pathSegments.getOrNull(1)?.toLong())
    }

    /** The selection and its arguments, narrowed to the row that the URI names, if it names one. */
    private fun where(id: Long?, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> =
        if (id == null) Pair(selection, args)
        else Pair(listOfNotNull("_id = ?", selection?.let { "($it)" }).joinToString(" AND "), arrayOf("$id") + args.orEmpty())

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (table, id) = target(uri, true)
        val (where, args) = where(id, selection, selectionArgs)
        return db.query(table, projection, where, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val (table, _) = target(uri, false)
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (table, id) = target(uri, false)
        val (where, args) = where(id, selection, selectionArgs)
        return db.update(table, values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (table, id) = target(uri, false)
        val (where, args) = where(id, selection, selectionArgs)
        return db.delete(table, where, args)
    }

    override fun getType(uri: Uri): String? = null
}
