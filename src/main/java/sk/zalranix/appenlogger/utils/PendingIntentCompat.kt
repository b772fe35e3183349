/*
 * Adds FLAG_IMMUTABLE to a PendingIntent flag on API 23 and above, where that flag exists.
 */
package sk.zalranix.appenlogger.utils

import android.app.PendingIntent
import android.os.Build

class PendingIntentCompat {
    companion object {
        fun composeFlag(flag:Int): Int {
            var composedFlag = flag
            if (Build.VERSION.SDK_INT >= 23) {
                composedFlag = PendingIntent.FLAG_IMMUTABLE or (flag)
            }
            return composedFlag
        }
    }
}
