/*
 * Shows message rows in a RecyclerView, styling each row as read or unread and reporting taps to
 * the callback passed in. The adapter owns one private list: reload(messages) diffs it against a
 * new list and replaces its contents, reload() diffs a copy of it against itself, clear() empties
 * it, and forceReload() redraws every row. MessageViewHolder.bind reads read state from Dao and
 * PreferenceHelper. Tapping a row restyles it as read at once and passes the message to the
 * callback with MessageAction.OPEN.
 */
package hu.peltafen.tablogworker.view.main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemMainMessageBinding
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.messages.MessageAction
import hu.peltafen.tablogworker.view.messages.MessageDiffCallback

class MessagesAdapter(private val activity: MainActivity, private val callback: IBaseCallback) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    /**
     * The list the adapter draws from; the reload and clear methods change it in place rather than
     * replacing it.
     */
    private val items = ArrayList<Message>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageViewHolder(
        DataBindingUtil.inflate<ItemMainMessageBinding>(LayoutInflater.from(activity), R.layout.item_main_message, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = items[position]
        holder.bind(message)
    }

    inner class MessageViewHolder(private val binding: ItemMainMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so both branches below set every style a row can change; otherwise
         * a row could keep the look of the message it showed before.
         */
        fun bind(message: Message) {
            binding.newMessageMarker.setColorFilter(CompanyHelper.getPrimaryColor())
            binding.messageTitle.text = message.title
            // The text is emptied first, so if setting it throws, the row shows no text rather
            // than the previous message's.
            binding.messageText.text = ""
            runCatching {
                binding.messageText.text = message.text
            }
            binding.messageDate.text = TimeUtils.toDottedDate(message.modified)
            binding.messageTime.text = TimeUtils.toTime(message.modified)
            // A message counts as unread only if Dao has no read record for this id and modified
            // time, and it was modified after login. For example, with loginTime 1000 and modified
            // 900, the row shows as read even when Dao has no record.
            val isUnread = !Dao.isMessageRead(message.id, message.modified) && PreferenceHelper.loginTime < message.modified


            if (!isUnread){
                binding.newMessageMarker.visibility = View.GONE
                binding.background.setBackgroundResource(R.drawable.main_message_read_bg)
                binding.background.setImageResource(R.drawable.main_message_read_bg)
                binding.background.setColorFilter(CompanyHelper.getSecondaryColor())
                val textColor = ContextCompat.getColor(activity, R.color.colorText4)
                binding.messageDate.setTextColor(textColor)
                binding.messageTime.setTextColor(textColor)
                binding.messageTitle.setTextColor(textColor)
                binding.messageText.setTextColor(textColor)
            }else{
                binding.newMessageMarker.visibility = View.VISIBLE
                binding.background.setBackgroundResource(R.drawable.main_message_unread_bg)
                binding.background.setImageResource(R.drawable.main_message_unread_bg)
                binding.background.setColorFilter(ContextCompat.getColor(activity, R.color.colorText4))
                val textColor = ContextCompat.getColor(activity, R.color.colorText2)
                binding.messageDate.setTextColor(textColor)
                binding.messageTime.setTextColor(textColor)
                binding.messageTitle.setTextColor(textColor)
                binding.messageText.setTextColor(textColor)
            }

            // The listener is set again on every bind so that it captures the message this holder
            // now shows.
            binding.container.setOnClickListener {
                //Make it read.
                binding.newMessageMarker.visibility = View.GONE
                binding.messageContainer.setBackgroundColor(Color.TRANSPARENT)
                val textColor = ContextCompat.getColor(activity, R.color.colorText4)
                binding.messageDate.setTextColor(textColor)
                binding.messageTime.setTextColor(textColor)
                binding.messageTitle.setTextColor(textColor)
                binding.messageText.setTextColor(textColor)
                callback.onAction(MessageAction.OPEN, message)
            }
        }
    }

    /**
     * The diff is computed before the list is cleared, so it compares the old contents with the
     * new messages.
     */
    fun reload(messages: ArrayList<Message>){
        val oldList = items
        val diffCallback = MessageDiffCallback(oldList, messages)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(messages)
        diffResult.dispatchUpdatesTo(this)
    }

    fun forceReload() {
        notifyDataSetChanged()
    }

    fun clear() {
        // The size is read before clearing, so the removal event covers the rows that were there;
        // with an empty list it is 0.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun reload() {
        // The current items are copied and diffed against themselves, and the updates are
        // dispatched with the list contents unchanged.
        val oldList = ArrayList(items)
        val diffCallback = MessageDiffCallback(oldList, oldList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(oldList)
        diffResult.dispatchUpdatesTo(this)
    }
}
