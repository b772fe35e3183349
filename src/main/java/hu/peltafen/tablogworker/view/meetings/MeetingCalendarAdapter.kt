/*
 * Renders one month as a grid of day cells and tracks which day is selected. Each real day's key
 * is the month string followed by the two-digit day. bind compares that key with the selected date
 * and with today to choose the cell's highlight, and looks it up in the meetings map to show the
 * indicator. A tap updates the selection here first, so the grid repaints, and then reports the
 * key to the callback; loadDays and loadMeetings each replace their whole data set and redraw
 * every cell.
 */
package hu.peltafen.tablogworker.view.meetings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.CalendarDayBinding
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

@Suppress("PrivatePropertyName")
class MeetingCalendarAdapter(
    private val month: String,
    selectedDate: String,
    private val callback: IBaseCallback
) : RecyclerView.Adapter<MeetingCalendarAdapter.DayViewHolder>() {

    /**
     * Cells in grid order, where -1 marks a blank padding cell that shows no label and takes no
     * taps.
     */
    private val days: ArrayList<Int> = ArrayList()
    /**
     * Only the keys matter: a day shows the indicator when its key is present, whatever the
     * Boolean value.
     */
    private val meetings: HashMap<String, Boolean> = hashMapOf()
    /**
     * Key of the selected day, compared with each cell's key in bind and changed only by
     * updateSelectedDate.
     */
    private var date: String = selectedDate
    private val today: String = TimeUtils.toCalendarDate(System.currentTimeMillis())
    private val pColor = CompanyHelper.getPrimaryColor()
    private val pAlphaColor = CompanyHelper.getPrimaryTransparentColor()
    private val sColor = CompanyHelper.getSecondaryColor()

    fun loadDays(d: ArrayList<Int>) {
        this.days.clear()
        this.days.addAll(d)
        notifyDataSetChanged()
    }

    fun loadMeetings(m: HashMap<String, Boolean>) {
        this.meetings.clear()
        this.meetings.putAll(m)
        notifyDataSetChanged()
    }

    /**
     * Returning the layout id lets onCreateViewHolder pass viewType straight to the inflater.
     */
    override fun getItemViewType(position: Int): Int = R.layout.calendar_day

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayViewHolder =
        DayViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Turns both keys back into day numbers by removing the month text, then redraws just the old
     * and new cells. For example, a key made of the month followed by 07 leaves 07, which parses
     * to 7, and indexOf finds its cell. If either remainder does not parse, the whole grid is
     * redrawn instead; the new date is stored in both paths.
     */
    fun updateSelectedDate(newDate: String) {
        val pair = runCatching {
            val previousDay = date.replace(month, "").toInt()
            val newDay = newDate.replace(month, "").toInt()
            days.indexOf(previousDay) to days.indexOf(newDay)
        }
        if (pair.isSuccess) {
            val (previousPosition, newPosition) = pair.getOrThrow()
            date = newDate
            notifyItemChanged(previousPosition)
            notifyItemChanged(newPosition)
        }
        if (pair.exceptionOrNull() != null) {
            date = newDate
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = days.size

    inner class DayViewHolder(private val binding: CalendarDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder gets its own scope with its own Job, which onViewDetachedFromWindow cancels.
         */
        val ioScope = CoroutineScope(Dispatchers.IO + Job())

        @SuppressLint("SetTextI18n")
        fun bind() {
            binding.indicator.setColorFilter(pColor)
            binding.div.setBackgroundColor(sColor)

            if (days[adapterPosition] != -1) {
                binding.dayLabel.text = days[adapterPosition].toString()

                // The selected day wins over today: when both match, the cell gets the solid
                // primary background and white text.
                if ("${month}${String.format("%02d", days[adapterPosition])}" == date) {
                    binding.background.setColorFilter(pColor)
                    binding.background.visibility = View.VISIBLE
                    binding.dayLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                } else if ("${month}${String.format("%02d", days[adapterPosition])}" == today) {
                    binding.background.setColorFilter(pAlphaColor)
                    binding.background.visibility = View.VISIBLE
                    binding.dayLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorText5
                        )
                    )
                } else {
                    binding.background.setColorFilter(pColor)
                    // Hiding the background matters because holders are recycled, and a cell last
                    // bound as selected or today would otherwise keep that highlight.
                    binding.background.visibility = View.GONE
                    binding.dayLabel.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorText5
                        )
                    )
                }

                if (meetings.containsKey("${month}${String.format("%02d", days[adapterPosition])}")) {
                    binding.indicator.visibility = View.VISIBLE
                } else {
                    binding.indicator.visibility = View.INVISIBLE
                }

                // The listener reads adapterPosition again at tap time, so it uses the holder's
                // current cell rather than the one it was bound to.
                binding.root.setOnClickListener {
                    if (days[adapterPosition] != -1) {
                        val date = "${month}${String.format("%02d", days[adapterPosition])}"
                        updateSelectedDate(date)
                        callback.onAction(MeetingsAction.SET_DATE, date)
                    }
                }

            } else {
                // Padding cells clear the visuals a recycled day cell may carry, but a listener
                // set by an earlier bind stays attached, which is why the tap handler checks for
                // -1 itself.
                binding.dayLabel.text = ""
                binding.background.visibility = View.GONE
                binding.indicator.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: DayViewHolder) {
        holder.ioScope.cancel()
        super.onViewDetachedFromWindow(holder)
    }
}
