package sk.zalranix.appenlogger.log

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sk.zalranix.appenlogger.AppenLogger
import sk.zalranix.appenlogger.database.LogDbHandler

/**
 * Logs to logcat and to the log table. Before AppenLogger.install, and for a message logged while
 * a database write on the same thread is failing, only logcat is written, so a failing write
 * cannot log itself in a loop.
 */
object ALogger {

    private val writing = ThreadLocal<Boolean>()

    fun d(tag: String, message: String) {
        Log.d(tag, message)
        store(DEBUG, tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
        store(ERROR, tag, "$message\n${Log.getStackTraceString(throwable)}")
    }

    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
        store(ERROR, tag, Log.getStackTraceString(throwable))
    }

    fun wtf(tag: String, message: String) {
        Log.wtf(tag, message)
        store(FATAL, tag, message)
    }

    private fun store(level: Int, tag: String, message: String) {
        if (writing.get() == true) return
        writing.set(true)
        try {
            val context = AppenLogger.context
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            LogDbHandler.get(context).logEvent(level, time, tag, message)
        } catch (e: Exception) {
            Log.e("ALogger", "Not stored: $tag - $message", e)
        } finally {
            writing.set(false)
        }
    }
}
