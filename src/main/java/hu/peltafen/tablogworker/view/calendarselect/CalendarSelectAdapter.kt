/*
 * Shows calendars as rows, each a Triple of id, title and account title, and draws a check tinted
 * with the company primary color on one row. reload finds where the stored
 * PreferenceHelper.selectedCalendar sits in the new list, diffs the old and new lists with
 * CalendarDiffCallback, then swaps the contents and dispatches the changes. Tapping a row writes
 * its id to the preference and rebinds every row so the check moves to it.
 */
package hu.peltafen.tablogworker.view.calendarselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemCalendarSelectBinding
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.view.calendarsetup.CalendarDiffCallback

class CalendarSelectAdapter(private val activity: CalendarSelectActivity, private val callback: IBaseCallback) : RecyclerView.Adapter<CalendarSelectAdapter.CalendarViewHolder>() {

    private val items = ArrayList<Triple<Long, String, String>>()
    private val pColor = CompanyHelper.getPrimaryColor()

    /**
     * Row index that shows the check; -1 checks no row, since no adapterPosition is negative.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val binding = DataBindingUtil.inflate<ItemCalendarSelectBinding>(
                LayoutInflater.from(activity),
                R.layout.item_calendar_select,
                parent,
                false
        )

        return CalendarViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun reload(calendars: ArrayList<Triple<Long, String, String>>) {

        // Position of the stored calendar in the new list, -1 if it is not there
        runCatching {
            // If reading the preference throws, runCatching swallows it and the previous position
            // stays in effect.
            selectedPosition = calendars.indexOfFirst { it.first == PreferenceHelper.selectedCalendar }
        }

        // The callback holds this same items list, so the diff must be computed before the list is
        // cleared; clearing first would make old and new look identical.
        val diffCallback = CalendarDiffCallback(items, calendars)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(calendars)

        diffResult.dispatchUpdatesTo(this)

    }

    fun forceReload() {
        // Rebinds every row, so the check reappears by selectedPosition even when the list itself
        // is unchanged.
        notifyDataSetChanged()
    }

    inner class CalendarViewHolder(private val binding: ItemCalendarSelectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(calendar: Triple<Long, String, String>) {
            binding.calendarCheck.setColorFilter(pColor)

            binding.calendarTitle.text = calendar.second
            binding.calendarAccountTitle.text = calendar.third

            // For example, with selectedPosition 2 only the third row shows the check and all
            // others hide it.
            if (this@CalendarSelectAdapter.selectedPosition == adapterPosition) {
                binding.calendarCheck.visibility = View.VISIBLE
            } else {
                binding.calendarCheck.visibility = View.GONE
            }

            binding.container.setOnClickListener {
                selectedPosition = adapterPosition
                PreferenceHelper.selectedCalendar = calendar.first
                // A full rebind is needed because the previously checked row must also hide its
                // check, not only the tapped row.
                notifyDataSetChanged()
            }
        }

    }

}
