/*
 * Feeds a RecyclerView with a mixed list in which Long values are date headers, Meeting and
 * MeetingCalendar objects are rows, and any other value gets a placeholder. getItemViewType maps
 * each item's class to a layout resource, and onCreateViewHolder reuses that resource as the
 * layout to inflate. onBindViewHolder then casts the item back according to the holder's type.
 * reload recomputes the alternating background groups in sorting before swapping in the new list,
 * and each bind looks up its adapter position in sorting to choose white or the company secondary
 * color. Row clicks go to the callback with a MeetingsAction and the bound object.
 */
package hu.peltafen.tablogworker.view.meetings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.PlaceholderViewHolder
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemMeetingBinding
import hu.peltafen.tablogworker.databinding.ItemMeetingCalendarBinding
import hu.peltafen.tablogworker.databinding.ItemMeetingDateBinding
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.util.TimeUtils
import java.util.ArrayList

class MeetingsAdapter(private val activity: MeetingsActivity, private val callback: IBaseCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Headers and rows in display order; only reload replaces the contents.
     */
    private val items = arrayListOf<Any>()
    /**
     * Maps a group key to item positions, where true means a white background and false means the
     * secondary color; reload fills it and every bind reads it.
     */
    private val sorting = hashMapOf<Boolean, ArrayList<Int>>()

    override fun onCreateViewHolder(
        parent: ViewGroup, @LayoutRes viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType, so the same id picks the holder and is
        // passed to inflate; attachToRoot is false because RecyclerView attaches the view itself.
        return when (viewType) {
            R.layout.item_meeting -> MeetingsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
            R.layout.item_meeting_calendar -> MeetingCalendarViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
            R.layout.item_meeting_date -> DateViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
            else -> PlaceholderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder from the same item's class;
        // placeholder holders fall through without binding.
        when (holder) {
            is MeetingsViewHolder -> holder.bind(items[position] as Meeting)
            is MeetingCalendarViewHolder -> holder.bind(items[position] as MeetingCalendar)
            is DateViewHolder -> holder.bind(items[position] as Long)
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Meeting -> R.layout.item_meeting
        is MeetingCalendar -> R.layout.item_meeting_calendar
        is Long -> R.layout.item_meeting_date
        else -> R.layout.item_no
    }

    /**
     * Rows use their model id, headers use their own Long value, and unknown items get -1.
     */
    override fun getItemId(position: Int): Long = when (items[position]) {
        is Meeting -> (items[position] as Meeting).id
        is MeetingCalendar -> (items[position] as MeetingCalendar).id
        is Long -> items[position] as Long
        else -> -1
    }

    fun reload(m: ArrayList<Any>) {
        val headers = arrayListOf<Long>()
        headers.addAll(m.filterIsInstance<Long>())
        sorting[true] = arrayListOf()
        sorting[false] = arrayListOf()
        // Each date header flips the background group for the rows that follow it
        var sort = false
        // For m = [header, meeting, meeting, header, meeting], the first header flips sort to
        // true, so positions 0 to 2 go to the white group and positions 3 to 4 to the secondary
        // group; items before any header land in false.
        m.forEachIndexed { idx, it ->
            if (it is Long) sort = !sort
            sorting[sort]?.add(idx)
        }
        // The diff is calculated synchronously against the old items before they are cleared, and
        // updates are dispatched only after the new list is in place, so bound positions match the
        // items.
        val diffCallback = MeetingDiffCallback(items, m)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(m)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row, so every row re-reads sorting, including rows that DiffUtil would not
     * rebind because it treats them as unchanged.
     */
    fun forceReload() = notifyDataSetChanged()

    inner class DateViewHolder(private val binding: ItemMeetingDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: Long) {
            val pColor = CompanyHelper.getPrimaryColor()
            val sColor = CompanyHelper.getSecondaryColor()
            // The position is matched against the groups from the last reload; a position found in
            // neither group gets the secondary color.
            if (sorting[true]?.contains(adapterPosition) == true) binding.container.setBackgroundColor(
                Color.WHITE
            ) else binding.container.setBackgroundColor(
                sColor
            )
            binding.meetingDate.setTextColor(pColor)
            // A date of 0 shows the today label instead of a formatted month.
            if (date == 0L) binding.meetingDate.text =
                activity.resources.getString(R.string.meeting_today_label) else binding.meetingDate.text =
                TimeUtils.toTextMonth(date)
        }
    }

    inner class MeetingsViewHolder(private val binding: ItemMeetingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(meeting: Meeting) {
            val pColor = CompanyHelper.getPrimaryColor()
            val sColor = CompanyHelper.getSecondaryColor()
            if (sorting[true]?.contains(adapterPosition) == true) binding.container.setBackgroundColor(
                Color.WHITE
            ) else binding.container.setBackgroundColor(
                sColor
            )
            binding.meetingTitle.text = "${TimeUtils.toTime(meeting.date)} - ${meeting.title}"
            val guestsLabel =
                activity.resources.getString(R.string.meeting_guests_label)
            val guestLabel =
                activity.resources.getString(R.string.meeting_guest_label)
            val colleaguesLabel =
                activity.resources.getString(R.string.meeting_colleagues_label)
            val colleagueLabel =
                activity.resources.getString(R.string.meeting_colleague_label)
            // A null list and an empty list both count as having no participants of that kind.
            val guests = meeting.guests?.isEmpty() == false
            val colleagues = meeting.colleagues?.isEmpty() == false
            binding.meetingParticipants.text = when {
                // Each count uses the singular label for exactly one and the plural label above
                // one; for example, 3 guests and 1 colleague give "3 <plural guests> | 1 <singular
                // colleague>". With neither list the text is empty.
                guests && colleagues -> "${meeting.guests?.size} ${if (meeting.guests!!.size > 1) guestsLabel else guestLabel} | ${meeting.colleagues?.size} ${if (meeting.colleagues!!.size > 1) colleaguesLabel else colleagueLabel}"
                guests -> "${meeting.guests?.size} ${if (meeting.guests!!.size > 1) guestsLabel else guestLabel}"
                colleagues -> "${meeting.colleagues?.size} ${if (meeting.colleagues!!.size > 1) colleaguesLabel else colleagueLabel}"
                else -> ""
            }
            binding.meetingSource.text =
                activity.resources.getString(R.string.meeting_source_label)
            // These rows always show the fixed source label on a badge tinted with the company
            // primary color.
            binding.meetingSourceBg.setColorFilter(pColor)
            binding.meetingSource.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // The listener is set again on each bind, so a recycled view reports the meeting it
            // currently shows.
            binding.container.setOnClickListener {
                callback.onAction(
                    MeetingsAction.MEETING_SELECTED,
                    meeting
                )
            }
        }
    }

    inner class MeetingCalendarViewHolder(private val binding: ItemMeetingCalendarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(meeting: MeetingCalendar) {
            val pColor = CompanyHelper.getPrimaryColor()
            val sColor = CompanyHelper.getSecondaryColor()
            if (sorting[true]?.contains(adapterPosition) == true) binding.container.setBackgroundColor(
                Color.WHITE
            ) else binding.container.setBackgroundColor(
                sColor
            )
            binding.meetingTitle.text = "${TimeUtils.toTime(meeting.date)} - ${meeting.title}"
            val guestsLabel =
                activity.resources.getString(R.string.meeting_guests_label)
            val guestLabel =
                activity.resources.getString(R.string.meeting_guest_label)
            binding.meetingParticipants.text = when {
                // Only attendees are counted, with the guest labels chosen the same way as for
                // meetings.
                meeting.attendees?.isNotEmpty() == true -> "${meeting.attendees?.size} ${if (meeting.attendees.size > 1) guestsLabel else guestLabel}"
                else -> ""
            }
            binding.meetingSource.text = meeting.comment
            // The badge shows the entry's comment and is tinted with the entry's own color, or
            // with colorText4 when that color is null.
            binding.meetingSourceBg.setColorFilter(
                meeting.color ?: ContextCompat.getColor(
                    activity,
                    R.color.colorText4
                )
            )
            binding.meetingSource.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.container.setOnClickListener {
                callback.onAction(
                    MeetingsAction.MEETING_CALENDAR_SELECTED,
                    meeting
                )
            }
        }
    }
}
