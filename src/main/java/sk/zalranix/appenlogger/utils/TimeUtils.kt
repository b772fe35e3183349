package sk.zalranix.appenlogger.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss", the form the log tables store and compare.
     */
    fun toDateTimeFull(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}
