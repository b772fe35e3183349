/*
 * Shows the queried calendars as checkable rows and keeps the stored selection in step with each
 * checkbox. Items are triples of calendar id, calendar title and account title, and the id is
 * stored as a string in PreferenceHelper.selectedCalendars. The hosting activity posts new lists
 * through reload and asks for a full rebind through forceReload.
 */
package hu.peltafen.tablogworker.view.calendarsetup

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemCalendarBinding
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper

class CalendarSetupAdapter(private val activity: CalendarSetupActivity, private val callback: IBaseCallback): RecyclerView.Adapter<CalendarSetupAdapter.CalendarViewHolder>() {

    /**
     * Each triple holds the calendar id, the title and the account title, in that order.
     */
    private val items = ArrayList<Triple<Long, String, String>>()
    /**
     * Read once when the adapter is built.
     */
    private val pColor = CompanyHelper.getPrimaryColor()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarSetupAdapter.CalendarViewHolder {
        val binding: ItemCalendarBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_calendar, parent, false)
        return CalendarViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun reload(calendars: java.util.ArrayList<Triple<Long, String, String>>) {
        // The diff is computed before items is cleared because the callback holds this same list;
        // clearing it first would make the old and new lists look alike.
        val diffCallback = CalendarDiffCallback(this.items, calendars)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(calendars)
        diffResult.dispatchUpdatesTo(this)
    }

    fun forceReload(){
        notifyDataSetChanged()
    }

    inner class CalendarViewHolder : RecyclerView.ViewHolder {
        private val binding : ItemCalendarBinding

        constructor(binding: ItemCalendarBinding):super(binding.root){
            this.binding = binding
        }

        fun bind(calendar: Triple<Long, String, String>){
            binding.calendarCheck.buttonTintList = ColorStateList.valueOf(pColor)
            binding.calendarTitle.text = calendar.second
            binding.calendarAccountTitle.text = calendar.third

            // The old listener is removed first, otherwise setting isChecked on a recycled row
            // would fire the previous calendar's listener and write its id to preferences.
            binding.calendarCheck.setOnCheckedChangeListener(null)
            binding.calendarCheck.isChecked = PreferenceHelper.selectedCalendars.contains(calendar.first.toString())
            binding.container.setOnClickListener {
                // Tapping anywhere on the row flips the checkbox, which in turn fires the listener
                // below.
                binding.calendarCheck.isChecked = !binding.calendarCheck.isChecked
            }
            binding.calendarCheck.setOnCheckedChangeListener { button, isChecked ->
                val selectedIds = PreferenceHelper.selectedCalendars
                when(isChecked){
                    true -> selectedIds.add(calendar.first.toString())
                    false -> selectedIds.remove(calendar.first.toString())
                }
                PreferenceHelper.selectedCalendars = selectedIds
            }
        }

    }



}
