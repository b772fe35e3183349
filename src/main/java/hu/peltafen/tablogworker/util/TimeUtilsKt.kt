@file:JvmName("TimeUtilsKt")

package hu.peltafen.tablogworker.util

/** One second in millisecond */
const val SECOND_MILLIS = 1000

/** One minute in millisecond */
const val MINUTE_MILLIS = 60 * SECOND_MILLIS

/** One hour in millisecond */
const val HOUR_MILLIS = 60 * MINUTE_MILLIS

/** One day in millisecond */
const val DAY_MILLIS = 24 * HOUR_MILLIS
