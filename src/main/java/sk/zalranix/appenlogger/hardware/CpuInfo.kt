package sk.zalranix.appenlogger.hardware

import java.io.File

/**
 * CPU usage from /proc/stat, as the busy share of the time since the previous call. The first
 * call, and a system that hides /proc/stat, give 0.
 */
object CpuInfo {
    private var lastTotal = 0L
    private var lastIdle = 0L

    @Synchronized
    fun getCpuUsage(): Int {
        return try {
            val times = File("/proc/stat").useLines { it.first() }
                .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
            val idle = times[3] + times.getOrElse(4) { 0L }
            val total = times.sum()
            val totalDiff = total - lastTotal
            val idleDiff = idle - lastIdle
            val first = lastTotal == 0L
            lastTotal = total
            lastIdle = idle
            if (first || totalDiff <= 0) 0 else ((totalDiff - idleDiff) * 100 / totalDiff).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
