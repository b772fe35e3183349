/*
 * Stores app log entries and HTTP request records in two SQLite tables and reads them back as
 * text, full lists, per-day lists or pages. The companion get hands out one shared LogDbHandler.
 * Write methods run each insert or update in its own transaction, and read methods map cursor rows
 * into LogContainer or NetworkLogContainer objects. A network record is inserted by
 * createNetworkLog under a uuid and filled in later by updateNetworkLog calls keyed on that uuid,
 * so creation must come first. Each logging and query method catches and logs its own exceptions
 * through ALogger, so callers get an empty or partial result instead of an error.
 */
package sk.zalranix.appenlogger.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import sk.zalranix.appenlogger.data.LogContainer
import sk.zalranix.appenlogger.data.NetworkLogContainer
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.log.LogLevel
import sk.zalranix.appenlogger.utils.TimeUtils

class LogDbHandler(context: Context) : LogDbHelper(context) {
    override fun onCreate(db: SQLiteDatabase?) {
        // Both tables are made here on a fresh install, where onUpgrade does not run, so a column
        // added by an upgrade step must also be in these create statements.
        db?.execSQL(CREATE_LOG_TABLE)
        db?.execSQL(CREATE_NETWORKING_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // The steps are cumulative and run in order. From version 3 all three run, so the
        // networking table is created and then at once dropped and recreated. From 4 the last two
        // run, from 5 or 6 only the last, and from 7 on nothing changes. Each drop discards every
        // stored row of that table.
        if (oldVersion < 4) {
            db?.execSQL("DROP TABLE $LOG_TABLE_NAME")
            db?.execSQL(CREATE_LOG_TABLE)
        }
        if (oldVersion < 5) {
            db?.execSQL(CREATE_NETWORKING_TABLE)
        }
        if (oldVersion < 7) {
            db?.execSQL("DROP TABLE $NETWORKING_TABLE_NAME")
            db?.execSQL(CREATE_NETWORKING_TABLE)
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Downgrade handling is left entirely to LogDbHelper.
        super.onDowngrade(db, oldVersion, newVersion)
    }

    companion object {

        /**
         * Once set, this lives for the rest of the process and keeps the Context passed on the
         * first call.
         */
        private var INSTANCE: LogDbHandler? = null

        @Synchronized
        operator fun get(context: Context): LogDbHandler {
            if (INSTANCE == null) {
                INSTANCE = LogDbHandler(context)
            }
            return INSTANCE as LogDbHandler
        }
    }

    /**
     * time is stored exactly as given, so its format decides how getLogs compares it and how log
     * and getLogsForDate read it back.
     */
    fun logEvent(@LogLevel level: Int, time: String, tag: String, message: String) {
        try {
            val db = writableDatabase
            // The inner catch lets endTransaction still run. Because setTransactionSuccessful was
            // skipped, ending the transaction rolls the insert back. The outer catch covers
            // failures opening the database or ending the transaction.
            try {
                db.beginTransaction()
                val values = ContentValues()
                values.put(TAG, tag)
                values.put(LEVEL, level)
                values.put(TIMESTAMP, time)
                values.put(DESCRIPTION, message)
                db.insert(LOG_TABLE_NAME, null, values)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                ALogger.e(TAG, "logEvent", e)
            }
            db.endTransaction()
        } catch (e: Exception) {
            ALogger.e(TAG, "logEvent", e)
        }

    }

    /**
     * Builds a plain-text dump of at most the 1000 newest entries, newest first, one "time - tag -
     * description" line each. The stored time is read as a number and formatted by
     * TimeUtils.toDateTimeFull. On an error, the text built so far is returned.
     */
    val log: String
        get() {
            val result = StringBuilder()
            val db = readableDatabase
            var cursor: Cursor? = null
            try {
                cursor = db.query(LOG_TABLE_NAME, null, null, null, null, null, TIMESTAMP + " DESC", 1000.toString())

                if (cursor!!.moveToFirst()) {
                    do {
                        val time = TimeUtils.toDateTimeFull(cursor.getLong(cursor.getColumnIndex(TIMESTAMP)))
                        val tag = cursor.getString(cursor.getColumnIndex(TAG))
                        val desc = cursor.getString(cursor.getColumnIndex(DESCRIPTION))
                        result.append("$time - $tag - $desc \n")
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                ALogger.e(TAG, "getLog", e)
            }

            // This runs after the catch as well, so the cursor is released on failure.
            cursor?.close()
            return result.toString()
        }

    /**
     * from is bound as text and compared against the stored TIMESTAMP values, so it must use the
     * same format logEvent was given. To read the next page, pass the timestamp and id of the last
     * LogContainer received. A page that ends partway through one second then neither skips nor
     * repeats rows.
     */
    fun getLogs(from: String, limit: Int = Int.MAX_VALUE, afterRow: Int = Int.MAX_VALUE): ArrayList<LogContainer> {
        val result = ArrayList<LogContainer>()
        val db = readableDatabase
        var cursor: Cursor? = null
        try {
            // Strictly greater than from, ascending, plus the rows of from's own second whose id
            // is past afterRow: passing the last row already read fetches the next page. With the
            // default limit every later row is returned.
            cursor = db.query(LOG_TABLE_NAME, null, "$TIMESTAMP > ? OR ($TIMESTAMP = ? AND $ID > ?)", arrayOf(from, from, afterRow.toString()), null, null, "$TIMESTAMP ASC, $ID ASC", limit.toString())

            if (cursor!!.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex(ID))
                    val level = cursor.getInt(cursor.getColumnIndex(LEVEL))
                    val timestamp = cursor.getString(cursor.getColumnIndex(TIMESTAMP))
                    val tag = cursor.getString(cursor.getColumnIndex(TAG))
                    val desc = cursor.getString(cursor.getColumnIndex(DESCRIPTION))
                    // The list is filled row by row, so an exception partway through still returns
                    // the rows already mapped.
                    result.add(LogContainer(id, level, timestamp, tag, desc))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            ALogger.e(TAG, "getLog", e)
        }

        cursor?.close()
        return result
    }

    /**
     * Returns one entry per distinct calendar day in the time column, formatted dd-MM-yyyy, which
     * is the form getLogsForDate expects. The query has no ORDER BY, so the list order is whatever
     * the grouping yields.
     */
    val logDays: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            val db = readableDatabase
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery("SELECT strftime('%d-%m-%Y',time) FROM log GROUP BY strftime('%d-%m-%Y',time)", null)

                if (cursor!!.moveToFirst()) {
                    do {
                        result.add(cursor.getString(0))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                ALogger.e(TAG, "getLogDays", e)
            }

            cursor?.close()
            return result
        }

    /**
     * date must be in the dd-MM-yyyy form that logDays returns. The derived date column is
     * computed for every row before the comparison, and matches come back oldest first. That extra
     * column is not copied into LogContainer.
     */
    fun getLogsForDate(date: String): ArrayList<LogContainer> {
        val result = ArrayList<LogContainer>()
        val db = readableDatabase
        var cursor: Cursor? = null
        try {

            cursor = db.rawQuery("SELECT *, strftime('%d-%m-%Y',time) as date FROM log WHERE date = ?"
                    + " order by time ASC", arrayOf(date))
            if (cursor!!.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex(ID))
                    val level = cursor.getInt(cursor.getColumnIndex(LEVEL))
                    val timestamp = cursor.getString(cursor.getColumnIndex(TIMESTAMP))
                    val tag = cursor.getString(cursor.getColumnIndex(TAG))
                    val desc = cursor.getString(cursor.getColumnIndex(DESCRIPTION))
                    result.add(LogContainer(id, level, timestamp, tag, desc))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            ALogger.e(TAG, "getLogsForDate", e)
        }

        cursor?.close()
        return result
    }

    /**
     * Returns every row, newest first, with no cap, unlike log. The whole table is held in memory
     * as LogContainer objects.
     */
    val logs: ArrayList<LogContainer>
        get() {
            val result = ArrayList<LogContainer>()
            val db = readableDatabase
            var cursor: Cursor? = null
            try {
                cursor = db.query(LOG_TABLE_NAME, null, null, null, null, null, TIMESTAMP + " DESC")

                if (cursor!!.moveToFirst()) {
                    do {
                        val id = cursor.getInt(cursor.getColumnIndex(ID))
                        val level = cursor.getInt(cursor.getColumnIndex(LEVEL))
                        val timestamp = cursor.getString(cursor.getColumnIndex(TIMESTAMP))
                        val tag = cursor.getString(cursor.getColumnIndex(TAG))
                        val desc = cursor.getString(cursor.getColumnIndex(DESCRIPTION))
                        result.add(LogContainer(id, level, timestamp, tag, desc))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                ALogger.e(TAG, "getLogs", e)
            }

            cursor?.close()
            return result
        }

    /**
     * Inserts the first record for a request with only uuid, method, url and a local-time stamp.
     * The other columns stay null until updateNetworkLog fills them. The stamp has one-second
     * resolution, so several requests can share it, which is why the network reads break ties by
     * rowid.
     */
    fun createNetworkLog(uuid: String, method: String, url: String) {
        try {
            val db = writableDatabase
            try {
                val sdfDateTimeFullWM = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // The formatter is created before the transaction begins, so a failure there still
                // reaches endTransaction with nothing inserted.
                db.beginTransaction()
                val values = ContentValues()
                values.put(NETWORKING_UUID, uuid)
                values.put(NETWORKING_METHOD, method)
                values.put(NETWORKING_URL, url)
                values.put(NETWORKING_TIMESTAMP, sdfDateTimeFullWM.format(Date()))
                db.insert(NETWORKING_TABLE_NAME, null, values)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                ALogger.e(TAG, "createNetworkLog", e)
            }
            db.endTransaction()
        } catch (e: Exception) {
            ALogger.e(TAG, "createNetworkLog", e)
        }
    }

    /**
     * Each call sets only the arguments it is given, so response details can arrive over several
     * calls without clearing earlier ones. For example, updateNetworkLog(id, code = 200, duration
     * = 350) changes just the code and duration columns. Empty protocol or contentType strings
     * count as absent. If no row has that uuid, nothing changes and nothing is inserted.
     */
    fun updateNetworkLog(uuid: String,
                         protocol: String? = null,
                         requestLength: Long? = null,
                         responseLength: Long? = null,
                         contentType: String? = null,
                         code: Int? = null,
                         duration: Long? = null) {
        try {
            val db = writableDatabase
            try {
                db.beginTransaction()
                val values = ContentValues()
                // uuid is written back unchanged so values is never empty, even when every
                // optional argument is null. SQLiteDatabase.update throws on empty ContentValues.
                values.put(NETWORKING_UUID, uuid)
                if (!protocol.isNullOrEmpty()) { values.put(NETWORKING_PROTOCOL, protocol) }
                requestLength?.let {values.put(NETWORKING_REQUEST_LENGTH, requestLength)}
                responseLength?.let { values.put(NETWORKING_RESPONSE_LENGTH, responseLength) }
                if (!contentType.isNullOrEmpty()) { values.put(NETWORKING_CONTENT_TYPE, contentType) }
                code?.let { values.put(NETWORKING_HTTP_CODE, code) }
                duration?.let { values.put(NETWORKING_DURATION, duration) }
                // The WHERE clause updates every row that carries this uuid, and the transaction
                // commits even when the count is zero.
                db.update(NETWORKING_TABLE_NAME, values, "$NETWORKING_UUID=?", arrayOf(uuid))
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                ALogger.e(TAG, "updateNetworkLog", e)
            }
            db.endTransaction()
        } catch (e: Exception) {
            ALogger.e(TAG, "updateNetworkLog", e)
        }
    }

    /**
     * Returns every request record, ordered by the column the TIMESTAMP name refers to and then by
     * insertion rowid. Rows whose order keys are equal come out in the order they were inserted.
     */
    val networkLogs: ArrayList<NetworkLogContainer>
        get() {
            val result = ArrayList<NetworkLogContainer>()
            val db = readableDatabase
            var cursor: Cursor? = null
            try {
                cursor = db.query(NETWORKING_TABLE_NAME, null, null, null, null, null, "$TIMESTAMP ASC, rowid ASC")

                if (cursor!!.moveToFirst()) {
                    do {
                        val uuid = cursor.getString(cursor.getColumnIndex(NETWORKING_UUID))
                        val method = cursor.getString(cursor.getColumnIndex(NETWORKING_METHOD))
                        val url = cursor.getString(cursor.getColumnIndex(NETWORKING_URL))
                        // Optional columns are checked with isNull first, so a value
                        // updateNetworkLog never set comes back as null rather than as whatever
                        // the typed getter would return for NULL.
                        val protocolCIndex = cursor.getColumnIndex(NETWORKING_PROTOCOL)
                        val protocol: String? = if (cursor.isNull(protocolCIndex)) null else cursor.getString(protocolCIndex)
                        val requestLengthCIndex = cursor.getColumnIndex(NETWORKING_REQUEST_LENGTH)
                        val requestLength: Long? = if (cursor.isNull(requestLengthCIndex)) null else cursor.getLong(requestLengthCIndex)
                        val responseLengthCIndex = cursor.getColumnIndex(NETWORKING_RESPONSE_LENGTH)
                        val responseLength: Long? = if (cursor.isNull(responseLengthCIndex)) null else cursor.getLong(responseLengthCIndex)
                        val contentTypeCIndex = cursor.getColumnIndex(NETWORKING_CONTENT_TYPE)
                        val contentType: String? = if (cursor.isNull(contentTypeCIndex)) null else cursor.getString(contentTypeCIndex)
                        // The stamp is returned as the stored string, not parsed, so callers
                        // receive the createNetworkLog text as is.
                        val timestamp = cursor.getString(cursor.getColumnIndex(NETWORKING_TIMESTAMP))
                        val codeCIndex = cursor.getColumnIndex(NETWORKING_HTTP_CODE)
                        val code: Int? = if (cursor.isNull(codeCIndex)) null else cursor.getInt(codeCIndex)
                        val durationCIndex = cursor.getColumnIndex(NETWORKING_DURATION)
                        val duration: Long? = if (cursor.isNull(durationCIndex)) null else cursor.getLong(durationCIndex)
                        result.add(NetworkLogContainer(
                            uuid,
                            method,
                            url,
                            protocol,
                            requestLength,
                            responseLength,
                            contentType,
                            timestamp,
                            code,
                            duration
                        ))
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                ALogger.e(TAG, "getNetworkLogs", e)
            }

            cursor?.close()

            return result
        }

    /**
     * The subquery turns afterUuid into that record's rowid. If afterUuid names no stored row, the
     * subquery yields NULL, the comparison is never true, and only rows strictly after from are
     * returned. To read the next page, pass the timestamp and uuid of the last record received.
     */
    fun getNetworkLogs(from: String, limit: Int = Int.MAX_VALUE, afterUuid: String = ""): ArrayList<NetworkLogContainer> {
        val result = ArrayList<NetworkLogContainer>()
        val db = readableDatabase
        var cursor: Cursor? = null
        try {
            // Same paging rule as getLogs: rows strictly after from, oldest first, up to limit,
            // plus the rows of from's own second stored after the row afterUuid names.
            cursor = db.query(NETWORKING_TABLE_NAME, null, "$NETWORKING_TIMESTAMP > ? OR ($NETWORKING_TIMESTAMP = ? AND rowid > (SELECT rowid FROM $NETWORKING_TABLE_NAME WHERE $NETWORKING_UUID = ?))", arrayOf(from, from, afterUuid), null, null, "$TIMESTAMP ASC, rowid ASC", limit.toString())

            if (cursor!!.moveToFirst()) {
                do {
                    val uuid = cursor.getString(cursor.getColumnIndex(NETWORKING_UUID))
                    val method = cursor.getString(cursor.getColumnIndex(NETWORKING_METHOD))
                    val url = cursor.getString(cursor.getColumnIndex(NETWORKING_URL))
                    val protocolCIndex = cursor.getColumnIndex(NETWORKING_PROTOCOL)
                    val protocol: String? = if (cursor.isNull(protocolCIndex)) null else cursor.getString(protocolCIndex)
                    val requestLengthCIndex = cursor.getColumnIndex(NETWORKING_REQUEST_LENGTH)
                    val requestLength: Long? = if (cursor.isNull(requestLengthCIndex)) null else cursor.getLong(requestLengthCIndex)
                    val responseLengthCIndex = cursor.getColumnIndex(NETWORKING_RESPONSE_LENGTH)
                    val responseLength: Long? = if (cursor.isNull(responseLengthCIndex)) null else cursor.getLong(responseLengthCIndex)
                    val contentTypeCIndex = cursor.getColumnIndex(NETWORKING_CONTENT_TYPE)
                    val contentType: String? = if (cursor.isNull(contentTypeCIndex)) null else cursor.getString(contentTypeCIndex)
                    val timestamp = cursor.getString(cursor.getColumnIndex(NETWORKING_TIMESTAMP))
                    val codeCIndex = cursor.getColumnIndex(NETWORKING_HTTP_CODE)
                    val code: Int? = if (cursor.isNull(codeCIndex)) null else cursor.getInt(codeCIndex)
                    val durationCIndex = cursor.getColumnIndex(NETWORKING_DURATION)
                    val duration: Long? = if (cursor.isNull(durationCIndex)) null else cursor.getLong(durationCIndex)
                    // Each row becomes one NetworkLogContainer, and its nullable fields stay null
                    // where the columns were never filled.
                    result.add(NetworkLogContainer(
                        uuid,
                        method,
                        url,
                        protocol,
                        requestLength,
                        responseLength,
                        contentType,
                        timestamp,
                        code,
                        duration
                    ))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            ALogger.e(TAG, "getNetworkLogs", e)
        }

        cursor?.close()
        return result
    }

    /**
     * Looks up one record by uuid, capped at one row by the limit, and returns it as a list. The
     * list is empty when no record has that uuid or when the query fails, so callers check for
     * emptiness rather than null.
     */
    fun getNetworkLog(uuid: String): ArrayList<NetworkLogContainer> {
        val result = ArrayList<NetworkLogContainer>()
        val db = readableDatabase
        var cursor: Cursor? = null
        try {
            cursor = db.query(NETWORKING_TABLE_NAME, null, "$NETWORKING_UUID = ?", arrayOf(uuid), null, null, null, "1")

            if (cursor!!.moveToFirst()) {
                do {
                    // This local uuid shadows the parameter. Both hold the same value, since the
                    // query matched on it.
                    val uuid = cursor.getString(cursor.getColumnIndex(NETWORKING_UUID))
                    val method = cursor.getString(cursor.getColumnIndex(NETWORKING_METHOD))
                    val url = cursor.getString(cursor.getColumnIndex(NETWORKING_URL))
                    val protocolCIndex = cursor.getColumnIndex(NETWORKING_PROTOCOL)
                    val protocol: String? = if (cursor.isNull(protocolCIndex)) null else cursor.getString(protocolCIndex)
                    val requestLengthCIndex = cursor.getColumnIndex(NETWORKING_REQUEST_LENGTH)
                    val requestLength: Long? = if (cursor.isNull(requestLengthCIndex)) null else cursor.getLong(requestLengthCIndex)
                    val responseLengthCIndex = cursor.getColumnIndex(NETWORKING_RESPONSE_LENGTH)
                    val responseLength: Long? = if (cursor.isNull(responseLengthCIndex)) null else cursor.getLong(responseLengthCIndex)
                    val contentTypeCIndex = cursor.getColumnIndex(NETWORKING_CONTENT_TYPE)
                    val contentType: String? = if (cursor.isNull(contentTypeCIndex)) null else cursor.getString(contentTypeCIndex)
                    val timestamp = cursor.getString(cursor.getColumnIndex(NETWORKING_TIMESTAMP))
                    val codeCIndex = cursor.getColumnIndex(NETWORKING_HTTP_CODE)
                    val code: Int? = if (cursor.isNull(codeCIndex)) null else cursor.getInt(codeCIndex)
                    val durationCIndex = cursor.getColumnIndex(NETWORKING_DURATION)
                    val duration: Long? = if (cursor.isNull(durationCIndex)) null else cursor.getLong(durationCIndex)
                    result.add(NetworkLogContainer(
                        uuid,
                        method,
                        url,
                        protocol,
                        requestLength,
                        responseLength,
                        contentType,
                        timestamp,
                        code,
                        duration
                    ))
                } while (cursor.moveToNext())
            }

        } catch (e: Exception) {
            ALogger.e(TAG, "getNetworkLog", e)
        }

        cursor?.close()
        return result
    }
}
