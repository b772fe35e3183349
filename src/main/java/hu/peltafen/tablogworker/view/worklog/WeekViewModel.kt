/*
 * Fetches one week of work logs and shows or hides an indicator for each day from Monday to
 * Sunday. fetchWeek runs on an IO coroutine, queries DbHandler once per day and posts each result
 * to that day's ObservableInt on the UI thread. Every indicator starts as GONE.
 */
package hu.peltafen.tablogworker.view.worklog

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI
import java.util.Calendar
import java.util.GregorianCalendar

class WeekViewModel : ViewModel() {
    val mondayIndicator = ObservableInt(GONE)
    val tuesdayIndicator = ObservableInt(GONE)
    val wednesdayIndicator = ObservableInt(GONE)
    val thursdayIndicator = ObservableInt(GONE)
    val fridayIndicator = ObservableInt(GONE)
    val saturdayIndicator = ObservableInt(GONE)
    val sundayIndicator = ObservableInt(GONE)

    /**
     * week.first is the year and week.second is the week of the year.
     */
    fun fetchWeek(week: Pair<Int, Int>) {
        launchIO {
            val calendar = GregorianCalendar().apply {
                set(Calendar.YEAR, week.first)
                set(Calendar.WEEK_OF_YEAR, week.second)
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }
            // Forces the calendar to resolve the week-based fields into a date
            calendar.time
            // The order must run Monday first, because the calendar moves forward one day for each
            // index.
            listOf(
                mondayIndicator,
                tuesdayIndicator,
                wednesdayIndicator,
                thursdayIndicator,
                fridayIndicator,
                saturdayIndicator,
                sundayIndicator
            ).forEachIndexed { index, field ->
                if (index > 0) calendar.add(Calendar.DAY_OF_MONTH, 1)
                // A week whose Monday is Dec 30 reaches Jan 1 on Wednesday, so year, month and day
                // are read again for each day. Calendar.MONTH is zero-based and is passed
                // unchanged. If the lookup throws, onSuccess is skipped and that day's indicator
                // keeps its previous value.
                runCatching {
                    DbHandler.get().getWorkLogFor(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH),
                    )?.isEmpty() ?: true
                }.onSuccess { isEmpty ->
                    withUI {
                        // A null or empty log leaves the indicator GONE.
                        field.set(
                            if (isEmpty.not()) {
                                VISIBLE
                            } else {
                                GONE
                            }
                        )
                    }
                }
            }
        }
    }
}
