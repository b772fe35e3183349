/*
 * Appends one two-cell row per header line to the fragment's response header table, reusing that
 * table's layout params for every row.
 */
package sk.zalranix.appenlogger.view.networking

import android.widget.TableRow

internal fun addResponseHeaderRows(
    headers: List<String>,
    fragment: NetworkingDetailFragment
) {
    headers.forEach {
        val row = TableRow(fragment.context)
        row.layoutParams = fragment.mResponseHeaders.layoutParams
        val keyValue = it.split(":")
        val key = fragment.createTableCellForKey()
        key.text = keyValue.first()
        row.addView(key)
        val value = fragment.createTableCellForValue()
        // Only the key and its colon are stripped, so for "X: a:b" the key is "X" and the value is
        // "a:b".
        value.text = it.replace(keyValue.first() + ":", "").trim()
        row.addView(value)

        fragment.mResponseHeaders.addView(row)
    }
}
