/*
 * Reads a named column from a Cursor's current row. When the lookup or the read throws, it returns
 * a fixed default: empty string, 0, 0L, 0.0, 0f or false. The JvmName forms give Java cursor-first
 * versions named getStringFrom, getIntFrom and getLongFrom.
 */
@file:JvmName("SQLUtilsKt")

package hu.peltafen.tablogworker.util

import android.database.Cursor

fun Cursor.getStringBy(name: String): String {
    var result = ""
    try {
        // A SQL NULL string also becomes the empty string.
        result = getString(getColumnIndex(name)) ?: ""
    } catch (_: Exception) {}
    return result
}

/**
 * The cursor-first forms of the readers; callers use both forms.
 */
@JvmName("getStringFrom")
fun getStringBy(cursor: Cursor, name: String) = cursor.getStringBy(name)

@JvmName("getIntFrom")
fun getIntBy(cursor: Cursor, name: String) = cursor.getIntBy(name)

@JvmName("getLongFrom")
fun getLongBy(cursor: Cursor, name: String) = cursor.getLongBy(name)

fun Cursor.getIntBy(name: String): Int {
    var result = 0
    try {
        result = getInt(getColumnIndex(name))
    } catch (_: Exception) {}
    return result
}

fun Cursor.getLongBy(name: String): Long {
    var result = 0L
    try {
        result = getLong(getColumnIndex(name))
    } catch (_: Exception) {}
    return result
}

fun Cursor.getDoubleBy(name: String): Double {
    var result = 0.0
    try {
        result = getDouble(getColumnIndex(name))
    } catch (_: Exception) {}
    return result
}

fun Cursor.getFloatBy(name: String): Float {
    var result = 0f
    try {
        result = getFloat(getColumnIndex(name))
    } catch (_: Exception) {}
    return result
}

fun Cursor.getBooleanBy(name: String): Boolean {
    var result = false
    try {
        // Only a stored 1 reads as true, so 0, 2 or -1 all give false.
        result = getInt(getColumnIndex(name)) == 1
    } catch (_: Exception) {}
    return result
}
