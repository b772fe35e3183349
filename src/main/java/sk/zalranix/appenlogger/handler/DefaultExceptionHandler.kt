/*
 * Installed as an uncaught-exception handler, it logs the stack trace through ALogger and opens
 * ExceptionHandlerActivity in a new task. It then passes the throwable to the wrapped handler, if
 * there is one, and ends the process.
 */
package sk.zalranix.appenlogger.handler

import android.content.Context
import android.content.Intent
import android.util.Log
import kotlin.system.exitProcess
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.view.exceptionhandling.ExceptionHandlerActivity

internal class DefaultExceptionHandler(
        private val context: Context,
        private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
            t: Thread,
            e: Throwable
    ) {
        ALogger.wtf("ExceptionHandler", Log.getStackTraceString(e))
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops the
        // crashed back stack.
        context.startActivity(Intent(context, ExceptionHandlerActivity::class.java).apply {
            this.flags += Intent.FLAG_ACTIVITY_NEW_TASK
            this.flags += Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        defaultExceptionHandler?.uncaughtException(t, e)
        exitProcess(0)
    }
}
