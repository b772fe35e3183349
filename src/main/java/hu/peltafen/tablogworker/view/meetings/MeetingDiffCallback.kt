package hu.peltafen.tablogworker.view.meetings

import androidx.recyclerview.widget.DiffUtil

import hu.peltafen.tablogworker.model.data.Meeting

import java.util.ArrayList

/**
 * Both lists mix Meeting entries with Long entries. Any two Longs count as the same item, whatever
 * their values; their content matches only when the values are equal.
 */
class MeetingDiffCallback(
    private val oldList: ArrayList<Any>,
    private val newList: ArrayList<Any>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val n: Any = newList[newItemPosition]
        val o: Any = oldList[oldItemPosition]

        // Identity uses title, date, host and list sizes as well as id, so an edited meeting shows
        // as a removal plus an insertion. Colleagues and guests are compared by size only.
        return if (o is Meeting && n is Meeting) {
            o.id == n.id &&
                    o.date == n.date &&
                    o.colleagues.size == n.colleagues.size &&
                    o.guests.size == n.guests.size &&
                    o.hostId == n.hostId &&
                    o.title == n.title
        } else {
            o is Long && n is Long
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val n: Any = newList[newItemPosition]
        val o: Any = oldList[oldItemPosition]

        // For meetings this test is identical to areItemsTheSame, so matched meetings never report
        // changed content.
        return if (o is Meeting && n is Meeting) {
            o.id == n.id &&
                    o.date == n.date &&
                    o.colleagues.size == n.colleagues.size &&
                    o.guests.size == n.guests.size &&
                    o.hostId == n.hostId &&
                    o.title == n.title
        } else {
            o is Long && n is Long && o == n
        }
    }
}
