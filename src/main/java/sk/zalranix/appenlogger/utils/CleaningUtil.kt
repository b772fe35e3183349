/*
 * Runs FileUtils.clearOldFiles on a background IO coroutine, so cleanOldRecords returns
 * immediately without waiting for the work to finish.
 */
package sk.zalranix.appenlogger.utils

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CleaningUtil {
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    fun cleanOldRecords(context: Context) {
        ioScope.launch {
            FileUtils.clearOldFiles(context)
        }
    }
}
