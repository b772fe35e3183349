/*
 * Checks that DbHandler stores a login response (user, company, vehicles, reservations, token) and
 * company sites, and reads them back. It covers work logs by day, the ongoing log, and per-version
 * message read flags. The store helper must run before the reads, and logout must clear every kind
 * of stored data, including read flags.
 */
package hu.peltafen.tablogworker.model.db

import hu.peltafen.tablogworker.model.data.Company
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.Vehicle
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.data.response.UserResponse
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbHandlerTest {

    /**
     * Month index 2 is the third month, because Calendar counts months from 0 in the local time
     * zone; getWorkLogFor below takes the same zero-based index.
     */
    private fun at(day: Int, hour: Int) = GregorianCalendar(2024, 2, day, hour, 0).timeInMillis

    private val yesterday = WorkLog(1, 1, at(14, 8), at(14, 16), false, false, false)
    private val morning = WorkLog(2, 1, at(15, 8), at(15, 12), false, false, false)
    /**
     * Its end time is null, which is what makes getOngoingWorkLog return it.
     */
    private val breakLog = WorkLog(3, 4, at(15, 12), null, false, false, false)
    private val company = Company(7, "logo.png", null, "#112233", "#445566", 1, 2, "hu", true, false)
    private val site = CompanySite(3, "Main street 1", "1000", "HU", "Budapest", 7, "HQ", false, true, true, false)
    private val user = User(
        42, "anna@example.com", "Anna", "Kiss", "anna.jpg", "Engineer", "+3610", company, 7, true,
        5, true, false, null, null, arrayListOf(yesterday, morning, breakLog)
    )
    private val response = UserResponse(
        user, arrayListOf(Vehicle(9, "Car", "ABC-123", true, 42, null)), arrayListOf(Reservation(11, "P5", 1710460800)),
        1, "token-1"
    )

    private fun store(db: DbHandler) {
        // Each save returns null when it succeeds, so a non-null return fails the test at the step
        // that broke.
        assertNull(db.saveUserData(response, true))
        assertNull(db.saveCompanySites(arrayListOf(site)))
    }

    @Test
    fun storesUserWithCompanySitesAndWorkLogsAndReadsThemBackByDay() {
        val db = DbHandler.get()
        store(db)

        assertEquals(user, db.getUser())
        // A newly constructed DbHandler reads the same token, so the token lives in storage shared
        // between instances, not only in the one from get().
        assertEquals("token-1", DbHandler().getToken())
        assertEquals(7L, db.companyId)
        assertEquals(listOf("#112233", "#445566"), db.companyColors.toList())
        assertEquals(listOf(site), db.getCompanySites())
        // Only logs that start on day 15 come back, in the order they were saved. The log from day
        // 14 is left out even though it shares the user.
        assertEquals(listOf(morning, breakLog), db.getWorkLogFor(2024, 2, 15))
        assertEquals(breakLog, db.ongoingWorkLog)
        assertEquals(1, db.parkingModuleState)

        // A save without saveToken, as after a profile edit, keeps the stored token.
        assertNull(db.saveUserData(UserResponse(user, arrayListOf(), arrayListOf(), 1, "other"), false))
        // The passed token "other" is ignored when saveToken is false.
        assertEquals("token-1", db.token)
    }

    @Test
    fun keepsTheReadStateOfEachMessageVersion() {
        val db = DbHandler.get()
        db.setMessageRead(5, 100)

        // Read state is keyed by both id and version: a new version of message 5, or the same
        // version number on message 6, still counts as unread.
        assertTrue(db.isMessageRead(5, 100))
        assertFalse(db.isMessageRead(5, 200))
        assertFalse(db.isMessageRead(6, 100))
    }

    @Test
    fun logoutClearsEverythingStored() {
        val db = DbHandler.get()
        store(db)
        db.setMessageRead(5, 100)

        // Logout must wipe the user, the token (read back as an empty string, not null), the
        // sites, the work logs and the message read flags.
        db.logout()

        assertNull(db.user)
        assertEquals("", db.getToken())
        assertTrue(db.getCompanySites().isEmpty())
        assertTrue(db.getWorkLogFor(2024, 2, 15).isEmpty())
        assertNull(db.getOngoingWorkLog())
        assertFalse(db.isMessageRead(5, 100))
    }
}
