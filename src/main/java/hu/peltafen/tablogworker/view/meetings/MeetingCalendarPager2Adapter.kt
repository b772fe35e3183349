/*
 * Supplies the pages of a month-by-month calendar, each a seven-column day grid for the month
 * lying offset[position] months from the current one. instantiateItem builds that month's padded
 * day cells, has the position-keyed MonthViewModel load its meetings and feeds its map into a
 * MeetingCalendarAdapter. destroyItem removes the view and drops those observers. The selected
 * date lives here and is handed to every new page, and a pick in another month rebuilds all pages
 * because getItemPosition returns POSITION_NONE.
 */
package hu.peltafen.tablogworker.view.meetings

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.custom.CustomPager

import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class MeetingCalendarPager2Adapter(
    private val activity: MeetingsActivity,
    private val callback: IBaseCallback
) : PagerAdapter() {

    private val TAG = "MeetingCalendarPager2Adapter"

    /**
     * Month offsets relative to the current month, one per page; getRange returns this same list,
     * not a copy.
     */
    private val offset = arrayListOf<Int>()
    /**
     * Maps Calendar.DAY_OF_WEEK values, where Sunday is 1, to Monday-first columns, so Monday is
     * column 0 and Sunday column 6.
     */
    private val daysOfWeek = arrayOf(2, 3, 4, 5, 6, 7, 1)
    private val weekStartOffset = arrayOf(0, 1, 2, 3, 4, 5, 6)
    /**
     * Blank cells after the last day, by its column, so the grid ends on a full week.
     */
    private val weekEndOffset = arrayOf(6, 5, 4, 3, 2, 1, 0)

    private val monthMeetingMap = hashMapOf<String, Boolean>()

    /**
     * Pages currently created, keyed by position; filled in instantiateItem and cleared in
     * destroyItem.
     */
    private val instantiatedViews: SparseArray<View> =
        SparseArray<View>()

    private var selectedDate: String = TimeUtils.toCalendarDate(System.currentTimeMillis())

    fun getRange(): ArrayList<Int> = offset

    fun loadRange(r: ArrayList<Int>) {
        offset.clear()
        offset.addAll(r)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = offset.size

    /**
     * instantiateItem returns the page view itself as its key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun getViewAtPosition(position: Int): View? {
        return instantiatedViews[position]
    }

    /**
     * Compares the first seven characters of the old and new date. When they differ, all pages are
     * rebuilt so each new day adapter receives the new selection. Otherwise the page that took the
     * tap has already repainted itself. Either way the callback gets the date with 120000
     * appended.
     */
    fun updateSelectedDate(date: String) {
        val oldMonth = selectedDate.substring(0, 7)
        val newMonth = date.substring(0, 7)

        if (oldMonth != newMonth) {
            selectedDate = date
            notifyDataSetChanged()
        } else {
            selectedDate = date
        }
        callback.onAction(MeetingsAction.SET_DATE, date + "120000")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewPager = container as CustomPager

        // View Models
        val monthViewModel =
            ViewModelProvider(activity).get(
                "month_$position",
                MonthViewModel::class.java
            )

        // Move to the month at this page's offset
        val firstDayOfMonth = GregorianCalendar()
        firstDayOfMonth.timeInMillis = System.currentTimeMillis()
        // GregorianCalendar.add clamps the day, so January 31 plus one month becomes the last day
        // of February and the year and month read next stay correct.
        firstDayOfMonth.add(Calendar.MONTH, offset[position])

        monthViewModel.loadForMonth(
            activity.contentResolver,
            firstDayOfMonth.get(Calendar.YEAR),
            firstDayOfMonth.get(Calendar.MONTH)
        )

        // Number of days in the month
        firstDayOfMonth.set(
            Calendar.DAY_OF_MONTH,
            firstDayOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH)
        )
        val daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Setup Week Days on Start
        val preOffset = daysOfWeek.indexOf(firstDayOfMonth.get(Calendar.DAY_OF_WEEK))

        // Setup Week Days on Ended
        firstDayOfMonth.set(
            Calendar.DAY_OF_MONTH,
            firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        val postOffset = daysOfWeek.indexOf(firstDayOfMonth.get(Calendar.DAY_OF_WEEK))

        // Build the day cells, padded to full weeks
        firstDayOfMonth.set(
            Calendar.DAY_OF_MONTH,
            firstDayOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH)
        )
        val days = ArrayList<Int>()
        for (x in 0 until weekStartOffset[preOffset]) {
            days.add(-1)
        }
        for (d in 0 until daysInMonth) {
            days.add(d + 1)
        }
        for (y in 0 until weekEndOffset[postOffset]) {
            days.add(-1)
        }
        val view: View = LayoutInflater.from(container.context).inflate(R.layout.calendar_month, container, false)
        val month: RecyclerView = view.findViewById(R.id.month)

        month.layoutManager = object : GridLayoutManager(view.context, 7) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }
        val adapter = MeetingCalendarAdapter(TimeUtils.toCalendarPartialDate(firstDayOfMonth.timeInMillis), selectedDate, object : IBaseCallback {
            override fun onAction(action: Any, data: Any?) {
                // Taps on any page route back here, so the pager's selection and the outer
                // callback stay in step.
                updateSelectedDate(data as String)
            }
        })

        // The activity is the owner, so this observer outlives the page until destroyItem removes
        // it.
        monthViewModel.getMonthMeetingMap().observe(activity, { a ->
            adapter.loadMeetings(a)
        })

        month.adapter = adapter
        adapter.loadDays(days)

        //Add viewGroup to CustomPager
        viewPager.addView(view)

        //store in sparse array
        instantiatedViews.put(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Each cleanup step runs in its own runCatching, so a failure in one does not skip the
        // others.
        runCatching {
            (container as ViewPager).removeView(view as View)
        }
        runCatching {
            instantiatedViews.remove(position)
        }
        runCatching {
            //Stop observing the month meeting map for this position
            val monthViewModel =
                ViewModelProvider(activity).get(
                    "month_$position",
                    MonthViewModel::class.java
                )
            // Removes every observer the activity holds on this position's map, including the one
            // added in instantiateItem.
            monthViewModel.getMonthMeetingMap().removeObservers(activity)
        }
    }
}
