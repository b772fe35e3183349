/*
 * Fills the fragment's request-header table with one two-cell key/value row per raw header line,
 * copying the table's layout params onto each row.
 */
package sk.zalranix.appenlogger.view.networking

import android.widget.TableRow

internal suspend fun addRequestHeaders(headers: List<String>, fragment: NetworkingDetailFragment) {
    headers.forEach { rawHeader ->
        val tableRow = TableRow(fragment.context)

        tableRow.layoutParams = fragment.mRequestHeaders.layoutParams

        val headerParts = rawHeader.split(":")

        val headerKey = fragment.createTableCellForKey()
        headerKey.text = headerParts.first()

        tableRow.addView(headerKey)

        val headerValue = fragment.createTableCellForValue()
        // The value is the text after the first colon, trimmed, so "Host: a:8080" gives key "Host"
        // and value "a:8080".
        headerValue.text = rawHeader.replace(headerParts.first() + ":", "").trim()

        tableRow.addView(headerValue)

        fragment.mRequestHeaders.addView(tableRow)
    }
}
