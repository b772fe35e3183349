/*
 * Declares the SQLite schema: the file name, the version, and for each table the column-name
 * constants plus a CREATE TABLE statement built from them. Everything is protected, so DbHandler
 * can use the same names in its queries. Every table except messages_history has an autoincrement
 * local id as primary key and a UNIQUE server-id column. The conflict handling when saving relies
 * on those unique columns.
 */
package hu.peltafen.tablogworker.model.db

import android.database.sqlite.SQLiteOpenHelper

import hu.peltafen.tablogworker.TabLogWorkerApp

/**
 * The file name inside the app's database directory.
 */
private const val DATABASE_NAME = "t.sqlite"
/**
 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which in DbHandler
 * drops and rebuilds every table. Any change to the statements below therefore needs a new number.
 */
private const val DATABASE_VERSION = 11

/**
 * TabLogWorkerApp.app is read when the helper is constructed, so it must be set before the first
 * DbHandler is built.
 */
abstract class DbHelper: SQLiteOpenHelper(TabLogWorkerApp.app, DATABASE_NAME, null, DATABASE_VERSION) {

    // shared
    protected val ID = "id"

    // company
    protected val COMPANY_TABLE_NAME = "company"
    /**
     * Holds the server's company id; the local id column is only the row key.
     */
    protected val COMPANY_ID = "company_id"
    protected val COMPANY_LOGO = "company_logo"
    /**
     * The column name is used exactly as spelled; changing the string renames the column and needs
     * a version bump.
     */
    protected val COMPANY_BACKGROUND = "company_backgroud"
    protected val COMPANY_P_COLOR = "company_p_color"
    protected val COMPANY_S_COLOR = "company_s_color"
    protected val COMPANY_CREATED = "company_created"
    protected val COMPANY_MODIFIED = "company_modified"
    protected val COMPANY_DEFAULT_LANG = "company_default_language"
    protected val COMPANY_WORKLOG_ENABLED = "company_worklog_enabled"

    /**
     * Flag columns are INTEGER holding 0 or 1, and DbHandler reads them as true only for 1.
     */
    protected val CREATE_COMPANY_TABLE = "CREATE TABLE $COMPANY_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COMPANY_ID INTEGER UNIQUE," +
            "$COMPANY_LOGO TEXT," +
            "$COMPANY_BACKGROUND TEXT," +
            "$COMPANY_P_COLOR TEXT," +
            "$COMPANY_S_COLOR TEXT," +
            "$COMPANY_CREATED INTEGER," +
            "$COMPANY_MODIFIED INTEGER," +
            "$COMPANY_DEFAULT_LANG TEXT," +
            "$COMPANY_WORKLOG_ENABLED INTEGER)"

    // user
    protected val USER_TABLE_NAME = "user"
    protected val USER_ID = "user_id"
    protected val USER_EMAIL = "user_email"
    protected val USER_FIRST_NAME = "user_first_name"
    protected val USER_LAST_NAME = "user_last_name"
    protected val USER_PROFILE_IMAGE = "user_profile_image"
    protected val USER_POSITION = "user_position"
    protected val USER_PHONE_NUMBER = "user_phone_number"
    protected val USER_ACTIVE = "user_active"
    /**
     * The access token lives in the user row, so it is lost whenever that row is deleted without
     * being written back.
     */
    protected val USER_TOKEN = "user_token"
    /**
     * Stored as TEXT even though it holds a number, which DbHandler parses back.
     */
    protected val USER_LAST_LOGIN = "user_last_login"
    protected val USER_COMPLETE_PROFILE = "user_complete_profile"
    protected val USER_HAS_DOOR = "user_has_door"
    protected val USER_ABSENCE_START = "user_ab_start"
    protected val USER_ABSENCE_END = "user_ab_end"
    /**
     * Holds the parking module state code, 0, 1 or 2.
     */
    protected val USER_PARKING_STATE = "user_parking_state"

