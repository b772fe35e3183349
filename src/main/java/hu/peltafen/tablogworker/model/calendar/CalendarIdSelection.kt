/*
 * Returns an events selection clause on calendar ID, with a ? placeholder for binding.
 */
package hu.peltafen.tablogworker.model.calendar

import android.provider.CalendarContract

internal object CalendarIdSelection : (String) -> CharSequence {
  override fun invoke(id: String): CharSequence {
    return "${CalendarContract.Events.CALENDAR_ID} = ?"
  }
}
