/*
 * Covers the main screen's jobs in Robolectric: dashboard, check-in and check-out, breaks,
 * absence, QR and NFC door check-ins, the session notification, session expiry and the parking
 * module. Each test first calls main, which logs in to MainActivity and waits for the socket and
 * the end of the cool-down; it then taps buttons, feeds barcode detections or launches intents,
 * and waits with state and dialogShows. Those helpers return the run, so steps chain. Server
 * changes go through admin, and server-side results such as door openings are read back from
 * adminState.
 */
package hu.peltafen.tablogworker

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.graphics.drawable.BitmapDrawable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import hu.peltafen.tablogworker.AppRun.Companion.admin
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.enums.WorkState
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.nfc.NfcCatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.GregorianCalendar

/**
 * The main screen's jobs, from the launcher against the stand-in for the app's server
 * (stubs/backend, seeded from stubs/backend/seed.json).
 */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    /**
     * A new instance, and with it a new AppRun, is created for each test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val run = AppRun()

    /**
     * Everything after the key, so the tests match only its start.
     */
    private fun doorOpenings() = AppRun.adminState().substringAfter("\"doorOpenings\":")

    /**
     * JUnit only takes rules from public members, so the annotation goes on the getter.
     */
    @get:Rule
    val fresh = AppRun.Fresh()

    /**
     * Anna opens the app from its launcher and logs in, cancels the calendar setup, and Main's
     * socket connects.
     */
    private fun AppRun.main(): MainActivity {
        val main = loginToMain()
        // Also waits out the cool-down, during which Main holds its buttons off.
        until("the connection") { SocketHelper.isConnected() && main.viewModel.coolDownVisibility.get() == View.GONE }
        return main
    }

    /**
     * The label built from the state names what was awaited.
     */
    private fun AppRun.state(main: MainActivity, state: WorkState) = until("$state") { main.viewModel.getWorkState() == state }

    private fun AppRun.dialogShows(text: String) = until("a dialog with $text") { dialog != null && texts().contains(text) }

    /**
     * Looks up the view in the current dialog; it throws if no dialog is open.
     */
    private fun AppRun.tap(id: Int) = dialog!!.findViewById<View>(id).performClick()

    private fun AppRun.checkIn(main: MainActivity) {
        // The work-start button with no QR code or door gives the manual check-in.
        main.binding.workLogWorkStartBackground.performClick()
        state(main, WorkState.CHECKED_IN_MANUALLY).dialogShows("Sikeres érkezés!")
    }

    @Test
    fun theDashboardShowsTheUserCompanyMessagesMeetingsAndNetworkState() {
        val main = run.main()

        assertTrue(run.texts().containsAll(listOf("Szia, Anna!", "Most nem dolgozol.", "Welcome to the new office", "Ma nincs találkozód.")))
        // The profile photo and the company logo, downloaded at the login, are shown.
        assertTrue(File(app.filesDir, "anna.png").exists() && File(app.filesDir, "company-1.png").exists())
        assertTrue(main.binding.profileImage.drawable is BitmapDrawable && main.binding.companyLogo.drawable is BitmapDrawable)
        // A message that comes after the login is marked unread; the older ones are not.
        admin("message", """{"title":"Lunch","content":"<p>Pizza</p>","text":"Pizza"}""")
        run.until("the new message") { run.texts().contains("Lunch") }
        // Finds the single pager page with the title; single throws if none or more than one
        // matches.
        fun marker(title: String) = (0 until main.binding.messagesPager.childCount).map { main.binding.messagesPager.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.message_title).text == title }.findViewById<View>(R.id.new_message_marker).visibility
        // The message created after login is marked unread, while the seeded one is not.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(marker("Lunch"), marker("Welcome to the new office")))
        // A meeting of today that Anna hosts comes in by the socket's update.
        val user = DbHandler.get().user!!
        // A meeting from now to 600_000 ms (ten minutes) later, hosted by the signed-in user, with
        // colleague 4.
        Dao.createMeeting(hashMapOf("title" to "Stand-up", "companyId" to user.companyId, "date" to System.currentTimeMillis(),
            "end" to System.currentTimeMillis() + 600_000L, "host" to user.id, "addressId" to 1L, "message" to "Daily",
            "colleagues" to listOf(4L), "invitees" to arrayListOf<Any>()))
        run.until("today's meeting") { run.texts().contains("Stand-up") }
        // The network banner follows the socket.
        SocketHelper.disconnect()
        run.until("the banner") { run.texts().contains("Nincs internetkapcsolat") }
        // While disconnected, the cool-down view shows as well as the banner.
        assertEquals(View.VISIBLE, main.viewModel.coolDownVisibility.get())
        SocketHelper.connect(DbHandler.get().token!!)
        run.until("the banner to go") { main.viewModel.networkStateVisibility.get() == View.GONE }
    }

    @Test
    fun checkInThenCheckOutStoresTheDayAndShowsItsSum() {
        val main = run.main()
        assertEquals(WorkState.CHECKED_OUT, main.viewModel.getWorkState())

        run.checkIn(main)
        assertTrue(run.texts().contains("Otthonról dolgozol."))
        // The running timer shows a plain seconds count.
        run.until("the running timer") { run.texts().any { Regex("\\d+ mp").matches(it) } }
        // An earlier entry of the day, 90 minutes, as the work log screen stores it.
        val day = GregorianCalendar().apply { set(11, 0); set(12, 0); set(13, 0); set(14, 0) }.timeInMillis
        // A closed entry from midnight to 01:30; the check-out dialog then sums the day to 01:30,
        // as the running check-in adds only seconds.
        DbHandler.get().saveWorkLog(WorkLog(1, WorkState.CHECKED_IN.code, day, day + 90 * 60_000L, false, false, false))
        main.binding.workLogWorkStopBackground.performClick()
        run.dialogShows("01:30").tap(R.id.close_action_background)

        run.state(main, WorkState.CLOSED).dialogShows("Sikeres távozás!")
        val stored = DbHandler.get().ongoingWorkLog!!
        // The stored entry keeps the manual check-in status after closing.
        assertEquals(WorkState.CHECKED_IN_MANUALLY.code, stored.statusId)
        // The check-out time is never before the check-in.
        assertTrue(stored.checkOut!! >= stored.checkIn!!)
        // The cool-down after a check-out holds the buttons off for a while.
        assertEquals(View.VISIBLE, main.viewModel.coolDownVisibility.get())
        run.until("the cool-down's end") { main.viewModel.coolDownVisibility.get() == View.GONE && !main.viewModel.checkCoolDown }
    }

    @Test
    fun aCheckOutThatTheServerRefusesShowsItsError() {
        val main = run.main()
        // The screen still holds a check-in that the server has closed meanwhile.
        DbHandler.get().saveWorkLog(WorkLog(1, WorkState.CHECKED_IN_MANUALLY.code, System.currentTimeMillis() - 60_000L, null, true, false, false))
        run.state(main, WorkState.CHECKED_IN_MANUALLY)

        main.binding.workLogWorkStopBackground.performClick()
        // The one-minute entry shows as 00:01 in the check-out dialog.
        run.dialogShows("00:01").tap(R.id.close_action_background)

        run.dialogShows("A beolvasott kód nem található.")
        // After the refusal, the check-out button comes back.
        run.until("the buttons back") { main.viewModel.checkOutVisibility.get() == View.VISIBLE }
    }

    @Test
    fun aBreakStartsWithTheChosenDurationAndEnds() {
        val main = run.main()
        run.checkIn(main)

        main.binding.workLogBreakStartBackground.performClick()
        run.dialogShows("Szünet kezdése")
        // Picks the ten-minute break; the label then reads 9 minutes left.
        run.tap(R.id.break_10_minutes)
        run.tap(R.id.start_action)
        run.state(main, WorkState.ON_BREAK).until("the time left") { run.texts().contains("9 perc") }
        assertTrue(run.texts().contains("Szüneten vagy."))

        main.binding.workLogBreakStopBackground.performClick()
        run.state(main, WorkState.CHECKED_IN_MANUALLY)
    }

    @Test
    fun anAbsenceIsClearedFromMain() {
        val now = System.currentTimeMillis()
        // An absence from 24 hours before now (86_400_000 ms) to 24 hours after, so Main opens in
        // ABSENCE.
        admin("user", """{"id":1,"awayFrom":${now - 86_400_000L},"awayTo":${now + 86_400_000L}}""")
        val main = run.main()
        run.state(main, WorkState.ABSENCE)
        assertTrue(run.texts().contains("Távol vagy"))

        main.binding.workLogWorkAwayBackground.performClick()

        run.state(main, WorkState.CHECKED_OUT)
        // Clearing the absence also clears awayFrom on the stored user.
        assertNull(DbHandler.get().user!!.awayFrom)
    }

    private fun MainActivity.detect(code: String) {
        // Reads the private processor field by reflection, so a detection can be fed in without a
        // camera.
        val processor = MainActivity::class.java.getDeclaredField("processor").apply { isAccessible = true }.get(this)
        // The cast is unchecked because of generic erasure.
        @Suppress("UNCHECKED_CAST")
        (processor as Detector.Processor<Barcode>).receiveDetections(
            Detector.Detections(SparseArray<Barcode>().apply { put(0, Barcode().apply { displayValue = code; rawValue = code }) }, Frame.Metadata(), true))
    }

    @Test
    fun aQrCodeOfTheAppChecksInAndAnyOtherIsIgnored() {
        val main = run.main()

        // A code under the app's QR host checks in at the office.
        main.detect("https://qr.example/HQ-ENTRANCE-7F3A")
        run.state(main, WorkState.CHECKED_IN).dialogShows("Sikeres érkezés!")
        assertTrue(run.texts().contains("Az irodában dolgozol."))

        run.settle(1000)
        // Same path on another host: the state and the open entry stay unchanged.
        main.detect("https://elsewhere.example/HQ-ENTRANCE-7F3A")
        run.settle(1500)
        assertEquals(WorkState.CHECKED_IN, main.viewModel.getWorkState())
        assertNull(DbHandler.get().ongoingWorkLog!!.checkOut)
    }

    /**
     * Builds the intent that NFC dispatch delivers for a URI tag: the URI as data plus one NDEF
     * message holding a URI record.
     */
    private fun doorTag(door: String) = Uri.parse("https://qr.example/door/$door").let { uri ->
        Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, uri).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createUri(uri))))
    }

    @Test
    fun theEntranceDoorChecksInAndTheExitDoorChecksOut() {
        run.main()
        // Counts the dialogs shown so far to check below that only one more appears.
        val shown = ShadowDialog.getShownDialogs().size

        run.launch(doorTag("DOOR-HQ-MAIN"))
        // The tag's activity hands the door on to a Main of its own.
        val main = run.dialogShows("Az ajtó kinyílt.").current as MainActivity
        // Settling gives a second dialog time to appear, if one were to come.
        run.state(main, WorkState.CHECKED_IN).settle(2500)
        assertEquals("the door's dialog takes the check-in's place", shown + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(run.texts().contains("Az irodában dolgozol."))

        run.launch(doorTag("DOOR-HQ-EXIT"))
        run.dialogShows("Az ajtó kinyílt, a távozásodat rögzítettük.").state(run.current as MainActivity, WorkState.CLOSED)
        // Both openings are stored in order: door 1, then door 2, each for user 1.
        assertTrue(doorOpenings().matches(Regex("""\[\{"doorId":1,"userId":1,.*\},\{"doorId":2,"userId":1,.*""")))
        assertTrue(DbHandler.get().ongoingWorkLog!!.checkOut != null)
    }

    @Test
    fun aDoorIsRefusedToAUserWorkingFromHome() {
        // A manual check-in counts as working from home.
        run.checkIn(run.main())

        run.launch(doorTag("DOOR-HQ-MAIN"))

        run.dialogShows(app.getString(R.string.error_5003_2))
        // The refused door records no opening.
        assertTrue(doorOpenings().startsWith("[]"))
        assertEquals(WorkState.CHECKED_IN_MANUALLY, (run.current as MainActivity).viewModel.getWorkState())
    }

    @Test
    fun aDoorTagDoesNothingForAUserWithoutDoors() {
        // The user gets no doors, so the tag is ignored.
        admin("user", """{"id":1,"hasDoors":false}""")
        val main = run.main()

        run.launch(doorTag("DOOR-HQ-MAIN")).settle(1500)

        // No new Main was started; the same instance stays current.
        assertTrue(run.current === main)
        assertTrue(doorOpenings().startsWith("[]"))
    }

    @Test
    fun theSessionNotificationShowsWhileCheckedInAndItsActionChecksOut() {
        val main = run.main()
        val notifications = app.getSystemService(NotificationManager::class.java)

        run.checkIn(main)
        // The session notification is posted under id 101 while checked in.
        val session = run.until("the session notification") { shadowOf(notifications).getNotification(101) != null }
            .let { shadowOf(notifications).getNotification(101) }
        val checkOut = session.actions.single { it.title == "Kijelentkezés" }

        // Launches the action's saved intent, as tapping it would.
        run.launch(shadowOf(checkOut.actionIntent).savedIntent)

        // The action opens a new Main, which carries out the check-out.
        val second = run.current as MainActivity
        run.state(second, WorkState.CLOSED).until("the notification to go") { shadowOf(notifications).getNotification(101) == null }
        assertTrue(DbHandler.get().ongoingWorkLog!!.checkOut != null)
    }

    /** The expired session's dialog, tapped, leads to Login with the local data cleared. */
    private fun AppRun.logsOutThroughTheExpiryDialog() {
        // Settling lets the pending refresh finish before the dialog's container is tapped.
        dialogShows("A munkameneted lejárt. Kérjük, jelentkezz be újra.").settle(1000).tap(R.id.container)
        reach<LoginActivity>()
        assertNull(DbHandler.get().user)
        // The token is cleared to an empty string, not to null.
        assertEquals("", DbHandler.get().token)
    }

    @Test
    fun anExpiredTokenOnRefreshLogsOutToTheSplash() {
        run.main()

        admin("expire-sessions", """{"id":1}""")
        // The user's data changes: the app refreshes it with its token, which has expired.
        admin("user", """{"id":1,"position":"Lead"}""")

        // She reads the dialog (the refresh ends meanwhile), then taps it.
        run.logsOutThroughTheExpiryDialog()
    }

    @Test
    fun anExpiredSessionMetOnTheSocketLogsOut() {
        val main = run.main()
        admin("expire-sessions", """{"id":1}""")

        // The expired session is met when the check-in goes over the socket.
        main.binding.workLogWorkStartBackground.performClick()

        run.logsOutThroughTheExpiryDialog()
    }

    @Test
    fun anInactiveUserIsLoggedOutWhenTheSocketRefusesThem() {
        val main = run.main()
        admin("user", """{"id":1,"active":false}""")

        main.binding.workLogWorkStartBackground.performClick()

        run.dialogShows(app.getString(R.string.error_1103)).settle(1000).tap(R.id.container)
        run.reach<LoginActivity>()
        assertNull(DbHandler.get().user)
        // Besides clearing the user, the logout disconnects the socket.
        assertFalse(SocketHelper.isConnected())
    }

    @Test
    fun theParkingModuleFollowsItsState() {
        val main = run.main()
        val vm = main.viewModel
        // The module, reserve and cancel visibilities, in that order.
        fun shown() = listOf(vm.parkingModuleVisibility.get(), vm.parkingReservationVisibility.get(), vm.parkingCancelReservationVisibility.get())

        // With no reservation, the module and the reserve button show but cancel does not.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), shown())
        assertTrue(run.texts().contains("Nincs parkolóhely-foglalásod."))

        admin("company", """{"parkingModuleStatus":2}""")
        // Parking module status 2 keeps the module shown without its buttons.
        run.until("the module without buttons") { shown() == listOf(View.VISIBLE, View.GONE, View.GONE) }

        admin("company", """{"parkingModuleStatus":0}""")
        // Status 0 hides the whole module.
        run.until("the module hidden") { shown() == listOf(View.GONE, View.GONE, View.GONE) }
    }
}
