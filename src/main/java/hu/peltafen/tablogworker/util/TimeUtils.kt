/*
 * Formats and parses epoch milliseconds as date and time strings, and compares calendar days.
 * Everything works in the device's default time zone, with a new SimpleDateFormat or Calendar made
 * on each call. Most patterns use the default locale, so month names follow the device language,
 * but toDateTimeFull uses English.
 */
package hu.peltafen.tablogworker.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /**
     * 2020-12-12 12:15:22
     */
    fun toDateTimeFull(time: Long) = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.ENGLISH
    ).format(Date(time))

    /**
     * 20201212
     */
    fun toMeetingDate(time: Long) = SimpleDateFormat(
        "yyyyMMdd",
        Locale.getDefault()
    ).format(time)

    /**
     * 20201212
     */
    @Throws(ParseException::class)
    fun fromMeetingDate(date: String): Long {
        // Unparseable input throws ParseException. The format is lenient by default, so 20201301
        // rolls over to 2021-01-01 at local midnight.
        return SimpleDateFormat(
            "yyyyMMdd",
            Locale.getDefault()
        ).parse(date)?.time ?: 0L
    }

    /**
     * 2020 jan 12
     */
    fun toShortTextDate(time: Long) = SimpleDateFormat(
        "yyyy MMM dd",
        Locale.getDefault()
    ).format(time)

    /**
     * 2020 January 12
     */
    fun toTextDate(time: Long) = SimpleDateFormat(
        "yyyy MMMM dd",
        Locale.getDefault()
    ).format(time)

    /**
     * January 12.
     */
    fun toTextMonth(time: Long) = SimpleDateFormat(
        "MMMM dd.",
        Locale.getDefault()
    ).format(time)

    /**
     * 2020.01.12.
     */
    fun toDottedDate(time: Long) = SimpleDateFormat(
        "yyyy.MM.dd.",
        Locale.getDefault()
    ).format(time)

    /**
     * 14:25
     */
    fun toTime(time: Long) = SimpleDateFormat(
        "HH:mm",
        Locale.getDefault()
    ).format(time)

    /**
     * check if dates are the same day
     * @param that the checked day which is compared to [day]
     * @param day compared to [that]
     */
    fun isThatDay(that: Long, day: Long): Boolean {
        // Reads the year, month and day of day first, then reuses the same Calendar for that, so
        // both are compared as dates in the default zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = day
        val thenYear = cal[Calendar.YEAR]
        val thenMonth = cal[Calendar.MONTH]
        val thenMonthDay = cal[Calendar.DAY_OF_MONTH]

        cal.timeInMillis = that
        return thenYear == cal[Calendar.YEAR] &&
                thenMonth == cal[Calendar.MONTH] &&
                thenMonthDay == cal[Calendar.DAY_OF_MONTH]
    }

    fun timeZoneOffset(): Long {
        // rawOffset leaves out daylight saving, so it gives 3,600,000 for a UTC+1 zone even while
        // the clocks show UTC+2.
        return TimeZone.getDefault().rawOffset.toLong()
    }

    /**
     * from long to "yyyyMMdd" string
     */
    fun toCalendarDate(time: Long): String {
        return SimpleDateFormat(
            "yyyyMMdd",
            Locale.getDefault()
        ).format(Date(time))
    }

    /**
     * from "yyyyMMdd" string to long
     */
    @Throws(ParseException::class)
    fun fromCalendarDate(time: String): Long {
        // Parses the same way as fromMeetingDate, and bad input throws ParseException.
        return SimpleDateFormat(
            "yyyyMMdd",
            Locale.getDefault()
        ).parse(time)?.time ?: 0
    }

    /**
     * from "yyyyMMddHHmmss" string to long
     */
    fun fromCalendarFullDate(time: String): Long {
        // A string that cannot be parsed throws ParseException.
        return SimpleDateFormat(
            "yyyyMMddHHmmss",
            Locale.getDefault()
        ).parse(time)?.time ?: 0
    }

    /**
     * from long to "yyyyMM" string
     */
    fun toCalendarPartialDate(time: Long): String {
        // Keeps only the year and month, giving 202012 for any day in December 2020.
        return SimpleDateFormat(
            "yyyyMM",
            Locale.getDefault()
        ).format(Date(time))
    }

    /**
     * convert milliseconds to hours, minutes, seconds
     * @return <[Long], [Long], [Long]> as hours, minutes, seconds
     */
    fun toReadableTime(t: Long): Triple<Long, Long, Long> {
        var time = t
        // The Int constants widen to Long. For example, 3,723,000 ms gives 1 h, the 123,000 left
        // give 2 min, and the 3,000 after that give 3 s.
        val hour = time / HOUR_MILLIS
        time -= hour * HOUR_MILLIS
        val min = time / MINUTE_MILLIS
        time -= min * MINUTE_MILLIS
        // Leftover milliseconds are dropped and hours are not split into days, so 90,000,000 ms
        // gives (25, 0, 0).
        val sec = time / SECOND_MILLIS

        return Triple(
            hour,
            min,
            sec
        )
    }

    /**
     * Check if two dates are the same day, not time included
     */
    fun isSameDate(oneMillis: Long, twoMillis: Long): Boolean {
        // Both instants become local date-times in the system default zone, so two times near
        // midnight UTC may fall on different local days.
        val zoneId = ZoneId.systemDefault()
        val oneLocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(oneMillis), zoneId)
        val twoLocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(twoMillis), zoneId)

        return (
                oneLocalDateTime.year == twoLocalDateTime.year &&
                        oneLocalDateTime.monthValue == twoLocalDateTime.monthValue &&
                        oneLocalDateTime.dayOfMonth == twoLocalDateTime.dayOfMonth)
    }
}
