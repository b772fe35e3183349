/*
 * Draws a day label as selected when its WeekHelp tag has the same year, month and day as the
 * bound selection, and as plain otherwise, including when the tag is missing or of another type.
 */
package hu.peltafen.tablogworker.view.worklog

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.WeekHelp

@BindingAdapter("set_selection")
fun AppCompatTextView.setSelection(data: WeekHelp) {
    runCatching {
        tag as WeekHelp
    }.apply {
        // Current day and month checking
        onSuccess { it ->
            if (data.year == it.year && data.month == it.month && data.day == it.day) {
                setTextColor(
                    ContextCompat.getColor(context, R.color.colorText2)
                )
                setBackgroundResource(R.drawable.work_log_selected_background)
            } else {
                setTextColor(
                    ContextCompat.getColor(context, R.color.colorText4)
                )
                setBackgroundResource(android.R.color.transparent)
            }
        }
        // Other day there is no chosen day
        onFailure {
            setTextColor(
                ContextCompat.getColor(context, R.color.colorText4)
            )
            setBackgroundResource(android.R.color.transparent)
        }
    }
}