    /**
     * user_id is UNIQUE, although DbHandler also empties the table before each insert.
     */
    protected val CREATE_USER_TABLE = "CREATE TABLE $USER_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$USER_ID INTEGER UNIQUE," +
            "$USER_EMAIL TEXT," +
            "$USER_FIRST_NAME TEXT," +
            "$USER_LAST_NAME TEXT," +
            "$USER_PROFILE_IMAGE TEXT," +
            "$USER_POSITION TEXT," +
            "$USER_PHONE_NUMBER TEXT," +
            "$USER_ACTIVE INTEGER," +
            "$USER_TOKEN TEXT," +
            "$USER_LAST_LOGIN TEXT," +
            "$USER_COMPLETE_PROFILE INTEGER," +
            "$USER_HAS_DOOR INTEGER," +
            "$USER_ABSENCE_START INTEGER," +
            "$USER_ABSENCE_END INTEGER," +
            "$USER_PARKING_STATE INTEGER)"

    // worklog
    protected val WORKLOG_TABLE_NAME = "worklog"
    /**
     * The UNIQUE constraint on this column is what lets CONFLICT_REPLACE update a stored work log.
     */
    protected val WORKLOG_ID = "worklog_id"
    protected val WORKLOG_STATUS = "worklog_status"
    /**
     * Check-in and check-out hold epoch milliseconds, since DbHandler compares them with
     * timeInMillis and currentTimeMillis.
     */
    protected val WORKLOG_CHECK_IN = "worklog_check_in"
    protected val WORKLOG_CHECK_OUT = "worklog_check_out"
    protected val WORKLOG_IS_MANUAL_CHECK_IN = "worklog_is_manual_check_in"
    protected val WORKLOG_IS_MANUAL_CHECK_OUT = "worklog_is_manual_check_out"
    protected val WORKLOG_IS_POST_CREATED = "worklog_is_post_created"

    protected val CREATE_WORKLOG_TABLE = "CREATE TABLE $WORKLOG_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$WORKLOG_ID INTEGER UNIQUE," +
            "$WORKLOG_STATUS INTEGER," +
            "$WORKLOG_CHECK_IN INTEGER," +
            "$WORKLOG_CHECK_OUT INTEGER," +
            "$WORKLOG_IS_MANUAL_CHECK_IN INTEGER," +
            "$WORKLOG_IS_MANUAL_CHECK_OUT INTEGER," +
            "$WORKLOG_IS_POST_CREATED INTEGER)"

    // messages
    protected val MESSAGES_HISTORY_TABLE_NAME = "messages_history"
    /**
     * The only key of this table; there is no local id column.
     */
    protected val MESSAGE_ID = "message_id"
    protected val MESSAGE_MODIFIED = "message_modified"

    /**
     * The UNIQUE message_id is the only constraint here, and it alone keeps one read-mark row per
     * message.
     */
    protected val CREATE_MESSAGES_HISTORY_TABLE = "CREATE TABLE $MESSAGES_HISTORY_TABLE_NAME(" +
            "$MESSAGE_ID INTEGER UNIQUE," +
            "$MESSAGE_MODIFIED INTEGER)"

    // colleagues:
    protected val COLLEAGUE_TABLE_NAME = "colleagues"
    protected val COLLEAGUE_ID = "colleagues_id"
    protected val COLLEAGUE_EMAIL = "colleagues_email"
    protected val COLLEAGUE_FIRST_NAME = "colleagues_first_name"
    protected val COLLEAGUE_LAST_NAME = "colleagues_last_name"
    protected val COLLEAGUE_PROFILE_IMAGE = "colleagues_profile_image"
    protected val COLLEAGUE_POSITION = "colleagues_position"
    protected val COLLEAGUE_PHONE_NUMBER = "colleagues_phone_number"
    /**
     * Despite the name, this holds a work state code rather than a 0/1 flag.
     */
    protected val COLLEAGUE_ACTIVE = "colleagues_active"
    protected val COLLEAGUE_BREAK_END = "colleagues_break_end"
    protected val COLLEAGUE_AWAY_TO = "colleagues_away_to"

