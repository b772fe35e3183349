/*
 * Robolectric tests that drive the app through AppRun from a signed-in start. They check what the
 * app leaves behind: calendar choices in PreferenceHelper, events in the device's calendar
 * provider, the emergency screen and its media player, and the user refresh shown on Main.
 * Calendar permissions are granted before each test. signedIn stores a logged-in user before the
 * run exists, and calendar and event write straight into the provider. tap, click and awaitUi wait
 * either by stepping the app or by idling the main looper, so a test fails with a timeout message
 * instead of hanging.
 */
package hu.peltafen.tablogworker

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import hu.peltafen.tablogworker.AppRun.Companion.admin
import hu.peltafen.tablogworker.model.calendar.CalendarHandler
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.MeetingCalendar
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.emergency.EmergencyActivity
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.meetings.MeetingViewModel
import hu.peltafen.tablogworker.view.profile.ProfileActivity
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.Calendar

/**
 * Calendar setup and selection, meetings in the device calendar (its provider is a stand-in,
 * stubs/calendar), the tutorial, the emergency alarm and the user refresh worker, from the app's
 * start against the stand-in for its server.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarEmergencyWorkTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Before each test the rule resets the backend's data and clears PreferenceHelper; afterwards
     * it ends the run with closeLast, so no activity, queued work or socket carries into the next
     * test.
     */
    @get:Rule
    val fresh = AppRun.Fresh()

    @Before
    fun grantCalendars() {
        // Read and write are both granted so the calendar screens and CalendarHandler can list
        // calendars and insert, update and delete events.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    /**
     * A signed-in device: the splash refreshes the stored user and opens Main.
     */
    private fun signedIn(): AppRun {
        // Logs in against the server through Dao and stores the user before the app starts, so its
        // start finds a stored user.
        DbHandler.get().saveUserData(Dao.login(hashMapOf("email" to "anna.kovacs@example.com", "password" to "Anna1234!")) as UserResponse, true)
        // The app itself starts only when the test calls open().
        return AppRun()
    }

    /**
     * Inserts a calendar row into the device's calendar provider and returns its id, parsed from
     * the inserted URI.
     */
    private fun calendar(name: String, primary: Boolean = false): Long = ContentUris.parseId(app.contentResolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
        put(Calendars.ACCOUNT_NAME, "anna.kovacs@example.com")
        put(Calendars.CALENDAR_DISPLAY_NAME, name)
        put(Calendars.IS_PRIMARY, if (primary) 1 else 0)
    })!!)

    /**
     * Each event lasts one hour: DTEND is DTSTART plus 3,600,000 ms.
     */
    private fun event(calendar: Long, title: String, start: Long) = app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
        put(Events.CALENDAR_ID, calendar); put(Events.TITLE, title); put(Events.DTSTART, start); put(Events.DTEND, start + 3_600_000)
    })

    /**
     * Depth-first search for a shown TextView whose text matches exactly; hidden subtrees are
     * skipped, and the first match in child order is returned.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Taps the row or button that shows [text].
     */
    private fun AppRun.tap(text: String) {
        until("\"$text\"") { find(it.window.decorView, text) != null }
        // Searched again on the current activity because until only proves that a match exists and
        // does not keep the view it found.
        var view = find(current.window.decorView, text)!!
        // Climbs from the label to the nearest ancestor that has a click listener, such as a list
        // row whose text is a plain TextView, so the text must sit inside a clickable view.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // One step after the click lets the app open the activities it started and close the ones
        // it finished.
        step()
    }

    private fun AppRun.click(id: Int) {
        // Waits until the view exists and is shown on the activity on top before clicking it.
        until("view $id") { it.findViewById<View>(id)?.isShown == true }
        current.findViewById<View>(id).performClick()
        step()
    }

    /**
     * Runs the main looper (where the app's callbacks arrive) until [done] holds.
     */
    private fun awaitUi(what: String, done: () -> Boolean) {
        // Ten seconds of real time. Unlike until, this never calls step, so activities started
        // meanwhile are not opened.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun mainsOnboardingStoresTheCalendarsToReadAndTheOneToWriteTo() {
        val run = signedIn()
        val work = calendar("Munka", primary = true)
        val home = calendar("Otthon")
        // Longer than the 20 s default because the start goes through the splash screen's user
        // refresh.
        run.open().reach<CalendarSetupActivity>(30_000)

        // In the setup screen this taps Otthon, the calendar that is expected to end up as the
        // only one to read.
        run.tap("Otthon")
        run.click(R.id.calendar_setup_done_label)
        run.reach<CalendarSelectActivity>()
        // The list fills after the screen opens, so the test waits for the rows before checking
        // the write target.
        run.until("the calendars") { find(it.window.decorView, "Munka") != null }
        // With none chosen yet, the primary calendar is the one written to.
        assertEquals(work, PreferenceHelper.selectedCalendar)
        // In the select screen this taps Otthon, which moves the write target away from the
        // primary calendar.
        run.tap("Otthon")
        run.click(R.id.calendar_select_done_label)

        run.reach<MainActivity>()
        // The read set holds calendar ids as strings, while the write target is a Long id.
        assertEquals(setOf("$home"), PreferenceHelper.selectedCalendars)
        assertEquals(home, PreferenceHelper.selectedCalendar)
        assertTrue(PreferenceHelper.calendarSetupDone && PreferenceHelper.calendarSelectDone)
    }

    @Test
    fun cancellingTheCalendarSetupOfTheProfileKeepsTheCalendarsChosenBefore() {
        // Both flags are set before the run, so the start goes straight to Main and skips the
        // onboarding screens.
        PreferenceHelper.calendarSetupDone = true
        PreferenceHelper.calendarSelectDone = true
        val run = signedIn()
        val work = calendar("Munka", primary = true)
        // The earlier choice that cancelling the setup must restore.
        PreferenceHelper.selectedCalendars = hashSetOf("$work")
        run.open().reach<MainActivity>(30_000)
        run.click(R.id.user_image)
        run.reach<ProfileActivity>()
        run.click(R.id.connect_calendar_action)
        run.reach<CalendarSetupActivity>()

        // Tapping the only chosen calendar deselects it, and the change is written at once,
        // leaving an empty set until cancel.
        run.tap("Munka")
        assertEquals(emptySet<String>(), PreferenceHelper.selectedCalendars)
        run.click(R.id.calendar_setup_cancel_label)

        run.reach<ProfileActivity>()
        // Cancel puts back the set held before the setup screen opened.
        assertEquals(setOf("$work"), PreferenceHelper.selectedCalendars)
    }

    @Test
    fun anInviteSavedToMyCalendarLandsInTheChosenCalendarWhereItIsUpdatedAndDeleted() {
        PreferenceHelper.calendarSetupDone = true
        PreferenceHelper.calendarSelectDone = true
        val run = signedIn()
        val work = calendar("Munka", primary = true)
        val home = calendar("Otthon")
        // Otthon is both read and written to, while Munka stays the primary calendar, so the event
        // must follow the choice rather than the primary flag.
        PreferenceHelper.selectedCalendars = hashSetOf("$home")
        PreferenceHelper.selectedCalendar = home
        run.open().reach<MainActivity>(30_000)
        run.click(R.id.send_invite_action)
        val invite = run.reach<InviteActivity>()
        // Three days ahead: clear of the seeded meeting of tomorrow, whatever the hour.
        invite.viewModel.cldrFrom.add(Calendar.DATE, 3)
        invite.viewModel.cldrTo.add(Calendar.DATE, 3)
        invite.viewModel.title.set("Tervezés")
        invite.viewModel.description.set("Negyedéves terv")
        invite.viewModel.guests.add(InviteGuest(0, "Gábor", "Kiss", "gabor.kiss@example.net", "Példa Kft.", "HU"))
        // Checked so that sending the invite also saves the meeting into the device calendar.
        invite.binding.calendarCheck.isChecked = true
        invite.binding.sendInviteAction.performClick()
        run.reach<MainActivity>()

        // single fails unless exactly one of the server's meetings has this title.
        val meeting = (Dao.meetings() as MeetingsResponse).meetings.single { it.title == "Tervezés" }
        var eventId: Long? = null
        // checkMeetingEvent reports the event id through a callback, so the check is repeated
        // while the main looper runs until an id arrives.
        awaitUi("the event") { CalendarHandler.checkMeetingEvent(app, home, meeting.id) { eventId = it }; eventId != null }
        // Reads the event's title by id; it gives null once the row is gone.
        fun title() = app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), "_id = ?", arrayOf("$eventId"), null)!!
            .use { if (it.moveToFirst()) it.getString(0) else null }
        assertEquals("Tervezés", title())

        // The meetings screen: the server's meeting once (not its copy in the device calendar),
        // with the other events of the chosen calendars only.
        event(home, "Fogorvos", meeting.date)
        // Same time, but in Munka, which is not among the chosen calendars, so it must not be
        // listed.
        event(work, "Edzés", meeting.date)
        // Loaded directly, outside any activity, for the meeting's day.
        val day = MeetingViewModel().apply { load(app.contentResolver, meeting.date) }
        awaitUi("the day's meetings") { day.meetings.value != null }
        // The first part holds the day's items; server meetings and device calendar events are
        // told apart by their types Meeting and MeetingCalendar.
        val items = day.meetings.value!!.first!!
        assertEquals(listOf("Tervezés"), items.filterIsInstance<Meeting>().map { it.title })
        assertEquals(listOf("Fogorvos"), items.filterIsInstance<MeetingCalendar>().map { it.title })

        var updated: Long? = null
        // Only the title changes, so reading the title back shows whether the same event row was
        // updated.
        CalendarHandler.updateEventInCalendar(app, meeting.copy(title = "Tervezés (új terem)"), eventId!!, { updated = it })
        awaitUi("the update") { updated != null }
        assertEquals("Tervezés (új terem)", title())

        var deleted: Long? = null
        CalendarHandler.deleteEventInCalendar(app, home, eventId!!, { deleted = it })
        awaitUi("the deletion") { deleted != null }
        // After deletion the query finds no row with this id.
        assertEquals(null, title())
        CalendarHandler.checkMeetingEvent(app, home, meeting.id) { eventId = it }
        assertEquals(null, eventId)
    }

    @Test
    fun theTutorialStepsThroughItsPagesAndCloses() {
        // With the calendar setup marked as cancelled, Main opens without the calendar onboarding.
        PreferenceHelper.calendarSetupCancelled = true
        val run = signedIn()
        run.open().reach<MainActivity>(30_000)
        run.click(R.id.camera_hint_action)
        run.reach<TutorialActivity>()
        // Titles are read from the string resources, so the check follows their current values.
        val pages = listOf(R.string.tutorial_page_1_title, R.string.tutorial_page_2_title, R.string.tutorial_page_3_title).map { app.getString(it) }
        // Each check steps the app until the title is among the visible texts, including those of
        // a dialog on top.
        fun shows(page: Int) = run.until(pages[page]) { run.texts().contains(pages[page]) }

        shows(0)
        run.click(R.id.next_action); shows(1)
        run.click(R.id.previous_action); shows(0)
        // From page 0, two nexts reach the last page; one more next closes the tutorial.
        run.click(R.id.next_action); run.click(R.id.next_action); shows(2)
        run.click(R.id.next_action)
        run.reach<MainActivity>()

        run.click(R.id.camera_hint_action)
        run.reach<TutorialActivity>()
        // back_action closes the tutorial from its first page as well.
        run.click(R.id.back_action)
        run.reach<MainActivity>()
    }

    @Test
    fun anEmergencyOpensTheAlarmOverTheLockScreenUntilItEnds() {
        PreferenceHelper.calendarSetupCancelled = true
        val players = ArrayList<MediaPlayer>()
        // Collects every MediaPlayer the app creates, so the test can check that the alarm uses
        // exactly one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // The device decodes the alarm sound: two seconds of it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // The company is in an emergency when the app starts.
        admin("emergency", """{"active":true}""")
        val run = signedIn()

        val alarm = run.open().reach<EmergencyActivity>(30_000)
        // The alarm window must have FLAG_SHOW_WHEN_LOCKED set to appear over the lock screen.
        assertTrue(alarm.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)
        assertTrue(players.single().isPlaying)
        // While the screen is off the alarm keeps its player (a released one cannot start again),
        // and it sounds on when the screen comes back.
        run.screenOff()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(players.single()).state)
        run.screenOn()
        assertTrue(players.single().isPlaying)
        // The end of the emergency is expected to arrive over the socket, so the test waits for it
        // to connect first.
        run.until("the socket") { SocketHelper.isConnected() }
        admin("emergency", """{"active":false}""")
        run.reach<MainActivity>()
        // END is the player's state after release, so leaving the alarm must release the one
        // player it used.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)

        // A new emergency arrives over the socket.
        admin("emergency", """{"active":true}""")
        run.reach<EmergencyActivity>()
        admin("emergency", """{"active":false}""")
        run.reach<MainActivity>()
    }

    @Test
    fun changesOfTheCompanyAndOfTheUserRunTheUserRefreshWhichMainShows() {
        PreferenceHelper.calendarSetupCancelled = true
        val run = signedIn()
        val main = run.open().reach<MainActivity>(30_000)
        // The server's changes reach the app over the socket, so the test waits for it to connect
        // before making them.
        run.until("the socket") { SocketHelper.isConnected() }

        // Changes the company's primary colour and logo on the server, which should start the user
        // refresh in the app.
        admin("company", """{"primaryColor":"#8E44AD","logo":"company-1-purple.png"}""")

        // Main's status bar takes the company's new primary colour.
        run.until("the new colour") { main.window.statusBarColor == Color.parseColor("#8E44AD") }
        // The refresh also stores the colour in the database as the first entry of companyColors.
        assertEquals("#8E44AD", DbHandler.get().companyColors[0])
        // The logo is saved in the app's files folder under the file name the server gave.
        assertTrue(File(app.filesDir, "company-1-purple.png").exists())

        // A change of the user's own data runs it too.
        admin("user", """{"id":1,"firstName":"Annamari"}""")
        // Main's greeting must show the user's new first name.
        run.until("the new name") { run.texts().contains("Szia, Annamari!") }
    }
}
