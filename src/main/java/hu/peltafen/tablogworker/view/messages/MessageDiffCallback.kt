/*
 * Compares old and new message lists for DiffUtil by id plus a derived read flag. A message counts
 * as read when Dao.isMessageRead accepts its id and modified value, or when
 * PreferenceHelper.loginTime is at or after its created value. The item check and the content
 * check use the same test.
 */
package hu.peltafen.tablogworker.view.messages

import androidx.recyclerview.widget.DiffUtil
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import java.util.ArrayList

class MessageDiffCallback(private val oldList: ArrayList<Message>,
                          private val newList: ArrayList<Message>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A change in the read flag fails this check. For example, the same id created after
        // loginTime, unread before and read now, gives false, so DiffUtil treats it as a removal
        // plus an insertion.
        return newList[newItemPosition].id == oldList[oldItemPosition].id &&
                (Dao.isMessageRead(newList[newItemPosition].id, newList[newItemPosition].modified) || PreferenceHelper.loginTime >= newList[newItemPosition].created) ==
                (Dao.isMessageRead(oldList[oldItemPosition].id, oldList[oldItemPosition].modified) || PreferenceHelper.loginTime >= oldList[oldItemPosition].created)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].id == oldList[oldItemPosition].id &&
                (Dao.isMessageRead(newList[newItemPosition].id, newList[newItemPosition].modified) || PreferenceHelper.loginTime >= newList[newItemPosition].created) ==
                (Dao.isMessageRead(oldList[oldItemPosition].id, oldList[oldItemPosition].modified) || PreferenceHelper.loginTime >= oldList[oldItemPosition].created)
    }
}
