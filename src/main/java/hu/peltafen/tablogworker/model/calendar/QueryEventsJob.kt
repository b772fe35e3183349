/*
 * Runs CalendarHandler.querySuspend for the time range and calendar IDs, turning its value or any
 * thrown error into a Result.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver

internal suspend fun queryEventsJob(
  contentResolver: ContentResolver,
  dtStart: Long,
  dtEnd: Long,
  calendarIds: HashSet<String>
) = try {
  Result.success(CalendarHandler.querySuspend(contentResolver, dtStart, dtEnd, calendarIds))
} catch (throwable: Throwable) {
  Result.failure(throwable)
}
