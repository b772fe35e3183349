/*
 * Tells DiffUtil how two snapshots of network logs differ, counting entries as the same item only
 * when both uuid and code match, so a log whose code changes from null to 200 is seen as one
 * removal plus one insertion, not an update.
 */
package sk.zalranix.appenlogger.view.networking

import androidx.recyclerview.widget.DiffUtil

import sk.zalranix.appenlogger.data.NetworkLogContainer

class NetworkLogDiffCallback(
    private val oldList: java.util.ArrayList<NetworkLogContainer>,
    private val newList: java.util.ArrayList<NetworkLogContainer>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].uuid == oldList[oldItemPosition].uuid &&
                newList[newItemPosition].code == oldList[oldItemPosition].code
    }

    /**
     * Uses the same test as areItemsTheSame, so any matched pair is also reported unchanged and no
     * row is rebound in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].uuid == oldList[oldItemPosition].uuid &&
                newList[newItemPosition].code == oldList[oldItemPosition].code
    }
}
