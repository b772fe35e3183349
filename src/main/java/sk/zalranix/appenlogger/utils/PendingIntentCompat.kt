package sk.zalranix.appenlogger.utils

import android.app.PendingIntent
import android.os.Build

class PendingIntentCompat {
    companion object {
        fun composeFlag(flag:Int): Int {
            var mutableFlag = flag
            // FLAG_IMMUTABLE exists from API 23. Below that, the caller's flag is returned
            // unchanged.
            if (Build.VERSION.SDK_INT >= 23) {
                mutableFlag = PendingIntent.FLAG_IMMUTABLE or (flag)
            }
            return mutableFlag
        }
    }
}
