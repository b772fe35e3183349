/*
 * Shows key/value pairs as "key -> value" text rows in a RecyclerView. load swaps in a new list
 * and lets DiffUtil send item-level insert, remove and change events, while clear drops everything
 * with a full refresh.
 */
package sk.zalranix.appenlogger.view.preferenceeditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sk.zalranix.appenlogger.R

class PreferenceAdapter(private val activity: PreferenceEditorActivity) : RecyclerView.Adapter<PreferenceAdapter.PreferenceViewHolder>() {

    private val items = ArrayList<Pair<String, Any?>>()

    fun load(preferences: ArrayList<Pair<String, Any?>>) {
        // The callback is given the live items list, so the synchronous diff must finish before
        // that list is cleared and refilled below.
        val diffCallback = PreferenceDiffCallback(this.items, preferences)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(preferences)

        diffResult.dispatchUpdatesTo(this)
    }

    fun clear() {
        this.items.clear()
        // No diff is computed here, so every row is invalidated at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_preference, parent, false)
        return PreferenceViewHolder(v)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = this.items.size

    inner class PreferenceViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(preference: Pair<String, Any?>) {
            // A null value concatenates as the text "null", so a key stored with null shows as
            // "key -> null".
            view.findViewById<TextView>(R.id.message).text = preference.first + " -> " + preference.second
        }
    }

}
