/*
 * Backs a spinner with its own string list, which load fills; getCount and getItem read that list
 * instead of the base ArrayAdapter's storage, and drop-down rows reuse the base view with their
 * text colored black.
 */
package sk.zalranix.appenlogger.view.networking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import sk.zalranix.appenlogger.R

class ContentTypeAdapter(private val mContext: Context) : ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item) {

    val items = ArrayList<String>()

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returns -1 when the string is absent, and the first index when it appears more than once.
     */
    fun getItemPosition(category: String): Int {
        return items.indexOf(category)
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * Replaces the contents with a copy of the elements of `types`, so later changes to `types`
     * are not shown.
     */
    fun load(types: ArrayList<String>) {
        items.clear()
        items.addAll(types)
        notifyDataSetChanged()
    }

    /**
     * The color is set on every call because the base view may be a recycled convertView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        return view
    }
}
