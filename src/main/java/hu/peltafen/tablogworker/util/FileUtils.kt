/*
 * Builds two storage paths: the absolute app-specific external files directory, or an empty string
 * when that is unavailable, and a relative Pictures path ending in the app name.
 */
package hu.peltafen.tablogworker.util

import android.content.Context
import android.os.Environment
import hu.peltafen.tablogworker.R
import java.io.File

fun Context.getSocialPublicPath(): String {
    return getExternalFilesDir(null)?.absolutePath ?: ""
}

fun Context.getSocialPublicPathV30(): String {
    return "${Environment.DIRECTORY_PICTURES}${File.separator}${resources.getString(R.string.app_name)}"
}
