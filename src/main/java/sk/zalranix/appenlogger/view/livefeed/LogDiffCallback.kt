/*
 * Gives DiffUtil the sizes of an old and a new snapshot of LogContainer lists, and compares the
 * entries at given positions by their row value alone.
 */
package sk.zalranix.appenlogger.view.livefeed

import androidx.recyclerview.widget.DiffUtil
import sk.zalranix.appenlogger.data.LogContainer

/**
 * Compares old and new log items by their row
 */
internal class LogDiffCallback(private val oldList: ArrayList<LogContainer>, private val newList: ArrayList<LogContainer>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return newItem.row == oldItem.row
    }

    /**
     * This repeats the identity test, so any pair matched by row also counts as unchanged, and
     * DiffUtil emits no change update for it.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return newItem.row == oldItem.row
    }
}
