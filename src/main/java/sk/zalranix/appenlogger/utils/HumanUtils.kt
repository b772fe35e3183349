/*
 * Formats byte counts for display in powers of 1024 (KiB, MiB) or of 1000 (kB, MB), with one
 * decimal and the original sign.
 */
package sk.zalranix.appenlogger.utils

import java.text.StringCharacterIterator

internal object HumanUtils {

    /**
     * Bytes to human readable string
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        // Math.abs(Long.MIN_VALUE) overflows to itself, so it is clamped instead.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // The first limit is 1048524, just below what would print as 1024.0 KiB: 1536 stays and
        // prints 1.5 KiB, while 1048525 shifts once and prints 1.0 MiB.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        value *= java.lang.Long.signum(bytes).toLong()
        return String.format("%.1f %ciB", value / 1024.0, ci.current())
    }

    /**
     * Bytes to human readable string
     */
    fun humanReadableByteCountSI(bytes: Long): String {
        if (-1000 < bytes && bytes < 1000) {
            return "$bytes B"
        }
        val ci = StringCharacterIterator("kMGTPE")
        var value = bytes
        // 999950 would print as 1000.0 kB, so it moves up a unit: 1500 prints 1.5 kB, and 999950
        // prints 1.0 MB.
        while (value <= -999950 || value >= 999950) {
            value /= 1000
            ci.next()
        }
        return String.format("%.1f %cB", value / 1000.0, ci.current())
    }

}
