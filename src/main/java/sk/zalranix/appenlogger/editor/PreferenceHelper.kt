/*
 * Reads the editor's two boolean settings. Each is false until true is stored under its key, and
 * each call looks the preferences up again, so a stored change shows on the next read.
 */
package sk.zalranix.appenlogger.editor

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The editor's settings, kept in the default shared preferences.
 */
object PreferenceHelper {
    private const val WRAP_CONTENT = "appenlogger_editor_wrap_content"
    private const val SYNTAX_HIGHLIGHT = "appenlogger_editor_syntax_highlight"

    fun getWrapContent(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(WRAP_CONTENT, false)

    fun getSyntaxHighlight(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SYNTAX_HIGHLIGHT, false)
}
