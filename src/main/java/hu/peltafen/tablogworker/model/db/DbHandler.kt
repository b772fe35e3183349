/*
 * Reads go through query, which runs raw SQL with bound arguments and maps each row into a model
 * object; callers take firstOrNull for single-row tables such as user and company. Writes that
 * touch several rows run inside transaction, so a thrown exception rolls the whole batch back.
 * Save methods returning Error? wrap that in runCatching, log the exception and turn it into a
 * DB_ERROR through ErrorHandler, returning null on success. The companion get() keeps the handler
 * for the current TabLogWorkerApp.app, and nothing else is held in fields, so every property
 * re-reads the database when accessed.
 */
package hu.peltafen.tablogworker.model.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.Company
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.Vehicle
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.DB_COLLEAGUE_DATA_SAVE_ERROR
import hu.peltafen.tablogworker.model.error.DB_COMPANY_SITES_ERROR
import hu.peltafen.tablogworker.model.error.DB_USER_DATA_SAVE_ERROR
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.util.getIntBy
import hu.peltafen.tablogworker.util.getLongBy
import hu.peltafen.tablogworker.util.getStringBy
import hu.peltafen.tablogworker.util.log
import java.util.GregorianCalendar

private const val TAG = "DbHandler"

/**
 * The app's local store over DbHelper's schema: the signed-in user with the token, the company and
 * its sites, work logs, colleagues, vehicles, parking reservations and the read state of messages.
 * Every instance reads and writes through the one database connection of DbHandler.get().
 */
class DbHandler : DbHelper() {

    /**
     * Holds the shared handler together with the application object it was built for.
     */
    companion object {
        private var instance: DbHandler? = null
        private var owner: TabLogWorkerApp? = null

        /**
         * The shared handler of the running application.
         */
        @JvmStatic
        @Synchronized
        fun get(): DbHandler {
            // The comparison is by identity (!==): a new handler is built on first use and
            // whenever TabLogWorkerApp.app is a different object, so the helper is always built
            // with the current application as its context.
            if (instance == null || owner !== TabLogWorkerApp.app) {
                instance = DbHandler()
                owner = TabLogWorkerApp.app
            }
            // The branch above has just set instance when it was null, and @Synchronized keeps two
            // threads from building two handlers at once.
            return instance!!
        }
    }

    /**
     * This is a getter rather than a stored value, so each access follows a handler that get()
     * replaced. SQLiteOpenHelper opens the file on the first call and returns the same open
     * connection afterwards.
     */
    private val db: SQLiteDatabase get() = get().writableDatabase

    /**
     * Runs only when the file has no schema yet, and again from onUpgrade. It creates the same
     * twelve tables that tables() lists.
     */
    override fun onCreate(db: SQLiteDatabase) {
        listOf(
            CREATE_COMPANY_TABLE, CREATE_USER_TABLE, CREATE_WORKLOG_TABLE, CREATE_MESSAGES_HISTORY_TABLE,
            CREATE_COLLEAGUE_TABLE, CREATE_COMPANY_SITE_TABLE, CREATE_VEHICLE_TABLE, CREATE_RESERVATION_TABLE,
            CREATE_PARKING_RESERVATION_TABLE, CREATE_PARKING_TABLE, CREATE_PARKING_GROUP_TABLE, CREATE_ENTRY_GATE_TABLE
        ).forEach { db.execSQL(it) }
    }

    /**
     * Everything stored is a copy of server data, so an upgrade starts from empty tables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // IF EXISTS lets the drop go through for tables that an older schema never had.
        tables().forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    /**
     * Must name the same tables that onCreate creates, because onUpgrade drops and logout clears
     * exactly these.
     */
    private fun tables() = listOf(
        COMPANY_TABLE_NAME, USER_TABLE_NAME, WORKLOG_TABLE_NAME, MESSAGES_HISTORY_TABLE_NAME,
        COLLEAGUE_TABLE_NAME, COMPANY_SITE_TABLE_NAME, VEHICLE_TABLE_NAME, RESERVATION_TABLE_NAME,
        PARKING_RESERVATION_TABLE_NAME, PARKING_TABLE_NAME, PARKING_GROUP_TABLE_NAME, ENTRY_GATE_TABLE_NAME
    )

