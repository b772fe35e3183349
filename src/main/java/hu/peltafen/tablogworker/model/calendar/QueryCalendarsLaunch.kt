package hu.peltafen.tablogworker.model.calendar

import android.content.ContentResolver
import hu.peltafen.tablogworker.util.withUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.queryCalendarsTask(
  contentResolver: ContentResolver,
  calendar: (ArrayList<Triple<Long, String, String>>) -> Unit,
  failure: () -> Unit
) {
  val queryJob = async { queryCalendarsJob(contentResolver)}
  queryJob.join()
  val result = queryJob.await()

  // Unlike queryTask, failure calls its own callback instead of delivering an empty list.
  if (result.isSuccess){
    withUI { deliverCalendars(calendar, result) }
  } else withUI { failure() }
}
