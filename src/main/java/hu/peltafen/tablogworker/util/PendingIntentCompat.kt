/*
 * Adds FLAG_IMMUTABLE to the given PendingIntent flags on API 23 and later, and returns them
 * unchanged on older versions.
 */
package hu.peltafen.tablogworker.util

import android.app.PendingIntent
import android.os.Build

class PendingIntentCompat  {
    companion object {
        fun composeFlag(flag: Int): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or flag
            } else {
                flag
            }
        }
    }
}
