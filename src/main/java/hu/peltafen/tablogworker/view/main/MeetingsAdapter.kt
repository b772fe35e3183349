package hu.peltafen.tablogworker.view.main

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemMainGuestBinding
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.meetings.MeetingDiffCallback
import hu.peltafen.tablogworker.view.meetings.MeetingsAction

private const val MAX_DISPLAYED_PARTICIPANTS = 3

class MeetingsAdapter(private val activity: MainActivity, private val callback: IBaseCallback) : RecyclerView.Adapter<MeetingsAdapter.GuestViewHolder>() {


    private var width: Int
    init {
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        // Each card is 40% of the display width, e.g. 1080 px gives 432 px. This is measured once,
        // when the adapter is built.
        width = (size.x * 0.4F).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemMainGuestBinding>(LayoutInflater.from(activity),
                R.layout.item_main_guest, parent, false)
        return GuestViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        // Items are stored as Any; a non-Meeting item here throws.
        holder.bind(items[position] as Meeting)
    }

    /**
     * Reload the data view
     *
     * [items] the new data to load in
     */
    fun reload(items: ArrayList<Any>) {
        // The diff callback holds this.items itself, so the diff must be calculated before the
        // list is cleared.
        val diffCallback = MeetingDiffCallback(this.items, items)
        val result = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    fun forceReload() {
        this.notifyDataSetChanged()
    }

    fun clear() {
        val length = items.size
        items.clear()
        // The size is read before clearing so the removal notice covers every old row.
        notifyItemRangeRemoved(0, length)
    }

    private val items = ArrayList<Any>()

    inner class GuestViewHolder(private val binding: ItemMainGuestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(meeting: Meeting) {
            val pColor = CompanyHelper.getPrimaryColor()

            // set container width
            binding.container.layoutParams.width = width
            // Requests a new layout so the changed width takes effect.
            binding.container.requestLayout()

            binding.meetingStartLabel.setTextColor(pColor)
            val greyColor = ContextCompat.getColor(activity, R.color.colorText4)
            when {
                // A null or empty list shows "-" in grey rather than 0.
                meeting.guests.isNullOrEmpty() -> {
                    binding.guestCountIcon.setColorFilter(greyColor)
                    binding.guestCountLabel.setTextColor(greyColor)
                    binding.guestCountLabel.text = "-"
                }
                else -> {
                    binding.guestCountIcon.setColorFilter(pColor)
                    binding.guestCountLabel.setTextColor(pColor)
                    binding.guestCountLabel.text = meeting.guests.size.toString()
                }
            }
            when {
                meeting.colleagues.isNullOrEmpty() -> {
                    binding.colleagueCountIcon.setColorFilter(greyColor)
                    binding.colleagueCountLabel.setTextColor(greyColor)
                    binding.colleagueCountLabel.text = "-"
                }
                else -> {
                    binding.colleagueCountIcon.setColorFilter(pColor)
                    binding.colleagueCountLabel.setTextColor(pColor)
                    binding.colleagueCountLabel.text = meeting.colleagues.size.toString()
                }
            }

            binding.meetingStartLabel.text = "${TimeUtils.toTime(meeting.date)} - ${TimeUtils.toTime(meeting.end)}"

            binding.meetingTitleLabel.text = meeting.title

            // The listener is set again on every bind so a recycled holder reports its current
            // meeting.
            binding.container.setOnClickListener {
                callback.onAction(MeetingsAction.MEETING_SELECTED, data = meeting)
            }
        }
    }
}
