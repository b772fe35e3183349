package hu.peltafen.tablogworker.view.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.databinding.ItemMessageBinding
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.Message
import hu.peltafen.tablogworker.model.helper.CompanyHelper
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils

/**
 * The messages screen's list: each message with its date, time, title and text, unread ones
 * marked. A tap hands the message on with MessageAction.OPEN.
 */
class MessagesAdapter(private val context: Context, private val callback: IBaseCallback) :
    RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    private val items = ArrayList<Message>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_message, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) = holder.bind(items[position])

    inner class MessageViewHolder(private val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: Message) {
            binding.messageTitle.text = message.title
            binding.messageText.text = message.text
            binding.messageDate.text = TimeUtils.toDottedDate(message.modified)
            binding.messageTime.text = TimeUtils.toTime(message.modified)
            // The same rule as the main screen's carousel: read, or modified before the login.
            val isUnread = !Dao.isMessageRead(message.id, message.modified) && PreferenceHelper.loginTime < message.modified
            binding.newMessageMarker.setColorFilter(CompanyHelper.primaryColor)
            binding.newMessageMarker.visibility = if (isUnread) View.VISIBLE else View.GONE
            val textColor = ContextCompat.getColor(context, if (isUnread) R.color.colorText2 else R.color.colorText4)
            binding.messageTitle.setTextColor(textColor)
            binding.messageText.setTextColor(textColor)
            binding.messageContainer.setOnClickListener { callback.onAction(MessageAction.OPEN, message) }
        }
    }

    fun reload(m: ArrayList<Message>) {
        val diffResult = DiffUtil.calculateDiff(MessageDiffCallback(items, m))
        items.clear()
        items.addAll(m)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Rebinds every row, so read marks follow messages opened meanwhile.
     */
    fun forceReload() = notifyDataSetChanged()
}
