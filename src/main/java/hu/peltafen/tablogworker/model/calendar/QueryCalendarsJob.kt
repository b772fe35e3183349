/*
 * Reads all calendars from the calendar provider into (id, display name, account name) triples,
 * and wraps either the list or any thrown error in a Result. While scanning, if
 * PreferenceHelper.selectedCalendar is still -1, it assigns the first primary calendar's ID, so
 * later primaries don't overwrite it.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import android.provider.CalendarContract
import hu.peltafen.tablogworker.model.helper.PreferenceHelper

internal fun queryCalendarsJob(contentResolver: ContentResolver) = try {
  val CALENDAR_PROJECTION = arrayOf(
    CalendarContract.Calendars._ID,
    CalendarContract.Calendars.ACCOUNT_NAME,
    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
    CalendarContract.Calendars.OWNER_ACCOUNT,
    CalendarContract.Calendars.IS_PRIMARY
  )

  // These indexes must match the column order of CALENDAR_PROJECTION, or the cursor reads pick up
  // the wrong columns.
  val PROJECTION_ID_INDEX: Int = 0
  val PROJECTION_ACCOUNT_NAME_INDEX: Int = 1
  val PROJECTION_DISPLAY_NAME_INDEX: Int = 2
  val PROJECTION_OWNER_ACCOUNT_INDEX: Int = 3
  val PROJECTION_IS_PRIMARY_INDEX: Int = 4

  val uri = CalendarContract.Calendars.CONTENT_URI
  val cur = contentResolver.query(uri, CALENDAR_PROJECTION, null, null, null)
  val calendars = arrayListOf<Triple<Long, String, String>>()
  // A null cursor or one with no rows yields an empty successful list.
  if (cur != null && cur.moveToFirst()) {

    do {
      val calID = cur.getLong(PROJECTION_ID_INDEX)
      val displayName = cur.getString(PROJECTION_DISPLAY_NAME_INDEX)
      val accountName = cur.getString(PROJECTION_ACCOUNT_NAME_INDEX)
      val ownerName = cur.getString(PROJECTION_OWNER_ACCOUNT_INDEX)
      val isPrimary = cur.getInt(PROJECTION_IS_PRIMARY_INDEX)

      if (PreferenceHelper.selectedCalendar == -1L && isPrimary == 1) {
        PreferenceHelper.selectedCalendar = calID
      }

      calendars.add(Triple(calID, displayName, accountName))
    } while (cur.moveToNext())
  }
  cur?.close()
  Result.success(calendars)
} catch (throwable: Throwable){
  Result.failure(throwable)
}
