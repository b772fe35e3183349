/*
 * Writes log data to files and removes old files from the app cache. save turns any object into
 * JSON with Gson, and saveRaw writes a string as it is; both create the file if needed and replace
 * its contents. clearOldFiles walks the cache directory recursively through iterate and deletes
 * plain files modified more than four calendar days ago, returning failures as a Result.
 */
package sk.zalranix.appenlogger.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.GregorianCalendar
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import sk.zalranix.appenlogger.log.ALogger

internal object FileUtils {

    fun save(logFile: File, data: Any) {
        try {
            if (!logFile.exists()) logFile.createNewFile()
            val dataString = Gson().toJson(data)
            // Opening without append mode truncates the file, so each save replaces the earlier
            // contents instead of adding to them.
            val stream = FileOutputStream(logFile)
            stream.use { it.write(dataString.toByteArray()) }
        } catch (e: Exception) {
            ALogger.e("FileUtils", "save", e)
        }
    }

    fun saveRaw(logFile: File, data: String) {
        try {
            if (!logFile.exists()) logFile.createNewFile()
            val stream = FileOutputStream(logFile)
            stream.write(data.toByteArray())
            stream.close()
        } catch (e: Exception) {
            ALogger.e("FileUtils", "save", e)
        }
    }

    suspend fun clearOldFiles(context: Context): Result<Unit> = coroutineScope {
        async {
            val result = runCatching {
                val clearDate = GregorianCalendar()
                clearDate.add(GregorianCalendar.DATE, -4)
                iterate(context.cacheDir, clearDate.timeInMillis)
            }
            // A failure is logged here and still returned in the Result, so callers can check it
            // too.
            result.exceptionOrNull()?.let { ALogger.e("FileUtils", it) }
            result
        }.await()
    }

    internal fun iterate(file: File, clearDate: Long) {
        if (file.isDirectory) {
            // listFiles gives null for unreadable directories, which are then skipped; directories
            // themselves are never deleted, even once empty.
            file.listFiles()?.forEach { iterate(it, clearDate) }
        } else {
            checkFileDate(file = file, clearDate = clearDate)
        }
    }

    private fun checkFileDate(file: File, clearDate: Long) {
        if (file.lastModified() < clearDate) {
            file.delete()
        }
    }
}
