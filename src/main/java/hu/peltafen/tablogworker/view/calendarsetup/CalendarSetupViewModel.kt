/*
 * Holds the calendar setup screen's observable state: three view visibilities that all start
 * hidden, and a live list of calendar entries, each a triple of a number and two strings.
 */
package hu.peltafen.tablogworker.view.calendarsetup

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarSetupViewModel : ViewModel() {
    val setupVisibility = ObservableInt(View.GONE)
    val selectVisibility = ObservableInt(View.GONE)
    val permissionVisibility = ObservableInt(View.GONE)
    val calendars = MutableLiveData<ArrayList<Triple<Long, String, String>>>()
}
