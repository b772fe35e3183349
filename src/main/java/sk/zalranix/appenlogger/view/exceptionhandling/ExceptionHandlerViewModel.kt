/*
 * Builds a zip bundle of diagnostic data in the app cache and hands the outcome back through
 * LiveData. exportLog starts an IO coroutine that creates a timestamped folder, fills the
 * subfolders chosen by its flags, zips the folder beside itself and then deletes it. The Result,
 * success or failure, is assigned inside withUI. Many reads and writes have their own runCatching,
 * so a failing day or preferences read leaves a gap rather than aborting the bundle, while
 * unguarded steps such as file copies or zipping fail the whole Result.
 */
package sk.zalranix.appenlogger.view.exceptionhandling

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.OutputStreamWriter
import kotlinx.coroutines.async
import sk.zalranix.appenlogger.coroutines.launchIO
import sk.zalranix.appenlogger.coroutines.withUI
import sk.zalranix.appenlogger.data.LogContainer
import sk.zalranix.appenlogger.database.LogDbHandler
import sk.zalranix.appenlogger.utils.FileUtils
import sk.zalranix.appenlogger.utils.ZippingUtil

class ExceptionHandlerViewModel : ViewModel() {

    fun exportLog(
        context: Context,
        exportLogs: Boolean,
        exportNetworkLogs: Boolean,
        exportDatabases: Boolean,
        exportFilesFolder: Boolean,
        exportPreferences: Boolean
    ): MutableLiveData<Result<File>> {
        // Returned at once and stays empty until the background work finishes, so callers must
        // observe it rather than read it.
        val returnLiveData = MutableLiveData<Result<File>>()

        launchIO {

            val deferred = async {
                // Turns any exception not caught by an inner runCatching into Result.failure, so
                // the LiveData always receives a value.
                runCatching {
                    // The millisecond timestamp gives each export its own folder, and the zip name
                    // at the end is derived from it.
                    val cacheFolder = File(context.cacheDir, "log_bundle_${System.currentTimeMillis()}")
                    cacheFolder.mkdir()

                    if (exportLogs) {
                        val logFolder = File(cacheFolder, "logs")
                        logFolder.mkdir()
                        // If the day list cannot be read, the logs folder stays empty and the
                        // export carries on.
                        runCatching { LogDbHandler.get(context).logDays }.onSuccess { logDays ->
                            logDays.forEach { day ->
                                val logBuilder = StringBuilder()
                                // A failed query leaves the builder empty, yet a file is still
                                // written for that day.
                                runCatching { LogDbHandler.get(context).getLogsForDate(day) }.onSuccess { logs ->
                                    logs.forEach { log ->
                                        logBuilder.append("${log.time}\t${LogContainer.levelToReadable(log.level)}\t${log.tag}\t${log.message}\n")
                                    }
                                }

                                // A write failure for one day is swallowed, and the remaining days
                                // are still exported.
                                runCatching {
                                    val exportFile = File(logFolder, "log_$day.log")
                                    exportFile.createNewFile()
                                    BufferedWriter(OutputStreamWriter(FileOutputStream(exportFile), Charsets.UTF_8), 8192)
                                        .use { it.write(logBuilder.toString()) }
                                }
                            }
                        }
                    }

                    if (exportNetworkLogs) {
                        runCatching { LogDbHandler.get(context).networkLogs }.onSuccess {
                            FileUtils.save(File(cacheFolder, "networking.log"), it)
                        }

                        val internalCache = File(context.cacheDir, "network")
                        if (internalCache.exists()) {
                            val targetFolder = File(cacheFolder, "network")
                            targetFolder.mkdir()
                            // listFiles returns null for a missing or unreadable directory, which
                            // skips the copy; a failing copyTo is not caught here and fails the
                            // export.
                            internalCache.listFiles()?.forEach {
                                it.copyTo(File(targetFolder, it.name), true)
                            }
                        }
                    }

                    if (exportDatabases) {
                        val databaseFolder = File(cacheFolder, "database")
                        databaseFolder.mkdir()
                        context.databaseList().forEach {
                            // Only the path lookup is guarded; an exception from copyTo propagates
                            // to the outer runCatching.
                            runCatching { context.getDatabasePath(it) }.onSuccess { file ->
                                file.copyTo(File(databaseFolder, file.name), true)
                            }
                        }
                    }

                    if (exportFilesFolder) {
                        // Overwrites existing targets; a copy error is not caught locally and
                        // fails the whole export.
                        context.filesDir.copyRecursively(File(cacheFolder, "files"), true)
                    }

                    if (exportPreferences) {
                        // Any error while serialising or writing preferences is swallowed, and the
                        // bundle is still produced without preferences.json.
                        runCatching {
                            val gson = Gson()
                            val json = gson.toJson(PreferenceManager.getDefaultSharedPreferences(context).all)
                            var prefsFile = File(cacheFolder, "preferences.json")
                            if (prefsFile.exists()) {
                                prefsFile.delete()
                            }
                            prefsFile.createNewFile()
                            FileWriter(prefsFile, true).use { writer ->
                                writer.write(json)
                            }
                            prefsFile
                        }
                    }

                    // The zip sits in cacheDir next to the folder, named for example
                    // log_bundle_<millis>.zip.
                    val zipFile = File(context.cacheDir, "${cacheFolder.name}.zip")
                    zip(cacheFolder, zipFile)
                    // Reached only after zip returns normally, because zip rethrows; after a
                    // failure the folder is left in the cache.
                    cacheFolder.deleteRecursively()
                    zipFile
                }
            }

            // Awaited right away, so the result is assigned only after the whole bundle is built.
            val result = deferred.await()
            withUI { returnLiveData.value = result }
        }

        return returnLiveData
    }

    /**
     * Exceptions are printed and rethrown, so the Result holds the failure and the folder is kept.
     */
    private fun zip(source: File, targetZip: File) {
        try {
            ZippingUtil.zip(source, targetZip)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
