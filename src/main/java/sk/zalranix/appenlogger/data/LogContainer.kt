/*
 * A Serializable data class for one log row, whose companion turns a numeric level into a display
 * name.
 */
package sk.zalranix.appenlogger.data

import java.io.Serializable
import sk.zalranix.appenlogger.log.ASSERT
import sk.zalranix.appenlogger.log.DEBUG
import sk.zalranix.appenlogger.log.ERROR
import sk.zalranix.appenlogger.log.FATAL
import sk.zalranix.appenlogger.log.INFO
import sk.zalranix.appenlogger.log.VERBOSE
import sk.zalranix.appenlogger.log.WARN

/**
 * One row of the log table: its row id, level, time ("yyyy-MM-dd HH:mm:ss"), tag and message.
 */
data class LogContainer(
    val row: Int,
    val level: Int,
    val time: String,
    val tag: String,
    val message: String
) : Serializable {

    companion object {
        /**
         * The seven level constants map to their names. Any other value falls back to its number
         * as text, so for example 42 gives "42".
         */
        fun levelToReadable(level: Int): String = when (level) {
            VERBOSE -> "VERBOSE"
            DEBUG -> "DEBUG"
            INFO -> "INFO"
            WARN -> "WARN"
            ERROR -> "ERROR"
            ASSERT -> "ASSERT"
            FATAL -> "FATAL"
            else -> level.toString()
        }
    }
}
