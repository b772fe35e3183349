package hu.peltafen.tablogworker.util

import android.util.Log
import hu.peltafen.tablogworker.BuildConfig

/**
 * Debug log line; release builds log nothing.
 */
fun log(tag: String, msg: String) {
    if (BuildConfig.DEBUG) Log.d(tag, msg)
}

/**
 * Logs the exception with its stack trace; release builds log nothing.
 */
fun log(tag: String, e: Throwable) {
    if (BuildConfig.DEBUG) Log.e(tag, e.message, e)
}
