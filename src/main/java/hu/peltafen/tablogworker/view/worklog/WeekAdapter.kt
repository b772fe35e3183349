/*
 * Shows one row per pair of week-based year and week number, and in each row the seven days of
 * that week as labels whose WeekHelp tag holds their date. The selected day lives in the adapter
 * and is shared by every row holder, so setSelected must run before the first bind. A click on a
 * day label replaces that selection, redraws the old and the new row, and reports DAY_SELECTED
 * through the callback. Each row also gets a WeekViewModel from the activity's provider under a
 * key built from its pair, and each bind asks that view model to fetch the week.
 */
package hu.peltafen.tablogworker.view.worklog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemWeekBinding
import hu.peltafen.tablogworker.model.data.WeekHelp
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import java.util.Calendar
import java.util.GregorianCalendar

class WeekAdapter(
    private val activity: WorkLogActivity,
    private val callback: IBaseCallback
) :
    RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

    private val TAG = WeekAdapter::class.java.simpleName
    /**
     * Pairs of week-based year and week number, in the order reload gave them; findItemBy and
     * getItemId rely on this form.
     */
    private val items = arrayListOf<Pair<Int, Int>>()
    /**
     * Read once when the adapter is built, so a later change of the primary color only reaches the
     * icons through a new adapter.
     */
    private val pColor: Int = CompanyHelper.getPrimaryColor()

    /* Selected day for logging */
    private lateinit var selectedDay: WeekHelp

    /**
     * Must be called before any row binds, because bind and updateSelection read selectedDay,
     * which is lateinit.
     */
    fun setSelected(select: WeekHelp) {
        selectedDay = select
    }

    fun getSelected(): WeekHelp {
        return selectedDay
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        return WeekViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.item_week,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Joins the two numbers as text and then parses them, e.g. (2024, 5) gives 20245 and (2024,
     * 12) gives 202412.
     */
    override fun getItemId(position: Int) = "${items[position].first}${items[position].second}".toLong()

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter; every
     * row is then rebound.
     */
    fun reload(m: ArrayList<Pair<Int, Int>>) {
        items.clear()
        items.addAll(m)
        notifyDataSetChanged()
    }

    fun getItemAt(position: Int): Pair<Int, Int> {
        return items[position]
    }

    /**
     * Matches both numbers through Pair equality and returns -1 when the week is not among the
     * rows.
     */
    fun findItemBy(year: Int, weekOfYear: Int): Int {
        return items.indexOf(Pair(year, weekOfYear))
    }

    inner class WeekViewHolder(private val binding: ItemWeekBinding) :
        RecyclerView.ViewHolder(binding.root) {

        lateinit var viewModel: WeekViewModel

        /**
         * Runs again on every rebind, including the ones from notifyItemChanged and
         * notifyDataSetChanged, so each call fetches the week again and rewrites all labels, tags
         * and listeners.
         */
        fun bind(week: Pair<Int, Int>) {
            // Start fetching data
            viewModel = ViewModelProvider(activity).get(
                "week_${week.first}_${week.second}",
                WeekViewModel::class.java
            )
            // The provider is scoped to the activity and keyed by the week, so a holder rebound to
            // the same week gets the same view model back while the activity lives.
            binding.vm = viewModel
            viewModel.fetchWeek(week)

            // Change image tint color to primary color
            binding.weekDayMondayIcon.setColorFilter(pColor)
            binding.weekDayTuesdayIcon.setColorFilter(pColor)
            binding.weekDayWednesdayIcon.setColorFilter(pColor)
            binding.weekDayThursdayIcon.setColorFilter(pColor)
            binding.weekDayFridayIcon.setColorFilter(pColor)
            binding.weekDaySaturdayIcon.setColorFilter(pColor)
            binding.weekDaySundayIcon.setColorFilter(pColor)

            // Prepare data binding
            val calendar = GregorianCalendar()
            calendar.set(Calendar.YEAR, week.first)
            calendar.set(Calendar.WEEK_OF_YEAR, week.second)
            // Year, week and weekday together let the calendar resolve the Monday of that week in
            // the default locale; the labels below then step one day at a time to the Sunday six
            // days later.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

            // Monday
            binding.weekDayMondayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            // The tag pairs the day's own year and zero-based month with the row's week number;
            // updateSelection and the set_selection adapter read these tags.
            binding.weekDayMondayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Tuesday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // add rolls over month and year ends, e.g. a week starting Monday 29 January shows 29,
            // 30, 31, 1, 2, 3 and 4.
            binding.weekDayTuesdayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDayTuesdayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Wednesday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            binding.weekDayWednesdayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDayWednesdayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Thursday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            binding.weekDayThursdayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDayThursdayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Friday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            binding.weekDayFridayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDayFridayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Saturday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            binding.weekDaySaturdayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDaySaturdayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Sunday
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            binding.weekDaySundayLabel.text = "${calendar[Calendar.DAY_OF_MONTH]}"
            binding.weekDaySundayLabel.tag = WeekHelp(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                week.second
            )

            // Bind the currently selected day
            binding.data = selectedDay
            // The tags are written above before the bindings run, so a binding that reads a
            // label's tag compares this row's dates with the selection.
            binding.executePendingBindings()

            // Bind click callbacks on the day labels
            binding.weekDayMondayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDayTuesdayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDayMondayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDayWednesdayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDayThursdayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDayFridayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDaySaturdayLabel.setOnClickListener { updateSelection(it) }
            binding.weekDaySundayLabel.setOnClickListener { updateSelection(it) }
        }

        /**
         * The cast fails if a label has no WeekHelp tag, and runCatching then only rebinds. The
         * previous row is refreshed only when it is another row of the list. Within the same row,
         * this holder's binding is enough.
         */
        private fun updateSelection(view: View) = runCatching {
            view.tag as WeekHelp
        }.apply {
            // If we click on a day
            onSuccess { clicked ->
                // Rows are keyed by the week-based year, which can differ from the day's year
                val index = findItemBy(GregorianCalendar(selectedDay.year, selectedDay.month, selectedDay.day).weekYear, selectedDay.week)
                // Notify unselect on the previous week, if it is another row of this list
                if (index >= 0 && index != adapterPosition) notifyItemChanged(index)

                // Change selected day
                selectedDay = clicked

                // Notify select on clicked item current week
                binding.data = selectedDay
                // Only this row is redrawn here; other rows keep their last drawn highlight until
                // rebound, which is why the previous row is notified above.
                binding.executePendingBindings()

                // Notify
                callback.onAction(WorkLogAction.DAY_SELECTED, selectedDay)
            }
            // There is no date we can not log here
            onFailure {
                // NOOP just update data
                binding.data = selectedDay
                // Redraws the row with the unchanged selection.
                binding.executePendingBindings()
            }
        }
    }
}
