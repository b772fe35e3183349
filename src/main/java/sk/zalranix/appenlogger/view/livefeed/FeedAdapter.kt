/*
 * Backs the live feed list. load adds a batch of LogContainer rows after the rows already held and
 * lets DiffUtil work out the inserted positions. Each row shows the time and readable level, the
 * tag and message, and an indicator colour chosen by level.
 */
package sk.zalranix.appenlogger.view.livefeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.data.LogContainer
import sk.zalranix.appenlogger.log.ASSERT
import sk.zalranix.appenlogger.log.DEBUG
import sk.zalranix.appenlogger.log.ERROR
import sk.zalranix.appenlogger.log.FATAL
import sk.zalranix.appenlogger.log.INFO
import sk.zalranix.appenlogger.log.VERBOSE
import sk.zalranix.appenlogger.log.WARN

/**
 * The live feed's rows. Each load appends the newly fetched logs after the rows already shown.
 */
class FeedAdapter(private val activity: LiveFeedActivity) : RecyclerView.Adapter<FeedAdapter.LogViewHolder>() {

    private val items = ArrayList<LogContainer>()

    fun load(logs: List<LogContainer>) {
        // The copy holds the current rows followed by the new ones. The diff is computed while
        // items still holds the old list, then items is replaced before dispatchUpdatesTo, so the
        // adapter already reports the new size when the notifications arrive.
        val allItems = ArrayList(items)
        allItems.addAll(logs)
        val diffResult = DiffUtil.calculateDiff(LogDiffCallback(items, allItems))
        items.clear()
        items.addAll(allItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LogViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_log, parent, false))

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val indicatorView: View = view.findViewById(R.id.indicator)
        private val dateView: TextView = view.findViewById(R.id.date)
        private val messageView: TextView = view.findViewById(R.id.message)

        fun bind(log: LogContainer) {
            dateView.text = "${log.time}  ${LogContainer.levelToReadable(log.level)}"
            messageView.text = "${log.tag}: ${log.message}"
            // ASSERT and FATAL share one colour; DEBUG and any level not listed use colorDefault.
            indicatorView.setBackgroundResource(
                when (log.level) {
                    VERBOSE -> R.color.colorVerbose
                    DEBUG -> R.color.colorDefault
                    INFO -> R.color.colorOk
                    WARN -> R.color.colorUser
                    ERROR -> R.color.colorError
                    ASSERT, FATAL -> R.color.colorFatal
                    else -> R.color.colorDefault
                }
            )
        }
    }
}
