/*
 * Wires the logging library into the host app from a single install call that takes any Context.
 * The call stores the context and Application and derives a file-provider authority string. It
 * then sets up a notification channel, a process lifecycle observer and activity lifecycle
 * callbacks. After that it chains a new default uncaught-exception handler and prunes stored
 * records. The steps run in that order, and any exception stops the remaining ones.
 */
package sk.zalranix.appenlogger

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import sk.zalranix.appenlogger.handler.DefaultExceptionHandler
import sk.zalranix.appenlogger.helper.NotificationHelper
import sk.zalranix.appenlogger.lifecycle.ActivityLifeCycle
import sk.zalranix.appenlogger.lifecycle.AppLifecycleObserver
import sk.zalranix.appenlogger.utils.CleaningUtil

class AppenLogger {

    companion object {

        /**
         * These lateinit fields throw UninitializedPropertyAccessException if read before install
         * has reached their assignment.
         */
        lateinit var context: Context
        private lateinit var application: Application
        /**
         * Built from the package name, e.g. package "a.b" gives "a.b.library.file.provider".
         */
        lateinit var fileProviderAuthority: String

        fun install(_context: Context?) {

            try {

                if (_context == null) {
                    Log.e("AppenLogger", "Install failed: context is null!")
                    return
                }

                context = _context

                // A failed cast here is caught below, but only after context has already been
                // assigned, leaving application and the later setup unset.
                application = context.applicationContext as Application

                fileProviderAuthority = "${application.packageName}.library.file.provider"

                // create notification channel
                NotificationHelper.channelSetup(application.applicationContext)

                // register process lifecycle observer
                ProcessLifecycleOwner.get()
                    .lifecycle
                    .addObserver(AppLifecycleObserver(application.applicationContext))

                // setup ActivityLifeCycle
                application.registerActivityLifecycleCallbacks(
                    ActivityLifeCycle(application.applicationContext)
                )

                // setup exceptionHandler
                val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
                // The previous default handler is handed to the new one, so it stays reachable
                // rather than being dropped.
                val customHandler = DefaultExceptionHandler(context, oldHandler)
                // Each repeated install call wraps the handler set by the previous call inside a
                // new one.
                Thread.setDefaultUncaughtExceptionHandler(customHandler)

                // cleanup of stored records
                CleaningUtil.cleanOldRecords(context)

            } catch (e: Exception) {
                // Any failure is only logged, and install returns normally, so callers get no
                // signal that setup is incomplete.
                Log.e("AppenLogger", "Install failed: \n${Log.getStackTraceString(e)}")
            }
        }

    }

}
