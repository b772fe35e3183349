/*
 * Calls Dao and SocketHelper directly, with no screens, and checks what lands in DbHandler. Before
 * each test the server is reset, so every test starts from the same seeded data. Socket results
 * arrive asynchronously, so await polls a condition instead of asserting at once. Tests that need
 * the local user first store a login response through saveUserData.
 */
package hu.peltafen.tablogworker.model

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.SERVER_INVALID_CREDENTIALS
import hu.peltafen.tablogworker.model.socket.SocketHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's jobs that go through its server, against the stand-in that `mvn test` starts
 * (stubs/backend, seeded from stubs/backend/seed.json).
 */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {

    @Before
    fun resetServer() {
        // POSTs an empty body to the admin reset endpoint, and fails the test at once if the reset
        // does not succeed.
        val reset = Request.Builder().url("https://backend.example/admin/reset").post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(reset).execute().use { assertTrue(it.isSuccessful) }
    }

    /**
     * Logs in as the seeded user. The default password is the right one, and the result is a
     * UserResponse on success or an Error on failure.
     */
    private fun login(password: String = "Anna1234!") =
        Dao.login(hashMapOf("email" to "anna.kovacs@example.com", "password" to password))

    /**
     * Polls every 50 ms for up to 10 s, then throws an AssertionError naming what it waited for.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    @Test
    fun loginWithTheRightPasswordStoresTheUserAndToken() {
        val response = login() as UserResponse

        // saveUserData must return null for a valid response.
        assertNull(DbHandler.get().saveUserData(response, true))
        assertEquals(response.accessToken, DbHandler.get().token)
        assertEquals("anna.kovacs@example.com", DbHandler.get().user!!.email)
        assertEquals("#1E6FD9", DbHandler.get().companyColors[0])
    }

    @Test
    fun loginWithAWrongPasswordGivesInvalidCredentials() {
        // A wrong password comes back as an Error with the server's invalid-credentials code, not
        // as an exception.
        assertEquals(SERVER_INVALID_CREDENTIALS, (login("wrong") as Error).code)
    }

    @Test
    fun checkInAndOutOverTheSocketLandInTheWorkLog() {
        // The device is online: SocketHelper sends nothing without a network that reaches the internet.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, which SocketHelper needs before it
        // sends anything.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        DbHandler.get().saveUserData(login(), true)
        SocketHelper.connect(DbHandler.get().token)
        // The finally block disconnects even when a wait times out, so no socket stays open into
        // later tests.
        try {
            await("the connection") { SocketHelper.isConnected() }

            SocketHelper.checkInWorkerManual()
            await("the check-in") { DbHandler.get().ongoingWorkLog?.checkIn != null }
            val checkIn = DbHandler.get().ongoingWorkLog!!
            assertEquals(WorkState.CHECKED_IN_MANUALLY.code, checkIn.statusId)
            assertNull(checkIn.checkOut)

            SocketHelper.checkOutWorkerManual()
            await("the check-out") { DbHandler.get().ongoingWorkLog?.checkOut != null }
            // The check-out must close the same work log the check-in opened, not start a new one.
            assertEquals(checkIn.id, DbHandler.get().ongoingWorkLog!!.id)
        } finally {
            SocketHelper.disconnect()
        }
    }

    @Test
    fun aCreatedMeetingComesBackForItsDate() {
        val user = (login() as UserResponse).also { DbHandler.get().saveUserData(it, true) }.user
        // The date is three days ahead (3 × 86 400 000 ms). The end is one hour later (3 600 000
        // ms).
        val date = System.currentTimeMillis() + 3 * 86_400_000L
        val guest = InviteGuest(0, "Peter", "Client", "peter@client.example", "Client Ltd.", "EN")
        val data = hashMapOf<String, Any>(
            "title" to "Design review", "companyId" to user.companyId, "date" to date, "end" to date + 3_600_000L,
            "host" to user.id, "addressId" to 1L, "message" to "Screens of the next release", "colleagues" to listOf(4L),
            "invitees" to arrayListOf(guest)
        )

        val created = (Dao.createMeeting(data) as InviteResponse).meeting
        val listed = (Dao.meetings(date) as MeetingsResponse).meetings

        // The listing for that date must hold only the created meeting, with the title and guest
        // as sent.
        assertEquals(listOf(created.id), listed.map { it.id })
        assertEquals("Design review", listed[0].title)
        assertEquals(listOf("Peter"), listed[0].guests.map { it.firstName })
    }
}
