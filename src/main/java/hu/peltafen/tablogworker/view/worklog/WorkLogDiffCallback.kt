/*
 * Compares an old and a new entry list for DiffUtil, where the lists may hold any objects but only
 * WorkLog entries can match.
 */
package hu.peltafen.tablogworker.view.worklog

import androidx.recyclerview.widget.DiffUtil
import hu.peltafen.tablogworker.model.data.WorkLog

class WorkLogDiffCallback(
    private val oldList: ArrayList<Any>,
    private val newList: ArrayList<Any>
) : DiffUtil.Callback() {

    /**
     * Both checks need two WorkLog entries with equal id, checkIn, checkOut and statusId; any
     * other pair, e.g. two non-WorkLog items, counts as different.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = newList[newItemPosition].let {
        it is WorkLog && oldList[oldItemPosition].let { old ->
            old is WorkLog && it.id == old.id
                    && it.checkIn == old.checkIn
                    && it.checkOut == old.checkOut
                    && it.statusId == old.statusId
        }
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = newList[newItemPosition].let {
        it is WorkLog && oldList[oldItemPosition].let { old ->
            old is WorkLog && it.id == old.id
                    && it.checkIn == old.checkIn
                    && it.checkOut == old.checkOut
                    && it.statusId == old.statusId
        }
    }
}
