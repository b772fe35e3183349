/*
 * Opens a SQLite file by name to read its tables, columns, row counts and paged rows, while
 * keeping the file's own version number. onCreate or onDowngrade records the prior version in
 * storedVersion, and onOpen writes it back and clears it, so the helper's version 1 never
 * persists. Each fetch opens readableDatabase, copies the cursor into a list or a count, and
 * closes the cursor.
 */
package sk.zalranix.appenlogger.database

import android.content.Context
import android.database.Cursor
import android.database.Cursor.FIELD_TYPE_BLOB
import android.database.Cursor.FIELD_TYPE_FLOAT
import android.database.Cursor.FIELD_TYPE_INTEGER
import android.database.Cursor.FIELD_TYPE_STRING
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class DatabaseChecker(applicationContext: Context, name: String) : SQLiteOpenHelper(applicationContext, name, null, 1) {

    /**
     * Null means nothing needs restoring, as when the file is already at version 1.
     */
    private var storedVersion: Int? = null

    override fun onCreate(p0: SQLiteDatabase?) {
        storedVersion = 0
    }

    override fun onUpgrade(p0: SQLiteDatabase?, p1: Int, p2: Int) {

    }

    /**
     * Replaces the default downgrade failure for files above version 1 and remembers the old
     * version, say 7, for onOpen.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        storedVersion = oldVersion
    }

    override fun onOpen(db: SQLiteDatabase) {
        // The helper has already stamped version 1 by this point, so this restores the recorded
        // version; a new file goes back to 0.
        storedVersion?.let { db.version = it }
        storedVersion = null
    }

    fun fetchTables(): ArrayList<String> {
        val tables = arrayListOf<String>()
        // An index row carries its table's name, so DISTINCT lists each table once.
        val c = this.readableDatabase.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master", null)

        if (c.moveToFirst()) {
            do {
                tables.add(c.getString(0))
            } while (c.moveToNext())
        }

        c.close()
        return tables
    }

    /**
     * Returns "l_new", then each row's values followed by "l_break". Two rows of columns a and b
     * give [l_new, a1, b1, l_break, a2, b2, l_break], and no rows give an empty list.
     */
    fun fetchTableData(table: String, limit: Int, offset: Int): ArrayList<Any> {
            var data = arrayListOf<Any>()

            val db: SQLiteDatabase = this.readableDatabase
            // With limit 50 and offset 100, this returns rows 101 to 150.
            val c = db.rawQuery("SELECT * FROM $table LIMIT ? OFFSET ?", arrayOf(limit.toString(), offset.toString()))

            if (c.moveToFirst()) {
                data.add("l_new")
                do {
                    for (i in 0 until c.columnCount) {
                        when (c.getType(i)) {
                            FIELD_TYPE_INTEGER -> {
                                data.add(c.getLong(i))
                            }
                            FIELD_TYPE_FLOAT -> {
                                data.add(c.getFloat(i))
                            }
                            FIELD_TYPE_STRING -> {
                                data.add(c.getString(i))
                            }
                            FIELD_TYPE_BLOB -> {
                                data.add(c.getBlob(i))
                            }
                            else /* FIELD_TYPE_NULL */ -> {
                                data.add(c.getString(i))
                            }
                        }
                    }
                    data.add("l_break")
                } while (c.moveToNext())
            }
            c.close()
            return data
    }

    fun runQuery(query: String) {
    }

    fun fetchTableColumns(table: String): ArrayList<String> {
        var columns = arrayListOf<String>()

        val db: SQLiteDatabase = this.readableDatabase
        var dbCursor: Cursor? = null
        try {
            // Any failure leaves columns empty.
            dbCursor = db.query(
                table, null, null,
                null, null, null, null
            )
            dbCursor.moveToFirst()
            val columnNames = dbCursor.columnNames
            columns.addAll(columnNames)
        } catch (e: Exception) {
        }
        dbCursor?.close()

        return columns
    }

    fun fetchTableSize(table: String): Int {
        var size = 0

        val db: SQLiteDatabase = this.readableDatabase
        var dbCursor: Cursor? = null
        try {
            dbCursor = db.rawQuery("SELECT COUNT(*) FROM $table", null)
            dbCursor.moveToFirst()
            val columnNames = dbCursor.columnNames
            // COUNT(*) yields one row whose first column is the count; on failure, size stays 0.
            size = dbCursor.getInt(dbCursor.getColumnIndex(columnNames.first()))
        } catch (e: Exception) {
        }
        dbCursor?.close()

        return size
    }
}
