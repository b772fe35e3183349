/*
 * Compares two colleague lists field by field so DiffUtil can work out the row updates for the
 * adapter's reload. Both checks compare the same eight fields. So a colleague with any changed
 * field, status included, counts as a different item, and DiffUtil reports it as a removal plus an
 * insertion rather than a change.
 */
package hu.peltafen.tablogworker.view.colleagues

import androidx.recyclerview.widget.DiffUtil
import hu.peltafen.tablogworker.model.data.Colleague

class ColleagueDiffCallback(
    private val oldList: ArrayList<Colleague>,
    private val newList: ArrayList<Colleague>
): DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        // Matching id alone is not enough: every listed field must be equal for the two entries to
        // count as the same item.
        return newItem.id == oldItem.id && newItem.filename == oldItem.filename && newItem.firstName == oldItem.firstName
                && newItem.lastName == oldItem.lastName && newItem.position == oldItem.position && newItem.status == oldItem.status
                && newItem.email == oldItem.email && newItem.phoneNumber == oldItem.phoneNumber
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * DiffUtil calls this only for pairs whose areItemsTheSame returned true, and those pairs
     * already match on every field here, so this returns true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        return newItem.id == oldItem.id && newItem.filename == oldItem.filename && newItem.firstName == oldItem.firstName
                && newItem.lastName == oldItem.lastName && newItem.position == oldItem.position && newItem.status == oldItem.status
                && newItem.email == oldItem.email && newItem.phoneNumber == oldItem.phoneNumber
    }
}