    protected val CREATE_COLLEAGUE_TABLE = "CREATE TABLE $COLLEAGUE_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COLLEAGUE_ID INTEGER UNIQUE," +
            "$COLLEAGUE_FIRST_NAME TEXT," +
            "$COLLEAGUE_LAST_NAME TEXT," +
            "$COLLEAGUE_POSITION TEXT," +
            "$COLLEAGUE_ACTIVE INTEGER," +
            "$COLLEAGUE_EMAIL TEXT," +
            "$COLLEAGUE_PHONE_NUMBER TEXT," +
            "$COLLEAGUE_BREAK_END INTEGER," +
            "$COLLEAGUE_AWAY_TO INTEGER," +
            "$COLLEAGUE_PROFILE_IMAGE TEXT)"

    //site:
    protected val COMPANY_SITE_TABLE_NAME = "company_site"
    /**
     * Site columns have no table prefix. company_id here is this table's own column pointing to a
     * company, not the company table's column.
     */
    protected val COMPANY_SITE_ID = "address_id"
    protected val COMPANY_SITE_ADDRESS = "address"
    protected val COMPANY_SITE_ZIP = "zip"
    protected val COMPANY_SITE_COUNTRY = "country"
    protected val COMPANY_SITE_CITY = "city"
    protected val COMPANY_SITE_COMPANY_ID = "company_id"
    protected val COMPANY_SITE_NAME = "name"
    protected val COMPANY_SITE_PUBLIC = "is_public"
    protected val COMPANY_SITE_INVITE = "able_invite"
    protected val COMPANY_SITE_GATE = "has_gate"
    protected val COMPANY_SITE_PARKING = "has_parking"

    /**
     * address_id is UNIQUE, so two sites with the same id make the insert fail.
     */
    protected val CREATE_COMPANY_SITE_TABLE = "CREATE TABLE $COMPANY_SITE_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COMPANY_SITE_ID INTEGER UNIQUE," +
            "$COMPANY_SITE_ADDRESS TEXT," +
            "$COMPANY_SITE_ZIP TEXT," +
            "$COMPANY_SITE_COUNTRY TEXT," +
            "$COMPANY_SITE_CITY TEXT," +
            "$COMPANY_SITE_COMPANY_ID INTEGER," +
            "$COMPANY_SITE_NAME TEXT," +
            "$COMPANY_SITE_PUBLIC INTEGER," +
            "$COMPANY_SITE_INVITE INTEGER," +
            "$COMPANY_SITE_GATE INTEGER," +
            "$COMPANY_SITE_PARKING INTEGER)"

    // vehicle
    protected val VEHICLE_TABLE_NAME = "vehicles"
    /**
     * Several names here (name, active, user_id) repeat in other tables, which is fine because
     * each table has its own columns.
     */
    protected val VEHICLE_ID = "vehicle_id"
    protected val VEHICLE_NAME = "name"
    protected val VEHICLE_LICENSE_PLATE = "license_plate"
    protected val VEHICLE_ACTIVE = "active"
    protected val VEHICLE_USER_ID = "user_id"
    protected val VEHICLE_GUEST_ID = "guest_id"

    protected val CREATE_VEHICLE_TABLE = "CREATE TABLE $VEHICLE_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$VEHICLE_ID INTEGER UNIQUE," +
            "$VEHICLE_NAME TEXT," +
            "$VEHICLE_LICENSE_PLATE TEXT," +
            "$VEHICLE_ACTIVE INTEGER," +
            "$VEHICLE_USER_ID INTEGER," +
            "$VEHICLE_GUEST_ID INTEGER)"

    // reservation
    protected val RESERVATION_TABLE_NAME = "reservation"
    protected val RESERVATION_ID = "reservation_id"
    protected val RESERVATION_PLACE = "reservation_place"
    protected val RESERVATION_DATE = "reservation_date"

    /**
     * The place column is declared INTEGER, while DbHandler writes and reads it through string
     * accessors.
     */
    protected val CREATE_RESERVATION_TABLE = "CREATE TABLE $RESERVATION_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$RESERVATION_ID INTEGER UNIQUE," +
            "$RESERVATION_PLACE INTEGER," +
            "$RESERVATION_DATE INTEGER)"

