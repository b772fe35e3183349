/*
 * Log priority constants taken from android.util.Log, with FATAL set one above ASSERT.
 */
package sk.zalranix.appenlogger.log

import android.util.Log

const val VERBOSE = Log.VERBOSE
const val DEBUG = Log.DEBUG
const val INFO = Log.INFO
const val WARN = Log.WARN
const val ERROR = Log.ERROR
const val ASSERT = Log.ASSERT
const val FATAL = ASSERT + 1
