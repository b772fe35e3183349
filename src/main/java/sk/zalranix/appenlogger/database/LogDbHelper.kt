/*
 * Defines the shared schema for the logger.sqlite database at version 7: a log table keyed by an
 * integer id and a networking table keyed by a text uuid. Subclasses supply onCreate and onUpgrade
 * and build their SQL from the protected names and CREATE statements. Those statements use IF NOT
 * EXISTS, so running them against an existing table does nothing.
 */
package sk.zalranix.appenlogger.database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

private const val DATABASE_NAME = "logger.sqlite"
/**
 * SQLiteOpenHelper calls onUpgrade when an existing file has a lower version than this, so schema
 * changes need this number raised.
 */
private const val DATABASE_VERSION = 7

abstract class LogDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    protected val LOG_TABLE_NAME = "log"
    protected val ID = "id"
    protected val TIMESTAMP = "time"
    protected val LEVEL = "level"
    protected val TAG = "tag"
    protected val DESCRIPTION = "description"
    protected val CREATE_LOG_TABLE = "CREATE TABLE IF NOT EXISTS " + LOG_TABLE_NAME + '(' +
            ID + " INTEGER PRIMARY KEY," +
            TIMESTAMP + " TEXT," +
            LEVEL + " INTEGER," +
            TAG + " TEXT," +
            DESCRIPTION + " TEXT)"
    protected val NETWORKING_TABLE_NAME = "networking"
    protected val NETWORKING_UUID = "uuid"
    protected val NETWORKING_METHOD = "method"
    protected val NETWORKING_URL = "url"
    protected val NETWORKING_PROTOCOL = "protocol"
    protected val NETWORKING_REQUEST_LENGTH = "request_length"
    protected val NETWORKING_RESPONSE_LENGTH = "response_length"
    protected val NETWORKING_CONTENT_TYPE = "content_type"
    protected val NETWORKING_TIMESTAMP = "time"
    protected val NETWORKING_DURATION = "duration"
    /**
     * The HTTP status code is stored in a column named level, the same name the log table uses for
     * its level.
     */
    protected val NETWORKING_HTTP_CODE = "level"
    protected val CREATE_NETWORKING_TABLE = "CREATE TABLE IF NOT EXISTS " + NETWORKING_TABLE_NAME + '(' +
            NETWORKING_UUID + " TEXT PRIMARY KEY," +
            NETWORKING_TIMESTAMP + " TEXT," +
            NETWORKING_METHOD + " TEXT," +
            NETWORKING_PROTOCOL + " TEXT," +
            NETWORKING_URL + " TEXT," +
            NETWORKING_REQUEST_LENGTH + " INTEGER," +
            NETWORKING_RESPONSE_LENGTH + " INTEGER," +
            NETWORKING_CONTENT_TYPE + " TEXT," +
            NETWORKING_DURATION + " INTEGER," +
            NETWORKING_HTTP_CODE + " INTEGER)"
}
