/*
 * Lists the app's data directory (the parent of filesDir) and its databases. Each entry comes back
 * as an absolute path paired with a metadata map holding size, last-modified time and MIME type.
 * Folder listings also include a directory flag and, for directories, a child count. The public
 * explore entry points turn their input into a File and delegate to the private explore(File),
 * which lists only one level deep. The parent check reads AppenLogger.context, while the path
 * itself comes from the context passed in.
 */
package sk.zalranix.appenlogger.utils

import android.content.Context
import android.webkit.MimeTypeMap

import java.io.File

import sk.zalranix.appenlogger.AppenLogger

object ExplorerUtils {
    /**
     * Explore the files and folders on the app sandbox parent directory
     */
    fun exploreFolders(context: Context): ArrayList<Pair<String, HashMap<String, Any>>> {
        // Returns an empty list when filesDir has no parent, so there is nothing to list.
        if (AppenLogger.context.filesDir.parentFile == null) return ArrayList()

        val file = File(context.filesDir.parentFile!!.path)
        return explore(file)
    }

    fun fetchDatabases(context: Context): ArrayList<Pair<String, HashMap<String, Any>>> {
        if (AppenLogger.context.filesDir.parentFile == null) return ArrayList()
        val files = ArrayList<Pair<String, HashMap<String, Any>>>()
        // databaseList gives bare names; getDatabasePath resolves each one to its full file.
        context.databaseList().forEach {
            val dbFile = context.getDatabasePath(it)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // The MIME type is looked up from the file extension. A name with no extension, or an
            // unmapped one, yields null, which toString stores as the text "null".
            val mime: String = (mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(dbFile.absolutePath)
            ) as String?).toString()
            val modMap = hashMapOf<String, Any>(
                "size" to dbFile.length(),
                "modified" to dbFile.lastModified(),
                "mime" to mime
            )

            files.add(
                Pair(dbFile.absolutePath, modMap)
            )
        }
        return files
    }

    fun explore(context: Context): ArrayList<Pair<String, HashMap<String, Any>>> {
        if (AppenLogger.context.filesDir.parentFile == null) return ArrayList()

        val file = File(context.filesDir.parentFile!!.path)
        return explore(file)
    }

    /**
     * Lists any folder given by its path string, one level deep, without the app-directory check.
     */
    fun explore(file: String): ArrayList<Pair<String, HashMap<String, Any>>> {
        val folder = File(file)
        return explore(folder)
    }

    private fun explore(folder: File): ArrayList<Pair<String, HashMap<String, Any>>> {
        val files = ArrayList<Pair<String, HashMap<String, Any>>>()
        // listFiles returns null when the path is not a readable directory, and the !! then throws
        // NullPointerException.
        folder.listFiles()!!.forEach {

            val mimeTypeMap = MimeTypeMap.getSingleton()
            val mime: String = (mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(it.absolutePath)
            ) as String?).toString()
            val modMap = hashMapOf<String, Any>(
                "size" to it.length(),
                "directory" to it.isDirectory,
                "modified" to it.lastModified(),
                "mime" to mime
            )

            if (it.isDirectory) {
                val children = it.listFiles()
                // Counts only direct children, and records 0 when the subfolder cannot be listed.
                modMap["directory_items"] = children?.size ?: 0
            }

            files.add(Pair(it.absolutePath, modMap))
        }
        return files
    }
}
