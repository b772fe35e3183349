/*
 * Compares two calendar lists for DiffUtil, treating entries as the same item only when id, title
 * and account title all match.
 */
package hu.peltafen.tablogworker.view.calendarsetup

import androidx.recyclerview.widget.DiffUtil

class CalendarDiffCallback(private val oldList: ArrayList<Triple<Long, String, String>>, private val newList: ArrayList<Triple<Long, String, String>>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val n = newList[newItemPosition]
        val o = oldList[oldItemPosition]

        // Because title and account title count toward identity, a calendar renamed under the same
        // id is reported as one removal plus one insertion rather than a change.
        return n.first == o.first &&
                n.second == o.second &&
                n.third == o.third
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val n = newList[newItemPosition]
        val o = oldList[oldItemPosition]

        // These are the same checks as areItemsTheSame, so this returns true for any pair DiffUtil
        // already matched.
        return n.first == o.first &&
                n.second == o.second &&
                n.third == o.third
    }


}
