/*
 * Reads memory figures from ActivityManager and returns 0 when any step throws.
 */
package sk.zalranix.appenlogger.hardware

import android.app.ActivityManager
import android.content.Context

object MemoryInfo {
    fun getAvailableMemory(context: Context): Double {
        return try {
            // If the service lookup gives null, mi keeps its zero fields, so the result is 0.0.
            val mi = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(
                mi
            )
            // Integer division to mebibytes comes before the conversion, for example 3,670,016,000
            // / 1,048,576 = 3500.0.
            mi.availMem.div(1048576L).toDouble()

        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * Truncates available/total to a whole percent, so 1.5 GB of 6 GB gives 25.
     */
    fun getAvailableMemoryPercentage(context: Context): Int {
        return try {
            val mi = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(
                mi
            )
            (mi.availMem / mi.totalMem.toDouble() * 100.0).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
