/*
 * Queries events in an async child and hands the meetings to the callback through withUI, giving
 * an empty list when the query failed.
 */
package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.util.withUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.queryTask(
  contentResolver: ContentResolver,
  dtStart: Long,
  dtEnd: Long,
  calendarIds: HashSet<String>,
  event: (ArrayList<MeetingCalendar>) -> Unit
) {
  val queryJob = async {
    queryEventsJob(contentResolver, dtStart, dtEnd, calendarIds)
  }
  queryJob.join()
  val result = queryJob.await()

  if (result.isSuccess) {
    withUI { event(if (result.isFailure) arrayListOf() else result.getOrThrow()) }
  } else {
    // Failure is not reported separately; the callback just receives an empty list.
    withUI { event(arrayListOf()) }
  }
}