    // parking reservation
    protected val PARKING_RESERVATION_TABLE_NAME = "parking_reservation"
    /**
     * The same column name as the reservation table's id; the parking table also uses it to link a
     * place to a parking reservation.
     */
    protected val PARKING_RESERVATION_ID = "reservation_id"
    protected val PARKING_RESERVATION_FROM = "reservation_from"
    protected val PARKING_RESERVATION_TO = "reservation_to"
    protected val PARKING_RESERVATION_ACTIVE = "active"
    protected val PARKING_RESERVATION_USER_ID = "user_id"
    protected val PARKING_RESERVATION_GUEST_ID = "guest_id"

    protected val CREATE_PARKING_RESERVATION_TABLE = "CREATE TABLE $PARKING_RESERVATION_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$PARKING_RESERVATION_ID INTEGER UNIQUE," +
            "$PARKING_RESERVATION_FROM INTEGER," +
            "$PARKING_RESERVATION_TO INTEGER," +
            "$PARKING_RESERVATION_ACTIVE INTEGER," +
            "$PARKING_RESERVATION_USER_ID INTEGER," +
            "$PARKING_RESERVATION_GUEST_ID INTEGER)"

    // parking
    protected val PARKING_TABLE_NAME = "parking"
    protected val PARKING_ID = "parking_id"
    protected val PARKING_NAME = "name"
    protected val PARKING_USED = "used"
    protected val PARKING_GROUP_ID = "group_id"
    protected val PARKING_VEHICLE_ID = "vehicle_id"

    /**
     * Each parking place carries a reservation id and a group id, linking it to the parking
     * reservation and parking group tables.
     */
    protected val CREATE_PARKING_TABLE = "CREATE TABLE $PARKING_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$PARKING_ID INTEGER UNIQUE," +
            "$PARKING_RESERVATION_ID INTEGER," +
            "$PARKING_NAME TEXT," +
            "$PARKING_USED INTEGER," +
            "$PARKING_GROUP_ID INTEGER," +
            "$PARKING_VEHICLE_ID INTEGER)"

    // parking group
    protected val PARKING_GROUP_TABLE_NAME = "parking_group"
    /**
     * The group has no id constant of its own; its statement reuses PARKING_GROUP_ID and
     * PARKING_ID from the parking section.
     */
    protected val PARKING_GROUP_NAME = "name"
    protected val PARKING_GROUP_ACTIVE = "active"
    protected val PARKING_GROUP_TYPE = "type"
    protected val PARKING_GROUP_COMPANY_ID = "company_id"

    protected val CREATE_PARKING_GROUP_TABLE = "CREATE TABLE $PARKING_GROUP_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$PARKING_GROUP_ID INTEGER UNIQUE," +
            "$PARKING_ID INTEGER," +
            "$PARKING_GROUP_NAME TEXT," +
            "$PARKING_GROUP_ACTIVE INTEGER," +
            "$PARKING_GROUP_TYPE INTEGER," +
            "$PARKING_GROUP_COMPANY_ID INTEGER)"

    // entry gate
    protected val ENTRY_GATE_TABLE_NAME = "entry_gate"
    protected val ENTRY_GATE_ID = "entry_gate_id"
    protected val ENTRY_GATE_NAME = "name"
    protected val ENTRY_GATE_DEVICE_ID = "device_id"
    protected val ENTRY_GATE_ACTIVE = "active"
    protected val ENTRY_GATE_OFFICE_ID = "office_id"

    /**
     * An entry gate links to a parking group through the reused group_id column.
     */
    protected val CREATE_ENTRY_GATE_TABLE = "CREATE TABLE $ENTRY_GATE_TABLE_NAME(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$ENTRY_GATE_ID INTEGER UNIQUE," +
            "$PARKING_GROUP_ID INTEGER," +
            "$ENTRY_GATE_NAME TEXT," +
            "$ENTRY_GATE_DEVICE_ID INTEGER," +
            "$ENTRY_GATE_ACTIVE INTEGER," +
            "$ENTRY_GATE_OFFICE_ID INTEGER)"
}