    /**
     * Binds args to the ? placeholders in order and maps rows in cursor order. use closes the
     * cursor even when read throws, and an empty result gives an empty list.
     */
    private fun <T> query(sql: String, vararg args: String, read: (Cursor) -> T): ArrayList<T> =
        db.rawQuery(sql, args).use { cursor ->
            ArrayList<T>().apply { while (cursor.moveToNext()) add(read(cursor)) }
        }

    /**
     * Commits only when block returns normally. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back every write made in the block, and the exception goes on to the
     * caller.
     */
    private fun <T> transaction(block: SQLiteDatabase.() -> T): T {
        // Takes the connection once, so begin, success and end all act on the same object.
        val db = db
        db.beginTransaction()
        try {
            return db.block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    // user

    /**
     * The stored access token, or "" when nobody is signed in.
     */
    fun getToken(): String = query("SELECT $USER_TOKEN FROM $USER_TABLE_NAME LIMIT 1") { it.getStringBy(USER_TOKEN) }
        .firstOrNull() ?: ""

    /**
     * JvmName is needed because the default JVM getter name would clash with the function
     * getToken().
     */
    val token: String
        @JvmName("tokenValue") get() = getToken()

    /**
     * Builds the user from the first user row, attaching the stored company and every stored work
     * log, and returns null when the user table is empty. The company id falls back to 0 when no
     * company row exists.
     */
    fun getUser(): User? {
        val company = getCompany()
        // Both the company and the work logs are read before the user query, even when no user is
        // stored.
        val workLogs = query("SELECT * FROM $WORKLOG_TABLE_NAME ORDER BY $WORKLOG_CHECK_IN", read = this::readWorkLog)
        // The last login is stored as text and parsed back, giving 0 when it is not numeric. The
        // integer flags count as true only when they hold exactly 1.
        return query("SELECT * FROM $USER_TABLE_NAME LIMIT 1") {
            User(
                it.getLongBy(USER_ID), it.getStringBy(USER_EMAIL), it.getStringBy(USER_FIRST_NAME),
                it.getStringBy(USER_LAST_NAME), it.getStringBy(USER_PROFILE_IMAGE), it.getStringBy(USER_POSITION),
                it.getStringBy(USER_PHONE_NUMBER), company, company?.id ?: 0L, it.getIntBy(USER_ACTIVE) == 1,
                it.getStringBy(USER_LAST_LOGIN).toLongOrNull() ?: 0L, it.getIntBy(USER_COMPLETE_PROFILE) == 1,
                it.getIntBy(USER_HAS_DOOR) == 1, it.nullableLong(USER_ABSENCE_START), it.nullableLong(USER_ABSENCE_END),
                workLogs
            )
        }.firstOrNull()
    }

    val user: User?
        @JvmName("userValue") get() = getUser()

    /**
     * Stores a UserResponse: the user, its company, work logs, vehicles, reservations and parking
     * module state. The token is replaced only with saveToken; otherwise the stored one stays.
     * Returns null on success, the Error itself when an Error is passed, else a database Error.
     */
    fun saveUserData(response: Any, saveToken: Boolean = false): Error? {
        if (response is Error) return response
        return runCatching {
            // Any type other than UserResponse fails this cast inside runCatching and ends up as
            // the database Error below.
            val data = response as UserResponse
            val user = data.user
            // The old token is read before the transaction deletes the user row, so it can be
            // written back into the new row.
            val token = if (saveToken) data.accessToken else getToken()
            transaction {
                // The user table keeps a single row: it is emptied first, and insertOrThrow throws
                // on failure, which rolls back the whole transaction.
                delete(USER_TABLE_NAME, null, null)
                insertOrThrow(USER_TABLE_NAME, null, ContentValues().apply {
                    put(USER_ID, user.id)
                    put(USER_EMAIL, user.email)
                    put(USER_FIRST_NAME, user.firstName)
                    put(USER_LAST_NAME, user.lastName)
                    put(USER_PROFILE_IMAGE, user.filename)
                    put(USER_POSITION, user.position)
                    put(USER_PHONE_NUMBER, user.phoneNumber)
                    put(USER_ACTIVE, user.active)
                    put(USER_TOKEN, token)
                    put(USER_LAST_LOGIN, user.lastLogin.toString())
                    put(USER_COMPLETE_PROFILE, user.completeProfile)
                    put(USER_HAS_DOOR, user.hasDoors)
                    put(USER_ABSENCE_START, user.awayFrom)
                    put(USER_ABSENCE_END, user.awayTo)
                    put(USER_PARKING_STATE, data.parkingModuleStatus)
                })
                // The company is replaced as well; when the user has none, the table is left
                // empty.
                delete(COMPANY_TABLE_NAME, null, null)
                user.company?.let { company ->
                    insertOrThrow(COMPANY_TABLE_NAME, null, ContentValues().apply {
                        put(COMPANY_ID, company.id)
                        put(COMPANY_LOGO, company.logo)
                        put(COMPANY_BACKGROUND, company.background)
                        put(COMPANY_P_COLOR, company.primaryColor)
                        put(COMPANY_S_COLOR, company.secondaryColor)
                        put(COMPANY_CREATED, company.created)
                        put(COMPANY_MODIFIED, company.modified)
                        put(COMPANY_DEFAULT_LANG, company.defaultLanguage)
                        put(COMPANY_WORKLOG_ENABLED, company.worklogEnabled)
                    })
                }
                // Work logs are merged, not replaced. No delete comes before this line and
                // insertWorkLog replaces by worklog_id, so logs stored earlier but missing from
                // this response remain.
                user.workLogs?.forEach { insertWorkLog(it) }
                // Vehicles and reservations are fully replaced, and a null list leaves their table
                // empty.
                delete(VEHICLE_TABLE_NAME, null, null)
                data.vehicles?.forEach { vehicle ->
                    insertOrThrow(VEHICLE_TABLE_NAME, null, ContentValues().apply {
                        put(VEHICLE_ID, vehicle.id)
                        put(VEHICLE_NAME, vehicle.name)
                        put(VEHICLE_LICENSE_PLATE, vehicle.licencePlateNumber)
                        put(VEHICLE_ACTIVE, vehicle.active)
                        put(VEHICLE_USER_ID, vehicle.userId)
                        put(VEHICLE_GUEST_ID, vehicle.guestId)
                    })
                }
                delete(RESERVATION_TABLE_NAME, null, null)
                data.reservations?.forEach { reservation ->
                    insertOrThrow(RESERVATION_TABLE_NAME, null, ContentValues().apply {
                        put(RESERVATION_ID, reservation.reservationId)
                        put(RESERVATION_PLACE, reservation.parkingPlace)
                        put(RESERVATION_DATE, reservation.date)
                    })
                }
            }
        }.fold({ null }) {
            log(TAG, it)
            // Every failure, from a wrong type to a constraint violation, is mapped to the same
            // DB_USER_DATA_SAVE_ERROR.
            ErrorHandler.resolve(ErrorEnum.DB_ERROR, DB_USER_DATA_SAVE_ERROR)
        }
    }

    /**
     * 0 hides the parking module, 1 shows it with reservations, 2 shows it without them.
     */
    val parkingModuleState: Int
        get() = query("SELECT $USER_PARKING_STATE FROM $USER_TABLE_NAME LIMIT 1") { it.getIntBy(USER_PARKING_STATE) }
            .firstOrNull() ?: 0

    /**
     * Clears every table, so nothing of the signed-out user stays on the device.
     */
    fun logout() {
        // All tables are cleared in one transaction, message read marks included, so a failure
        // leaves every table as it was.
        transaction { tables().forEach { delete(it, null, null) } }
    }

    // company

    private fun getCompany(): Company? = query("SELECT * FROM $COMPANY_TABLE_NAME LIMIT 1") {
        // The last argument is not stored and is always false. The worklog flag is true only for a
        // stored 1.
        Company(
            it.getLongBy(COMPANY_ID), it.getStringBy(COMPANY_LOGO), it.nullableString(COMPANY_BACKGROUND),
            it.getStringBy(COMPANY_P_COLOR), it.getStringBy(COMPANY_S_COLOR), it.getLongBy(COMPANY_CREATED),
            it.getLongBy(COMPANY_MODIFIED), it.nullableString(COMPANY_DEFAULT_LANG),
            it.getIntBy(COMPANY_WORKLOG_ENABLED) == 1, false
        )
    }.firstOrNull()

    /**
     * Null when no company row is stored.
     */
    val companyId: Long? get() = getCompany()?.id

    /**
     * The primary then the secondary colour string, "" for each when no company is stored.
     */
    val companyColors: Array<String>
        get() = getCompany().let { arrayOf(it?.primaryColor ?: "", it?.secondaryColor ?: "") }

    val companyLogo: String? get() = getCompany()?.logo

    val companyDefaultLanguage: String? get() = getCompany()?.defaultLanguage

    /**
     * False both when no company is stored and when its flag is not 1.
     */
    val companyWorklogStatus: Boolean get() = getCompany()?.worklogEnabled ?: false

    /**
     * Replaces the stored sites. Returns null on success, else a database Error.
     */
    fun saveCompanySites(sites: ArrayList<CompanySite>?): Error? = runCatching {
        // The delete and the inserts share one transaction, so a duplicate site id makes
        // insertOrThrow throw and the previous sites are restored. A null list simply empties the
        // table.
        transaction {
            delete(COMPANY_SITE_TABLE_NAME, null, null)
            sites?.forEach { site ->
                insertOrThrow(COMPANY_SITE_TABLE_NAME, null, ContentValues().apply {
                    put(COMPANY_SITE_ID, site.id)
                    put(COMPANY_SITE_ADDRESS, site.address)
                    put(COMPANY_SITE_ZIP, site.zip)
                    put(COMPANY_SITE_COUNTRY, site.country)
                    put(COMPANY_SITE_CITY, site.city)
                    put(COMPANY_SITE_COMPANY_ID, site.companyId)
                    put(COMPANY_SITE_NAME, site.name)
                    put(COMPANY_SITE_PUBLIC, site.isPublic)
                    put(COMPANY_SITE_INVITE, site.ableInvite)
                    put(COMPANY_SITE_GATE, site.hasGate)
                    put(COMPANY_SITE_PARKING, site.hasParking)
                })
            }
        }
    }.fold({ null }) {
        log(TAG, it)
        ErrorHandler.resolve(ErrorEnum.DB_ERROR, DB_COMPANY_SITES_ERROR)
    }

    /**
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    fun getCompanySites(): ArrayList<CompanySite> = query("SELECT * FROM $COMPANY_SITE_TABLE_NAME") {
        CompanySite(
            it.getLongBy(COMPANY_SITE_ID), it.nullableString(COMPANY_SITE_ADDRESS), it.nullableString(COMPANY_SITE_ZIP),
            it.nullableString(COMPANY_SITE_COUNTRY), it.nullableString(COMPANY_SITE_CITY), it.getLongBy(COMPANY_SITE_COMPANY_ID),
            it.nullableString(COMPANY_SITE_NAME), it.getIntBy(COMPANY_SITE_PUBLIC) == 1, it.getIntBy(COMPANY_SITE_INVITE) == 1,
            it.getIntBy(COMPANY_SITE_GATE) == 1, it.getIntBy(COMPANY_SITE_PARKING) == 1
        )
    }

    // work logs

    private fun readWorkLog(cursor: Cursor) = WorkLog(
        cursor.getLongBy(WORKLOG_ID), cursor.getIntBy(WORKLOG_STATUS), cursor.nullableLong(WORKLOG_CHECK_IN),
        cursor.nullableLong(WORKLOG_CHECK_OUT), cursor.getIntBy(WORKLOG_IS_MANUAL_CHECK_IN) == 1,
        cursor.getIntBy(WORKLOG_IS_MANUAL_CHECK_OUT) == 1, cursor.getIntBy(WORKLOG_IS_POST_CREATED) == 1
    )

    /**
     * The unique worklog_id column together with CONFLICT_REPLACE turns a repeated id into a
     * replacement of the old row rather than an error. On other SQL errors, insertWithOnConflict
     * returns -1 instead of throwing, so the surrounding transaction still commits.
     */
    private fun SQLiteDatabase.insertWorkLog(workLog: WorkLog) {
        insertWithOnConflict(WORKLOG_TABLE_NAME, null, ContentValues().apply {
            put(WORKLOG_ID, workLog.id)
            put(WORKLOG_STATUS, workLog.statusId)
            put(WORKLOG_CHECK_IN, workLog.checkIn)
            put(WORKLOG_CHECK_OUT, workLog.checkOut)
            put(WORKLOG_IS_MANUAL_CHECK_IN, workLog.isManualCheckIn)
            put(WORKLOG_IS_MANUAL_CHECK_OUT, workLog.isManualCheckOut)
            put(WORKLOG_IS_POST_CREATED, workLog.isPostCreatedWorklog)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Adds the work log, or replaces the stored one with the same id.
     */
    fun saveWorkLog(workLog: WorkLog) {
        // A single insert needs no explicit transaction.
        db.insertWorkLog(workLog)
    }

    fun saveWorkLogs(workLogs: ArrayList<WorkLog>?) {
        // The whole batch is written in one transaction; a null or empty list writes nothing.
        transaction { workLogs?.forEach { insertWorkLog(it) } }
    }

    fun deleteWorkLog(workLogId: Long) {
        // An id that is not stored deletes nothing.
        db.delete(WORKLOG_TABLE_NAME, "$WORKLOG_ID = ?", arrayOf(workLogId.toString()))
    }

    fun deleteWorkLogs() {
        // Only work logs are removed; every other table stays as it is.
        db.delete(WORKLOG_TABLE_NAME, null, null)
    }

    /**
     * The work logs checked in on the given local day, in check-in order. The month is zero-based,
     * as Calendar.MONTH gives it.
     */
    fun getWorkLogFor(year: Int, month: Int, day: Int): ArrayList<WorkLog> {
        // The start is midnight in the default time zone. GregorianCalendar is lenient, so
        // out-of-range fields roll over; for example, month 12, day 1 means month 0 of the next
        // year.
        val start = GregorianCalendar(year, month, day)
        // Adding one calendar day rather than 24 hours keeps the range correct on daylight-saving
        // days that last 23 or 25 hours.
        val end = (start.clone() as GregorianCalendar).apply { add(GregorianCalendar.DAY_OF_MONTH, 1) }
        // The range is half-open [start, end), so a log checked in exactly at the next midnight
        // belongs to the next day. The millisecond strings compare as numbers because the column
        // has INTEGER affinity.
        return query(
            "SELECT * FROM $WORKLOG_TABLE_NAME WHERE $WORKLOG_CHECK_IN >= ? AND $WORKLOG_CHECK_IN < ? ORDER BY $WORKLOG_CHECK_IN",
            start.timeInMillis.toString(), end.timeInMillis.toString(), read = this::readWorkLog
        )
    }

    /**
     * The latest work log by check-in, whether or not it is closed, leaving out breaks that are
     * over (a break's check-out is its planned end until it ends); null when none is stored.
     */
    fun getOngoingWorkLog(): WorkLog? =
        query(
            "SELECT * FROM $WORKLOG_TABLE_NAME WHERE NOT ($WORKLOG_STATUS = ? AND $WORKLOG_CHECK_OUT IS NOT NULL AND $WORKLOG_CHECK_OUT BETWEEN 1 AND ?) ORDER BY $WORKLOG_CHECK_IN DESC LIMIT 1",
            WorkState.ON_BREAK.code.toString(), System.currentTimeMillis().toString(), read = this::readWorkLog
        ).firstOrNull()

    /**
     * JvmName avoids a clash with the function getOngoingWorkLog().
     */
    val ongoingWorkLog: WorkLog?
        @JvmName("ongoingWorkLogValue") get() = getOngoingWorkLog()

    // messages

    /**
     * Marks this version of the message read; a later modification makes it unread again.
     */
    fun setMessageRead(id: Long, modified: Long) {
        // message_id is unique, so CONFLICT_REPLACE keeps one row per message, holding the last
        // modified stamp that was marked.
        db.insertWithOnConflict(MESSAGES_HISTORY_TABLE_NAME, null, ContentValues().apply {
            put(MESSAGE_ID, id)
            put(MESSAGE_MODIFIED, modified)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Read means a row exists for the id with a stored stamp at or above modified. For example,
     * with 500 stored, asking with 500 gives true, but asking with 600 gives false until
     * setMessageRead(id, 600) is called.
     */
    fun isMessageRead(id: Long, modified: Long): Boolean = query(
        "SELECT $MESSAGE_ID FROM $MESSAGES_HISTORY_TABLE_NAME WHERE $MESSAGE_ID = ? AND $MESSAGE_MODIFIED >= ?",
        id.toString(), modified.toString()
    ) { true }.isNotEmpty()

    // colleagues

    /**
     * Replaces the stored colleagues. Returns null on success, else a database Error.
     */
    fun saveColleagues(colleagues: ArrayList<Colleague>?): Error? = runCatching {
        // The colleagues are replaced in one transaction, so a duplicate colleague id restores the
        // previous list. A null list empties the table.
        transaction {
            delete(COLLEAGUE_TABLE_NAME, null, null)
            colleagues?.forEach { colleague ->
                insertOrThrow(COLLEAGUE_TABLE_NAME, null, ContentValues().apply {
                    put(COLLEAGUE_ID, colleague.id)
                    put(COLLEAGUE_FIRST_NAME, colleague.firstName)
                    put(COLLEAGUE_LAST_NAME, colleague.lastName)
                    put(COLLEAGUE_POSITION, colleague.position)
                    put(COLLEAGUE_ACTIVE, colleague.status)
                    put(COLLEAGUE_EMAIL, colleague.email)
                    put(COLLEAGUE_PHONE_NUMBER, colleague.phoneNumber)
                    put(COLLEAGUE_BREAK_END, colleague.breakEnds)
                    put(COLLEAGUE_AWAY_TO, colleague.awayTo)
                    put(COLLEAGUE_PROFILE_IMAGE, colleague.filename)
                })
            }
        }
    }.fold({ null }) {
        log(TAG, it)
        ErrorHandler.resolve(ErrorEnum.DB_ERROR, DB_COLLEAGUE_DATA_SAVE_ERROR)
    }

    /**
     * The stored colleagues in name order, each with its work state code as status.
     */
    val colleagues: ArrayList<Colleague>
        get() = query("SELECT * FROM $COLLEAGUE_TABLE_NAME ORDER BY $COLLEAGUE_LAST_NAME, $COLLEAGUE_FIRST_NAME") {
            // The sort uses SQLite's default binary collation, so it is case-sensitive and rows
            // with a null last name come first.
            Colleague(
                it.getLongBy(COLLEAGUE_ID), it.nullableString(COLLEAGUE_FIRST_NAME), it.nullableString(COLLEAGUE_LAST_NAME),
                it.nullableString(COLLEAGUE_POSITION), it.getIntBy(COLLEAGUE_ACTIVE), it.nullableString(COLLEAGUE_EMAIL),
                it.nullableString(COLLEAGUE_PHONE_NUMBER), it.nullableString(COLLEAGUE_PROFILE_IMAGE), false,
                it.nullableLong(COLLEAGUE_BREAK_END), it.nullableLong(COLLEAGUE_AWAY_TO)
            )
        }

    /**
     * The work state code of the colleague, 0 when the colleague is not stored.
     */
    fun getColleagueState(id: Long): Int =
        query("SELECT $COLLEAGUE_ACTIVE FROM $COLLEAGUE_TABLE_NAME WHERE $COLLEAGUE_ID = ?", id.toString()) {
            // The first matching row is used; there can be at most one, since colleagues_id is
            // unique.
            it.getIntBy(COLLEAGUE_ACTIVE)
        }.firstOrNull() ?: 0

    fun updateColleagueState(status: Int, id: Long) {
        // Only the state code of the row with that id changes; an unknown id updates nothing and
        // adds no row.
        db.update(COLLEAGUE_TABLE_NAME, ContentValues().apply { put(COLLEAGUE_ACTIVE, status) }, "$COLLEAGUE_ID = ?", arrayOf(id.toString()))
    }

    // vehicles and parking

    fun getVehicles(): ArrayList<Vehicle> = query("SELECT * FROM $VEHICLE_TABLE_NAME") {
        // A guest id stays null when it is stored as NULL. The rows come in no set order.
        Vehicle(
            it.getLongBy(VEHICLE_ID), it.getStringBy(VEHICLE_NAME), it.getStringBy(VEHICLE_LICENSE_PLATE),
            it.getIntBy(VEHICLE_ACTIVE) == 1, it.getLongBy(VEHICLE_USER_ID), it.nullableLong(VEHICLE_GUEST_ID)
        )
    }

    /**
     * The user's parking reservations by date; dates are in seconds.
     */
    fun getReservations(): ArrayList<Reservation> =
        query("SELECT * FROM $RESERVATION_TABLE_NAME ORDER BY $RESERVATION_DATE") {
            // No date filter is applied, so past reservations are returned as well.
            Reservation(it.getLongBy(RESERVATION_ID), it.getStringBy(RESERVATION_PLACE), it.getLongBy(RESERVATION_DATE))
        }

    /**
     * JvmName avoids a clash with the function getReservations().
     */
    val reservations: ArrayList<Reservation>
        @JvmName("reservationsValue") get() = getReservations()

    /**
     * Returns null both for a NULL value and for a column missing from the result (index -1), so a
     * NULL stays distinguishable from 0.
     */
    private fun Cursor.nullableLong(name: String): Long? =
        getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getLong(it) }

    /**
     * The same rule applies to text: a NULL value or a missing column gives null.
     */
    private fun Cursor.nullableString(name: String): String? =
        getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getString(it) }
}
