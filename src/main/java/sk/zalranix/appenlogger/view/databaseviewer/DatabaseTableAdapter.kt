/*
 * Lists table names as plain text rows. add replaces the list and redraws it. Each row's click
 * hands its table name to the ITableCallback.
 */
package sk.zalranix.appenlogger.view.databaseviewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sk.zalranix.appenlogger.R

class DatabaseTableAdapter(private val activity: DatabaseViewerActivity, private val callback: ITableCallback) : RecyclerView.Adapter<DatabaseTableAdapter.FileViewHolder>() {
    private val items: ArrayList<String> = ArrayList()

    /**
     * Clears before adding, so each call fully replaces the table names rather than appending.
     */
    fun add(tables: ArrayList<String>) {
        items.clear()
        items.addAll(tables)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_table, parent, false)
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
        private val tableLabel: TextView = view.findViewById(R.id.table)

        fun bind(table: String) {
            tableLabel.text = table
            // The listener is reassigned on each bind, so a recycled row reports its current table
            // and not an earlier one.
            container.setOnClickListener { callback.onTableClick(table) }
        }

    }

    interface ITableCallback {
        fun onTableClick(table: String)
    }
}
