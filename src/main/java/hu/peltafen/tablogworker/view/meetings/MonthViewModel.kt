package hu.peltafen.tablogworker.view.meetings

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.util.launchIO
import hu.peltafen.tablogworker.util.withUI
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * One page of the meetings calendar: the days of a month that hold a meeting or an event of the
 * chosen device calendars, keyed "yyyyMMdd".
 */
class MonthViewModel : ViewModel() {

    private val monthMeetingMap = MutableLiveData<HashMap<String, Boolean>>()

    fun getMonthMeetingMap(): MutableLiveData<HashMap<String, Boolean>> = monthMeetingMap

    /**
     * [month] is zero-based, as Calendar.MONTH gives it; the server counts months from 1.
     */
    fun loadForMonth(contentResolver: ContentResolver, year: Int, month: Int) {
        launchIO {
            val days = hashMapOf<String, Boolean>()
            val response = Dao.meetingsMonth(year, month + 1)
            if (response is MeetingsResponse) response.meetings.forEach { days[TimeUtils.toCalendarDate(it.date)] = true }
            val calendars = PreferenceHelper.selectedCalendars
            if (PreferenceHelper.calendarSetupDone && calendars.isNotEmpty()) {
                val start = GregorianCalendar(year, month, 1)
                val end = (start.clone() as GregorianCalendar).apply { add(Calendar.MONTH, 1) }
                CalendarHandler.querySuspend(contentResolver, start.timeInMillis, end.timeInMillis, calendars)
                    .forEach { days[TimeUtils.toCalendarDate(it.date)] = true }
            }
            withUI { monthMeetingMap.value = days }
        }
    }
}
