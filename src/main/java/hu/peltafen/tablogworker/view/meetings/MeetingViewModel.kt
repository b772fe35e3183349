package hu.peltafen.tablogworker.view.meetings

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The app-wide meetings of one day, kept in the application's ViewModelStore. The list holds a
 * Long date header (0 for today) followed by the day's Meeting and MeetingCalendar entries in
 * time order; it is empty when the day has none. The error is the server's, if its call failed.
 */
class MeetingViewModel : ViewModel() {

    val meetings = MutableLiveData<Pair<ArrayList<Any>?, Error?>>()

    /**
     * Loads the meetings of the day that holds [date]. With a content resolver, the events of the
     * device calendars chosen in calendar setup join them.
     */
    fun load(contentResolver: ContentResolver? = null, date: Long = System.currentTimeMillis()) {
        launchIO {
            val day = GregorianCalendar().apply {
                timeInMillis = date
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val dayStart = day.timeInMillis
            day.add(Calendar.DAY_OF_MONTH, 1)
            val items = arrayListOf<Any>()
            var error: Error? = null
            when (val response = Dao.meetings(date)) {
                is MeetingsResponse -> items.addAll(response.meetings.filter { TimeUtils.isSameDate(it.date, date) })
                is Error -> error = response
            }
            val calendars = PreferenceHelper.selectedCalendars
            if (contentResolver != null && PreferenceHelper.calendarSetupDone && calendars.isNotEmpty()) {
                items.addAll(CalendarHandler.querySuspend(contentResolver, dayStart, day.timeInMillis, calendars))
            }
            items.sortBy { if (it is Meeting) it.date else (it as MeetingCalendar).date }
            if (items.isNotEmpty()) items.add(0, if (TimeUtils.isSameDate(date, System.currentTimeMillis())) 0L else dayStart)
            withUI { meetings.value = Pair(items, error) }
        }
    }
}
