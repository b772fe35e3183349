/*
 * Drives the app's meetings, invites and parking features through Robolectric, starting each test
 * at the main screen after login and checking what the user would see. Shared helpers open
 * screens, page the month calendar, tap day cells and list rows, confirm date and time pickers,
 * and seed meetings, calendars, events and attendees directly through Dao, DbHandler and the
 * content resolver. Most tests follow one order: reach a screen, wait on a condition through
 * until, act, then wait for the next screen or dialog. Seeded data comes from the backend fixture,
 * so counts such as free parking places and row titles depend on it.
 */
package hu.peltafen.tablogworker

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.InviteGuest
import hu.peltafen.tablogworker.model.data.Meeting
import hu.peltafen.tablogworker.model.data.response.InviteResponse
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_ALREADY_ADDED_GUEST
import hu.peltafen.tablogworker.model.error.LOCAL_MALFORMED_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_NO_PARTICIPANTS
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.util.TimeUtils
import hu.peltafen.tablogworker.view.addguest.AddGuestActivity
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.meetings.MeetingCalendarPager2Adapter
import hu.peltafen.tablogworker.view.meetings.MeetingsActivity
import hu.peltafen.tablogworker.view.sites.SitesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Meetings, invites and parking, from the main screen as a person uses them, against the stand-in
 * for the app's server (stubs/backend, seeded from stubs/backend/seed.json). The screen is tall, so
 * that the lists show all their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MeetingsJobsTest {

    /**
     * The Robolectric application supplies the content resolver that insert and the calendar query
     * use, and receives the calendar permissions that the tests grant.
     */
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val fresh = AppRun.Fresh()

    /** Anna logs in, cancels the calendar setup and reaches Main. */
    private fun main(): Pair<AppRun, MainActivity> = AppRun().let { run -> run to run.loginToMain() }

    /**
     * Keeps the current time of day and moves only the date, so day(1) is this time tomorrow and a
     * negative count goes back.
     */
    private fun day(days: Int) = GregorianCalendar().apply { add(Calendar.DATE, days) }

    /** Anna's meeting at 9:00 on [day], made as the invite screen makes it. */
    private fun meetingOn(day: Calendar, title: String, guests: ArrayList<InviteGuest> = arrayListOf()): Meeting {
        // This needs a logged-in user in the database, which main() provides; with none, the !!
        // throws.
        val user = DbHandler.get().user!!
        // Only the year, month and day of the given calendar are kept, so the meeting starts at
        // 09:00 whatever time day() carried.
        val date = GregorianCalendar(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], 9, 0).timeInMillis
        // The end is 3,600,000 ms after the start, so a meeting at 09:00 lasts until 10:00 and its
        // row reads "09:00 - <title>"; the cast fails if the server answers with anything but an
        // InviteResponse.
        return (Dao.createMeeting(hashMapOf("title" to title, "companyId" to user.companyId, "date" to date, "end" to date + 3_600_000L,
            "host" to user.id, "addressId" to 1L, "message" to "Agenda", "colleagues" to listOf(4L), "invitees" to guests)) as InviteResponse).meeting
    }

    /**
     * The cast throws for any view that is not a RecyclerView, and only child views that are
     * attached at the time are returned.
     */
    private fun View.children(): List<View> = (0 until (this as RecyclerView).childCount).map { getChildAt(it) }

    /** Taps [date] in the meetings screen's calendar, paging to its month first. */
    private fun AppRun.pickDay(screen: MeetingsActivity, date: Calendar) {
        // The calendar opens on the current month, so the page to show is found as a month offset
        // from now.
        val pager = screen.binding.meetingsCalendarPager
        val now = GregorianCalendar()
        // Example: if now is November and the date falls in January of the next year, the offset
        // is 1 × 12 + 0 − 10 = 2 pages forward; day(3) near the end of a month gives 1.
        pager.currentItem += (date[Calendar.YEAR] - now[Calendar.YEAR]) * 12 + date[Calendar.MONTH] - now[Calendar.MONTH]
        // The page change is let to settle first, so that the new month's views exist before the
        // cell is looked up.
        settle(500)
        cell(screen, date).performClick()
    }

    /** [date]'s cell in the shown month, looked up anew: a reload of the month rebinds its cells. */
    private fun cell(screen: MeetingsActivity, date: Calendar): View {
        val pager = screen.binding.meetingsCalendarPager
        // Takes the view of the page now shown, so pickDay must have paged to the right month
        // first; the !! throws if the adapter holds no view for that position.
        val month = (pager.adapter as MeetingCalendarPager2Adapter).getViewAtPosition(pager.currentItem)!!.findViewById<View>(R.id.month)
        // Takes the first cell whose day label equals the day number, for example "5" for the 5th.
        return month.children().first { it.findViewById<TextView>(R.id.day_label).text == date[Calendar.DAY_OF_MONTH].toString() }
    }

    /** Opens the meeting listed on the meetings screen as [row]. */
    private fun AppRun.openRow(screen: MeetingsActivity, row: String): MeetingDetailActivity {
        // The row is waited for first, because the day's meetings load after the tap.
        until(row) { texts().contains(row) }
        // findViewById may return null here: rows without a meeting_title view are skipped instead
        // of throwing.
        screen.binding.meetingsRecyclerview.children().first { it.findViewById<TextView?>(R.id.meeting_title)?.text == row }
            .findViewById<View>(R.id.container).performClick()
        // Waits for the detail screen that the tap starts and returns it.
        return reach()
    }

    /** From Main: the meetings screen, the day of [date], then the meeting listed as [row]. */
    private fun AppRun.openMeeting(main: MainActivity, date: Calendar, row: String): MeetingDetailActivity {
        // Starts from Main, so callers pass the main activity that main() returned.
        main.binding.meetingsAction.performClick()
        val screen = reach<MeetingsActivity>()
        pickDay(screen, date)
        return openRow(screen, row)
    }

    /** Anna's new meeting "Planning" in three days, opened from the meetings screen; taps its edit action. */
    private fun AppRun.editNewMeeting(main: MainActivity): MeetingDetailActivity {
        // The meeting is made through Dao before the screen opens, so the day's list already holds
        // its 09:00 row.
        meetingOn(day(3), "Planning")
        val detail = openMeeting(main, day(3), "09:00 - Planning")
        // The edit action shows only for a meeting more than a day ahead, and three days ahead
        // meets that.
        until("the edit action") { detail.binding.editAction.isShown }
        detail.binding.editAction.performClick()
        return detail
    }

    /** Sets a date or time picker that the app shows, and confirms it. */
    private fun AppRun.pick(set: (Dialog) -> Unit) {
        // Both picker classes extend AlertDialog, which is why the cast on the next line holds for
        // either one.
        until("a picker") { dialog is DatePickerDialog || dialog is TimePickerDialog }
        val picker = dialog as AlertDialog
        set(picker)
        // The positive button hands the picked value to the app; step then lets the app process it
        // before the next assertion.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Without this step, a read that follows straight after, such as the checked end time,
        // could see the old value.
        step()
    }

    /**
     * Fills in every field of the form and saves it, then returns the add-guest screen, so a
     * caller can check that a refused entry keeps it open.
     */
    private fun AppRun.addGuest(invite: InviteActivity, email: String): AddGuestActivity {
        invite.binding.inviteAddGuestAction.performClick()
        val add = reach<AddGuestActivity>()
        add.binding.lastNameInput.setText("Client")
        add.binding.firstNameInput.setText("Paula")
        add.binding.emailInput.setText(email)
        add.binding.companyInput.setText("Client Ltd.")
        add.binding.saveAction.performClick()
        return add
    }

    /**
     * Every value is stored as its toString() form, and the row id is parsed from the returned
     * URI; the !! throws if the provider refuses the insert.
     */
    private fun insert(uri: Uri, vararg values: Pair<String, Any>): Long =
        ContentUris.parseId(app.contentResolver.insert(uri, ContentValues().apply { values.forEach { (k, v) -> put(k, v.toString()) } })!!)

    /**
     * Resolves a local error code to the same message the app shows, so tests compare on-screen
     * text without hard-coding it.
     */
    private fun message(code: Long) = ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, code).message

    @Test
    fun theMeetingsScreenMarksTheSeededMeetingsDayAndItsDetailListsTheGuest() {
        val (run, main) = main()
        main.binding.meetingsAction.performClick()
        val screen = run.reach<MeetingsActivity>()
        // A company site allows invites, so the screen offers one.
        run.until("the invite action") { screen.binding.meetingInviteAction.isShown }
        // Tomorrow holds the seeded meeting at 10:00.
        run.pickDay(screen, day(1))
        // The day's indicator becomes visible once the month's meetings have loaded.
        run.until("the day's mark") { cell(screen, day(1)).findViewById<View>(R.id.indicator).visibility == View.VISIBLE }
        val detail = run.openRow(screen, "10:00 - Quarterly review")
        run.until("the guest") { run.texts().containsAll(listOf("Quarterly review", "Head office", "Peter Client", "Dora Szabo")) }
        // The host may change it only while it is more than a day ahead (tomorrow 10:00).
        val start = day(1).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }.timeInMillis
        // Example: at 09:30 the meeting is 24.5 hours away, more than 86,400,000 ms, so the edit
        // action shows; at 10:30 it is 23.5 hours away and the action is hidden.
        assertEquals(start - System.currentTimeMillis() > 86_400_000L, detail.binding.editAction.isShown)
        // The seeded meeting has exactly one guest, so single() fails if the list holds any other
        // number.
        detail.binding.guestsRecyclerview.children().single().findViewById<View>(R.id.comment_label).performClick()
        run.until("the guest's comment") { run.dialog != null && run.texts().contains("Arrives by car.") }
        run.dialog!!.dismiss()
        detail.binding.colleaguesRecyclerview.children().single().findViewById<View>(R.id.more_menu).performClick()
        // The colleague's name then shows twice, once in the list and once in the dialog.
        run.until("the colleague's dialog") { run.dialog != null && run.texts().count { it == "Dora Szabo" } == 2 }
    }

    @Test
    fun withNoSiteOpenToInvitesTheMeetingsScreenOffersNoInvite() {
        val (run, main) = main()
        // Every site has ableInvite switched off and is saved before the meetings screen opens, so
        // the screen reads the changed sites.
        DbHandler.get().saveCompanySites(ArrayList(Dao.addressesLocal(DbHandler.get()).map { it.copy(ableInvite = false) }))
        main.binding.meetingsAction.performClick()
        val screen = run.reach<MeetingsActivity>()
        // Waiting for the empty-day label makes sure the screen has finished loading before the
        // invite action's absence is checked.
        run.until("the day's list") { screen.binding.noMeetingsLabel.isShown }
        assertFalse(screen.binding.meetingInviteAction.isShown)
    }

    @Test
    fun anInviteWithAnAddedGuestAndAPickedSiteIsSentAndShowsOnTheMeetingsScreen() {
        val (run, main) = main()
        run.until("the invite action") { main.binding.sendInviteAction.isShown }
        // Calendar access and a selected device calendar let the invite's calendar option write an
        // event.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        PreferenceHelper.calendarSelectDone = true
        // The new calendar's row id becomes the selected calendar, and the query at the end of the
        // test filters on it.
        PreferenceHelper.selectedCalendar = insert(Calendars.CONTENT_URI, Calendars.ACCOUNT_NAME to "anna@home.example")
        // Both sites take invites: the invite starts on the first, Head office, and the other is picked.
        DbHandler.get().saveCompanySites(ArrayList(Dao.addressesLocal(DbHandler.get()).map { it.copy(ableInvite = true) }))
        main.binding.sendInviteAction.performClick()
        val invite = run.reach<InviteActivity>()
        val day = day(3)
        invite.binding.inviteDateAction.performClick()
        // The month passed to updateDate is zero-based, as Calendar.MONTH is.
        run.pick { (it as DatePickerDialog).updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }
        invite.binding.inviteTimeFromAction.performClick()
        run.pick { (it as TimePickerDialog).updateTime(14, 0) }
        // An end less than the shortest meeting after the start moves out to it.
        invite.binding.inviteTimeToAction.performClick()
        run.pick { (it as TimePickerDialog).updateTime(14, 5) }
        // The start is 14:00 and the shortest meeting is fifteen minutes, so the end of 14:05
        // moves to 14:15.
        assertEquals("14:15", invite.viewModel.timeTo.get())
        invite.binding.meetingTitle.setText("Design review")
        invite.binding.meetingDescription.setText("Screens of the next release")
        run.addGuest(invite, "paula@client.example")
        // Saving the guest closes the add-guest screen and returns to the invite.
        run.reach<InviteActivity>()
        invite.binding.inviteAddSiteAction.performClick()
        run.reach<SitesActivity>().binding.sitesRecyclerview.children()
            .single { it.findViewById<TextView>(R.id.name_label).text == "Warehouse" }.performClick()
        run.reach<InviteActivity>()
        run.until("the picked site") { run.texts().containsAll(listOf("Warehouse", "Client Paula", "paula@client.example")) }
        // Checking this asks the app to copy the meeting into the selected device calendar.
        invite.binding.calendarCheck.isChecked = true
        invite.binding.sendInviteAction.performClick()

        // Sending returns to Main, from where the meetings screen is opened to find the new
        // meeting.
        run.reach<MainActivity>()
        run.openMeeting(main, day, "14:00 - Design review")
        run.until("the guest") { run.texts().containsAll(listOf("14:00 - 14:15", "Warehouse", "Paula Client")) }
        // Saved to my calendar too.
        run.until("the calendar's event") {
            // Only the first event in the selected calendar is checked, so that calendar must hold
            // no other event.
            app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), "${Events.CALENDAR_ID} = ?", arrayOf("${PreferenceHelper.selectedCalendar}"), null)!!
                .use { it.moveToFirst() && it.getString(0) == "Design review" }
        }
    }

    @Test
    fun anInviteWithoutParticipantsIsRefusedBeforeItIsSent() {
        val (run, main) = main()
        run.until("the invite action") { main.binding.sendInviteAction.isShown }
        main.binding.sendInviteAction.performClick()
        val invite = run.reach<InviteActivity>()
        invite.binding.meetingTitle.setText("Design review")
        invite.binding.meetingDescription.setText("Screens of the next release")
        // Title and description are set but no guest or colleague, so sending must be refused.
        invite.binding.sendInviteAction.performClick()

        run.until("the error") { run.texts().contains(message(LOCAL_NO_PARTICIPANTS)) }
        // After a further second the invite screen is still in front, so the refusal did not send
        // the invite or leave the screen.
        assertTrue(run.settle(1000).current is InviteActivity)
    }

    @Test
    fun theAddGuestScreenRefusesAMalformedEmailAndTheInviteAGuestAlreadyListedAndRemovesOne() {
        val (run, main) = main()
        main.binding.meetingsAction.performClick()
        val screen = run.reach<MeetingsActivity>()
        // The day is picked before the invite starts, because the invite takes its date from the
        // day that the meetings screen shows.
        run.pickDay(screen, day(2))
        run.until("the invite action") { screen.binding.meetingInviteAction.isShown }
        screen.binding.meetingInviteAction.performClick()
        // The invite starts at the next full hour of the day that the meetings screen shows.
        val invite = run.reach<InviteActivity>()
        // Only the date is compared, so the added hour matters only late in the evening, where it
        // moves the expected date to the next day.
        val start = day(2).apply { add(Calendar.HOUR_OF_DAY, 1) }
        assertEquals(TimeUtils.toDottedDate(start.timeInMillis), invite.viewModel.date.get())

        // This address has no dot in its domain part, and the add-guest screen refuses it.
        run.addGuest(invite, "paula@client")
        run.until("the error") { run.texts().contains(message(LOCAL_MALFORMED_EMAIL)) }
        (run.current as AddGuestActivity).binding.emailInput.setText("paula@client.example")
        (run.current as AddGuestActivity).binding.saveAction.performClick()
        // Once the address is corrected, saving succeeds and the invite screen returns with one
        // guest.
        run.reach<InviteActivity>()
        // The add-guest screen refuses a guest that the invite lists already, and keeps the form.
        val again = run.addGuest(invite, "Paula@Client.example")
        run.until("the error") { run.texts().contains(message(LOCAL_ALREADY_ADDED_GUEST)) }
        // The refused form is not finishing, so what the user typed is kept.
        assertFalse(again.isFinishing)
        again.binding.backAction.performClick()
        run.reach<InviteActivity>()
        // The refused duplicate was not added, so the invite still lists one guest.
        assertEquals(1, invite.viewModel.guests.size)
        // Colleagues and guests share this container; its first child here is the one guest.
        invite.binding.guestsLl.getChildAt(0).findViewById<View>(R.id.remove_action).performClick()
        assertTrue(invite.viewModel.guests.isEmpty())
        assertFalse(run.texts().contains("paula@client.example"))
    }

    @Test
    fun colleaguesPickedInTwoRoundsAreAllInvitedAndEachIsRemovable() {
        val (run, main) = main()
        run.until("the invite action") { main.binding.sendInviteAction.isShown }
        main.binding.sendInviteAction.performClick()
        val invite = run.reach<InviteActivity>()
        // Each round opens the colleague selector again, so the second pick is added to the first
        // instead of replacing it.
        for (name in listOf("Dora Szabo", "Endre Horvath")) {
            invite.binding.inviteAddColleagueAction.performClick()
            val selector = run.reach<ColleaguesActivity>()
            run.until(name) { run.texts().contains(name) }
            selector.findViewById<View>(R.id.colleagues_recyclerview).children()
                .first { it.findViewById<TextView>(R.id.colleague_name).text == name }.performClick()
            // Going back from the selector hands the pick back to the invite.
            selector.onBackPressed()
            run.reach<InviteActivity>()
        }
        // Colleagues keep the order they were picked in, with ids 4 and then 5.
        assertEquals(listOf(4L, 5L), invite.viewModel.colleagues.map { it.id })

        (0 until invite.binding.guestsLl.childCount).map { invite.binding.guestsLl.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Szabo Dora" }.findViewById<View>(R.id.remove_action).performClick()
        // Removing one colleague leaves the other in the model and removes its row from the
        // screen.
        assertEquals(listOf(5L), invite.viewModel.colleagues.map { it.id })
        assertFalse(run.texts().contains("Szabo Dora"))
    }

    @Test
    fun theChosenDayListsTheChosenDeviceCalendarsEventsBesideItsMeetings() {
        val (run, main) = main()
        // Calendar 5's event at noon tomorrow, with its attendee; the app may read the calendar.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The calendar gets a display name as well as an account, and its row id becomes the one
        // selected calendar below.
        val calendar = insert(Calendars.CONTENT_URI, Calendars.ACCOUNT_NAME to "anna@home.example", Calendars.CALENDAR_DISPLAY_NAME to "Home")
        val start = day(1).apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.timeInMillis
        // The end is 1,800,000 ms after the start, which is why the detail shows 12:00 - 12:30.
        val event = insert(Events.CONTENT_URI, Events.CALENDAR_ID to calendar, Events.TITLE to "Dentist", Events.DTSTART to start,
            Events.DTEND to start + 1_800_000L)
        insert(Attendees.CONTENT_URI, Attendees.EVENT_ID to event, Attendees.ATTENDEE_NAME to "Dr. Feher", Attendees.ATTENDEE_EMAIL to "feher@clinic.example")
        // Marking setup and selection as done keeps the calendar dialogs from opening over the
        // meetings screen.
        PreferenceHelper.calendarSetupDone = true
        PreferenceHelper.calendarSelectDone = true
        PreferenceHelper.selectedCalendars = hashSetOf("$calendar")
        main.binding.meetingsAction.performClick()
        val screen = run.reach<MeetingsActivity>()
        run.pickDay(screen, day(1))
        run.until("the event") { run.texts().containsAll(listOf("10:00 - Quarterly review", "12:00 - Dentist")) }
        // Meetings and device events are merged by start time, so the 10:00 meeting comes before
        // the 12:00 event.
        assertTrue(run.texts().indexOf("10:00 - Quarterly review") < run.texts().indexOf("12:00 - Dentist"))

        run.openRow(screen, "12:00 - Dentist")
        // The device event opens the same detail screen, which lists the calendar's attendee.
        run.until("the attendee") { run.texts().containsAll(listOf("12:00 - 12:30", "Dentist", "Dr. Feher")) }
    }

    @Test
    fun aMeetingMadeWhileTheMeetingsScreenIsOpenShowsOnItsDay() {
        val (run, main) = main()
        main.binding.meetingsAction.performClick()
        val screen = run.reach<MeetingsActivity>()
        run.pickDay(screen, day(3))
        // The day starts empty, so the later row can only come from the meeting made while the
        // screen is open.
        run.until("the empty day") { screen.binding.noMeetingsLabel.isShown }
        // The server tells the app over its socket.
        meetingOn(day(3), "Planning")
        run.until("the new meeting") { run.texts().contains("09:00 - Planning") }
    }

    @Test
    fun editingAMeetingFromItsDetailChangesItsTitle() {
        val (run, main) = main()
        val detail = run.editNewMeeting(main)
        val invite = run.reach<InviteActivity>()
        assertEquals("Planning", invite.binding.meetingTitle.text.toString())
        invite.binding.meetingTitle.setText("Planning, second round")
        invite.binding.editInviteAction.performClick()

        // The condition requires the detail screen to be in front again, showing the saved title.
        run.until("the new title") { it === detail && run.texts().contains("Planning, second round") }
        // Closing the detail returns to the meetings screen, whose list must already show the new
        // title.
        detail.finish()
        run.until("the meetings screen") { run.texts().contains("09:00 - Planning, second round") }
    }

    @Test
    fun deletingAMeetingFromItsDetailRemovesItFromTheMeetingsScreen() {
        val (run, main) = main()
        run.editNewMeeting(main)
        // Deleting from the edit screen goes back to the meetings screen, not to the detail.
        run.reach<InviteActivity>().binding.deleteAction.performClick()

        val screen = run.reach<MeetingsActivity>()
        run.until("the empty day") { screen.binding.noMeetingsLabel.isShown }
        assertFalse(run.texts().contains("09:00 - Planning"))
    }

    @Test
    fun anInviteLinkOpensItsMeeting() {
        // The login here is done through Dao and saved straight away, so the app starts logged in
        // without going through the login screen.
        DbHandler.get().saveUserData(Dao.login(hashMapOf("email" to "anna.kovacs@example.com", "password" to "Anna1234!")) as UserResponse, true)
        // main() cancels the calendar setup by hand; here the flag is set in advance instead.
        PreferenceHelper.calendarSetupCancelled = true
        // The extra carries the invite id as a string; the seeded meeting with that id opens in
        // its detail screen.
        val run = AppRun().open(Bundle().apply { putString("inviteId", "1") })

        run.reach<MeetingDetailActivity>()
        run.until("the meeting") { run.texts().containsAll(listOf("Quarterly review", "Peter Client")) }
    }

    private fun AppRun.dialogText(id: Int): String {
        // The condition checks the view is shown, not only present, because the dialog fills it in
        // after it loads.
        until("the dialog's text") { dialog?.findViewById<TextView>(id)?.isShown == true }
        return dialog!!.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun reservingMyParkingPlaceLowersTheFreeCountAndCancellingRestoresIt() {
        val (run, main) = main()
        run.until("the parking action") { main.binding.parkingAction.isShown }
        main.binding.parkingAction.performClick()
        // The fixture leaves three free places for tomorrow, and the dialog shows that count.
        run.until("the free places") { run.dialogText(R.id.parking_slot_label) == "3" }
        run.dialog!!.findViewById<View>(R.id.reservation_label).performClick()
        // UserWork brings the reservation: Main offers to cancel it.
        run.until("the cancel action") { run.dialog == null && main.binding.parkingCancelAction.isShown }
        val tomorrow = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(day(1).time)
        // The date is formatted as the parking calls expect it; the server's count drops from
        // three to two after the reservation.
        assertEquals(2, (Dao.parkingFreeSlots(tomorrow) as ParkingFreeSlotsResponse).freeParkingCount)

        main.binding.parkingCancelAction.performClick()
        // The cancel dialog names the place that was reserved.
        run.until("the reserved place") { run.dialogText(R.id.parking_slot_name) == "P-01" }
        run.dialog!!.findViewById<View>(R.id.delete_label).performClick()
        run.until("the reserve action") { run.dialog == null && main.binding.parkingAction.isShown }
        main.binding.parkingAction.performClick()
        // After the cancellation the free count is back to three.
        run.until("the free places") { run.dialogText(R.id.parking_slot_label) == "3" }
    }

    @Test
    fun aGuestsParkingPlaceIsReservedAndCancelledFromTheMeetingDetail() {
        val (run, main) = main()
        val detail = run.openMeeting(main, day(1), "10:00 - Quarterly review")
        // The guest's dialog closes after every action, so the menu is opened again before each
        // step.
        val guestMenu = { run.until("the guest") { run.texts().contains("Peter Client") }
            detail.binding.guestsRecyclerview.children().single().findViewById<View>(R.id.more_menu).performClick()
            run.until("the guest's dialog") { run.dialog?.findViewById<View>(R.id.parking_action) != null }
            run.dialog!!.findViewById<View>(R.id.parking_action).performClick() }
        guestMenu()
        // Guests draw on a pool of their own, two free places here, apart from the count of three
        // that employees see.
        run.until("the guests' free places") { run.dialogText(R.id.parking_slot_label) == "2" }
        run.dialog!!.findViewById<View>(R.id.reservation_label).performClick()
        run.until("the reservation") { run.dialog == null }

        guestMenu()
        // Once reserved, the guest's dialog shows the reserved place instead of a free count.
        run.until("the guest's place") { run.dialogText(R.id.parking_slot_name) == "V-01" }
        run.dialog!!.findViewById<View>(R.id.delete_label).performClick()
        run.until("the cancellation") { run.dialog == null }
        guestMenu()
        // Cancelling gives the place back, so the free count is two again.
        run.until("the guests' free places") { run.dialogText(R.id.parking_slot_label) == "2" }
    }

    @Test
    fun withTheGuestPlacesTakenTheGuestsDialogOffersNoReservation() {
        val (run, main) = main()
        val tomorrow = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(day(1).time)
        // The meeting is made only to hold two guests; each parking reservation uses a guest id
        // taken from the returned meeting, not the 0 passed in.
        meetingOn(day(1), "Visit", arrayListOf(InviteGuest(0, "Rita", "Red", "rita@red.example", "Red Ltd.", "EN"),
            InviteGuest(0, "Sam", "Blue", "sam@blue.example", "Blue Ltd.", "EN"))).guests.forEach { Dao.reserveGuestParking(tomorrow, it.id) }
        val detail = run.openMeeting(main, day(1), "10:00 - Quarterly review")
        run.until("the guest") { run.texts().contains("Peter Client") }
        detail.binding.guestsRecyclerview.children().single().findViewById<View>(R.id.more_menu).performClick()
        run.until("the guest's dialog") { run.dialog?.findViewById<View>(R.id.parking_action) != null }
        run.dialog!!.findViewById<View>(R.id.parking_action).performClick()

        // With no free place the count reads 0, the dialog shows its no-slots label, and the
        // reservation action is disabled.
        run.until("no free place") { run.dialogText(R.id.parking_slot_label) == "0" }
        assertTrue(run.dialog!!.findViewById<View>(R.id.no_available_slots_label).isShown)
        assertFalse(run.dialog!!.findViewById<View>(R.id.reservation_label).isEnabled)
    }
}
