/*
 * Restricts int values to the five levels VERBOSE through ERROR.
 */
package sk.zalranix.appenlogger.log

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(flag = true, value = [VERBOSE, DEBUG, INFO, WARN, ERROR])
annotation class LogLevel
