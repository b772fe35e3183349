/*
 * Small Android helpers, each independent of the others. They send local broadcasts, hook a
 * keyboard-visibility listener into an activity, save a network response body into app storage,
 * convert pixels to sp, read the screen size, check email format and switch the resource locale.
 * The keyboard hook attaches a KeyboardToggleListener to the activity's content view, which then
 * runs on every layout pass. Some helpers exist both as an extension and as a plain function under
 * a separate JVM name.
 */
package hu.peltafen.tablogworker.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import hu.peltafen.tablogworker.TabLogWorkerApp
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Language codes treated as supported; the list is mutable, so a change made anywhere is seen by
 * every reader.
 */
val SUPPORTED_LANGUAGES: ArrayList<String> = arrayListOf("en", "hu", "de")

fun Context.sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

/**
 * The same, with the context as the first argument; callers use both forms.
 */
@JvmName("sendLocalBroadcastWith")
fun sendLocalBroadcast(context: Context, intent: Intent) = context.sendLocalBroadcast(intent)

/**
 * Returns the listener that was registered so the caller can remove it later; returns null and
 * registers nothing when the content view or its observer is missing.
 */
fun Activity.addKeyboardToggleListener(onKeyboardToggleAction: (shown:Boolean) -> Unit): KeyboardToggleListener?{
    val mainView = findViewById<View>(android.R.id.content)
    val listener = KeyboardToggleListener(mainView, onKeyboardToggleAction)
    return mainView?.viewTreeObserver?.let {
        it.addOnGlobalLayoutListener(listener)
        listener
    }

}

/**
 * Saves into the app's private files directory, replacing any file with the same name, and returns
 * the file on success. The outer catch covers failures to delete or create the file, and the inner
 * catch covers failures during the copy; both return null.
 */
fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): File?
{
    try
    {
        val file: File = File(TabLogWorkerApp.app.filesDir, fileName)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try
        {
            // Copies in 4096-byte chunks until read returns -1, which marks the end of the stream.
            val buffer = ByteArray(4096)
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            while (true)
            {
                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }

                outputStream.write(buffer, 0, read)

                fileSizeDownloaded += read.toLong()
            }
            outputStream.flush()

            return file
        }
        catch (e: IOException)
        {
            return null
        }
        finally
        {
            // Runs whether the copy succeeded or failed, so both streams are closed either way.
            inputStream?.close()

            if (outputStream != null) {
                outputStream.close()
            }
        }
    }
    catch (e: IOException)
    {
        return null
    }

}

/**
 * Scaled density includes the user's font scale; for example, 30 px at a scaled density of 3.0
 * gives 10 sp.
 */
fun pixelsToSp(context: Context, px: Float): Float {
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return px / scaledDensity
}


fun Activity.getScreen(): Point {
    val point = Point()
    // Fills the point with the default display's width and height in pixels.
    windowManager.defaultDisplay.getSize(point)
    return point
}

@JvmName("getScreenOf")
fun getScreen(activity: Activity) = activity.getScreen()

fun String.isEmail():Boolean{
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}


/**
 * Changes the JVM default locale and this context's resources only when the language differs from
 * the current first locale. Only the language is compared, so switching from en-US to en-GB
 * changes nothing. Returns the same context so calls can be chained.
 */
fun Context.applyNewLocale(locale: Locale): Context {
    val configuration: Configuration = resources.configuration

    // On API 24 and later the configuration holds a locale list and the first entry is used; older
    // versions have a single locale field.
    val sysLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales[0]
    } else {
        configuration.locale
    }

    if (sysLocale.language != locale.language) {
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }

        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    return this
}
