package hu.peltafen.tablogworker.base

/**
 * 60000 ms, so timerUpdate runs once a minute by default.
 */
internal const val DEFAULT_REFRESH_RATE = 60000L
