package sk.zalranix.appenlogger.view.preferenceeditor

import androidx.recyclerview.widget.DiffUtil

/**
 * Preferences are the same item when their keys match, and unchanged when their values match too.
 */
class PreferenceDiffCallback(
    private val oldList: ArrayList<Pair<String, Any?>>,
    private val newList: ArrayList<Pair<String, Any?>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].first == newList[newItemPosition].first

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
