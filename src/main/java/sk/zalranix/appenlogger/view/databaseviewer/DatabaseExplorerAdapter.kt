/*
 * Lists database files in a RecyclerView. Each item pairs a path with a map of attributes, and the
 * map is read for "size" and "modified". add replaces the whole list and redraws it. Each row
 * shows the last path segment as its name, the size in readable SI units and the modification
 * time. A click passes the full path to the IExplorerCallback.
 */
package sk.zalranix.appenlogger.view.databaseviewer

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.utils.HumanUtils

class DatabaseExplorerAdapter(private val activity: DatabaseViewerActivity, private val callback: IExplorerCallback) : RecyclerView.Adapter<DatabaseExplorerAdapter.FileViewHolder>() {
    /**
     * Holds the path/attribute pairs in display order, and positions in onBindViewHolder index
     * straight into it.
     */
    private val items: ArrayList<Pair<String, HashMap<String, Any?>>> = ArrayList()

    /**
     * Replaces the list rather than appending, so calling it twice with the same list does not
     * duplicate rows.
     */
    fun add(files: ArrayList<Pair<String, HashMap<String, Any?>>>) {
        items.clear()
        items.addAll(files)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_file, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: RelativeLayout = view.findViewById(R.id.container)
        private val iconImage: ImageView = view.findViewById(R.id.icon)
        private val fileLabel: TextView = view.findViewById(R.id.file)
        private val modifiedLabel: TextView = view.findViewById(R.id.modified)
        private val sizeLabel: TextView = view.findViewById(R.id.size)
        private val moreAction: ImageView = view.findViewById(R.id.more)

        private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

        fun bind(file: Pair<String, HashMap<String, Any?>>) {
            // The overflow icon is hidden on every bind, because database rows offer no extra
            // actions.
            moreAction.visibility = View.GONE

            val data = file.second
            // Only the last segment is shown; for example "data/app/main.db" becomes "main.db".
            // The click handler still receives the full path.
            val name = file.first.split("/").last()

            try {
                iconImage.visibility = View.VISIBLE
                iconImage.setImageResource(R.drawable.ic_insert_drive_file_24px)
                // A missing or null "size" entry is shown as 0 bytes instead of failing.
                val size = data["size"] as Long? ?: 0L
                sizeLabel.text = HumanUtils.humanReadableByteCountSI(size)
                container.setOnClickListener {
                    callback.onDatabaseClick(file.first)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This is outside the try block, so "modified" must be present and hold a Long
            // epoch-millisecond value or the cast throws out of bind.
            modifiedLabel.text = dateFormat.format(Date(data["modified"] as Long))
            fileLabel.text = name
            fileLabel.setTypeface(Typeface.DEFAULT_BOLD)
        }

    }

    /**
     * Implemented by the host screen to learn which database path the user tapped.
     */
    interface IExplorerCallback {
        fun onDatabaseClick(database: String)
    }
}
