/*
 * Converts dp to whole pixels with the view's display metrics, rounding to the nearest value; for
 * example, 200 dp at density 2.0 gives 400 px.
 */
package hu.peltafen.tablogworker.util

import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

fun View.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).roundToInt()
}
