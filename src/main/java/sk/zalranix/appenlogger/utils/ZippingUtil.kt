/*
 * Packs a single file or a whole directory into a zip archive through zip4j, and extracts an
 * archive into a folder.
 */
package sk.zalranix.appenlogger.utils

import java.io.File
import java.io.IOException

import net.lingala.zip4j.ZipFile

object ZippingUtil {
    @Throws(IOException::class)
    fun zip(source: File, zipFile: File) {
        // The old archive is removed first, so the new archive is built from scratch and not added
        // on top of existing entries.
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val zf = ZipFile(zipFile)

        if (source.isDirectory) {
            zf.addFolder(source)
        } else {
            zf.addFile(source)
        }
    }

    @Throws(IOException::class)
    fun unzip(folder: File, zipFile: File) {
        val zf = ZipFile(zipFile)
        zf.extractAll(folder.absolutePath)
    }
}
