/*
 * Holds visibility flags for the setup, select and permission sections, all hidden at first, plus
 * the calendar list as LiveData and a selected calendar id defaulting to -1.
 */
package hu.peltafen.tablogworker.view.calendarselect

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarSelectViewModel : ViewModel() {

    val setupVisibility = ObservableInt(View.GONE)
    val selectVisibility = ObservableInt(View.GONE)
    val permissionVisibility = ObservableInt(View.GONE)


    val calendars = MutableLiveData<ArrayList<Triple<Long, String, String>>>()

    var selectedCalendar:Long = -1


}
