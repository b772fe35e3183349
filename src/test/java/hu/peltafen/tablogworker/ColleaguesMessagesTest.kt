/*
 * Drives the colleagues, invite, messages, message-detail and meeting-detail screens in
 * Robolectric, starting from the main screen with a seeded user already signed in by the @Before
 * method. Each test opens an AppRun, waits through main for MainActivity and a connected socket,
 * clicks through to a screen, then polls with until for list rows found by their visible text.
 * Server-side changes are made with admin calls, and the tests wait for the socket-driven reload
 * to show on screen. The row helpers only see views the RecyclerView has laid out, which the tall
 * h2000dp qualifier makes cover every seeded row.
 */
package hu.peltafen.tablogworker

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.AppRun.Companion.admin
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.MessageResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.view.colleagues.ColleaguesActivity
import hu.peltafen.tablogworker.view.invite.InviteActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailActivity
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailActivity
import hu.peltafen.tablogworker.view.messages.MessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The colleagues and messages screens, opened from the main screen as a person opens them, against
 * the stand-in for the app's server (stubs/backend, seeded from stubs/backend/seed.json).
 * A tall screen shows every row of the seeded lists at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ColleaguesMessagesTest {

    /**
     * The annotation targets the getter because JUnit takes rules only from public fields or
     * methods, and a Kotlin property's backing field is private.
     */
    @get:Rule
    val fresh = AppRun.Fresh()

    /**
     * Anna has signed in before (her login time is long past, so every seeded message is new to
     * her) and has dismissed the calendar setup: the app opens on the main screen.
     */
    @Before
    fun signedIn() {
        // Stored before any AppRun opens, so the launch skips the calendar setup that
        // LauncherTest's toMain has to cancel by hand.
        PreferenceHelper.calendarSetupCancelled = true
        // Logs in through Dao directly rather than the login screen; the cast throws
        // ClassCastException, failing setup, if the answer is not a UserResponse.
        val response = Dao.login(hashMapOf("email" to "anna.kovacs@example.com", "password" to "Anna1234!")) as UserResponse
        // Persists the user and its token locally, so the splash finds a stored user the same way
        // LauncherTest's aStoredUserIsRefreshedByTheSplashAndOpensMain sets it up.
        DbHandler.get().saveUserData(response, true)
    }

    /**
     * Tests pass their own run so they can keep calling reach and until on it afterwards; the
     * later socket-driven assertions need the connection that this waits for.
     */
    private fun main(run: AppRun = AppRun().open()): MainActivity =
        run.reach<MainActivity>(30_000).also { run.until("the socket") { SocketHelper.isConnected() } }

    /**
     * Lists only the laid-out child views, not the adapter's items, so a row scrolled off screen
     * would be missed.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Matches a row by exact colleague name or message title, so one helper serves both lists; it
     * returns null until the text is shown, which the until loops poll for.
     */
    private fun RecyclerView.row(text: String): View? = rows().firstOrNull { row ->
        row.findViewById<TextView>(R.id.colleague_name)?.text?.toString() == text ||
            row.findViewById<TextView>(R.id.message_title)?.text?.toString() == text
    }

    /**
     * Reads the tint of the row's state dot; the cast throws if the ImageView holds no
     * PorterDuffColorFilter.
     */
    private fun stateColor(row: View) = (row.findViewById<ImageView>(R.id.colleague_state).colorFilter as PorterDuffColorFilter).color

    /**
     * Resolves a color resource to the ARGB int that the filter holds, so the assertions compare
     * ints.
     */
    private fun color(id: Int) = ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id)

    @Test
    fun colleaguesShowTheirStatesNarrowBySearchAndFollowTheSocket() {
        val run = AppRun().open()
        main(run).binding.colleaguesAction.performClick()
        val screen = run.reach<ColleaguesActivity>()
        val list = screen.binding.colleaguesRecyclerview
        // The list fills asynchronously, so both rows are awaited before any color is read.
        run.until("the colleagues") { list.row("Dora Szabo") != null && list.row("Endre Horvath") != null }

        assertEquals(color(R.color.colorColleagueActive), stateColor(list.row("Dora Szabo")!!))
        assertEquals(color(R.color.colorColleagueOnBreak), stateColor(list.row("Endre Horvath")!!))
        // The colleagues are also stored in the local database, not only shown.
        assertTrue(DbHandler.get().colleagues.any { it.firstName == "Dora" })

        // "Who works?" leaves out those checked out.
        screen.binding.colleagueFilter.performClick()
        // With the filter on, five rows remain and the checked-out colleague is gone; the next
        // click turns the filter off so that the search alone narrows the list.
        run.until("who works") { list.rows().size == 5 && list.row("Bence Nagy") == null }
        screen.binding.colleagueFilter.performClick()
        screen.binding.searchInput.setText("dor")
        // The lowercase query still leaves exactly the one matching row.
        run.until("the search") { list.rows().size == 1 }
        assertTrue(list.row("Dora Szabo") != null)

        // Changes colleague 4's status on the server; the update comes in over the socket, and
        // status 6 is expected to show in the busy color.
        admin("colleague-state", """{"id":4,"status":6}""")
        run.until("Dora busy") { stateColor(list.row("Dora Szabo")!!) == color(R.color.colorColleagueBusy) }
        // The list that the update reloads from the server is still searched.
        run.settle(1500)
        // After the update's reload has had time to land, the search still leaves one row.
        assertEquals(1, list.rows().size)

        admin("user", """{"id":4,"lastName":"Szabo-Kiss"}""")
        // A name change pushed from the server shows as first name then the new last name.
        run.until("the changed name") { list.row("Dora Szabo-Kiss") != null }
    }

    @Test
    fun theInviteScreenPicksColleaguesThroughTheSelector() {
        val run = AppRun().open()
        main(run).binding.sendInviteAction.performClick()
        val invite = run.reach<InviteActivity>()
        // Each round opens the selector from the invite screen, picks one colleague and returns
        // with the back action.
        for (name in listOf("Dora Szabo", "Endre Horvath")) {
            invite.binding.inviteAddColleagueAction.performClick()
            val selector = run.reach<ColleaguesActivity>()
            val list = selector.binding.colleaguesRecyclerview
            run.until(name) { list.row(name) != null }
            // Those picked before are not offered again.
            assertTrue(list.row("Dora Szabo") == null || name == "Dora Szabo")
            list.row(name)!!.performClick()
            selector.binding.backAction.performClick()
            run.reach<InviteActivity>()
        }

        // Ids come back in pick order: 4 first, then 5.
        assertEquals(listOf(4L, 5L), invite.viewModel.colleagues.map { it.id })
        // The invite screen lists the picks last name first.
        assertTrue(run.texts().containsAll(listOf("Szabo Dora", "Horvath Endre")))
    }

    /**
     * A row counts as unread while its marker view is visible.
     */
    private fun unread(row: View) = row.findViewById<View>(R.id.new_message_marker).visibility == View.VISIBLE

    @Test
    fun messagesShowUnreadMarksLoadMoreOpenAndFollowTheSocket() {
        // Eight more messages on top of the seed push the list past one page, so the first page
        // holds 10 rows and the load-more button shows.
        repeat(8) { admin("message", """{"title":"Notice $it","content":"<p>$it</p>","text":"$it"}""") }
        val run = AppRun().open()
        main(run).binding.messagesAction.performClick()
        val screen = run.reach<MessagesActivity>()
        val list = screen.binding.messagesRecyclerview
        // Also waits for isLoading to be false, so the load-more click is made with no load in
        // flight.
        run.until("the first page") { list.rows().size == 10 && screen.binding.loadMoreAction.isShown && !screen.messageViewModel.isLoading }
        screen.binding.loadMoreAction.performClick()
        // This seeded title only shows once the second page has been appended.
        run.until("the second page") { list.row("Parking places") != null }
        // Every row is unread because the stored login time lies before every message.
        assertTrue(list.rows().all { unread(it) })

        val row = list.row("Welcome to the new office")!!
        row.findViewById<View>(R.id.message_container).performClick()
        val detail = run.reach<MessageDetailActivity>()
        assertEquals("Welcome to the new office", detail.binding.toolbarTitle.text.toString())
        // The detail repeats the row's date and time text exactly.
        assertEquals(row.findViewById<TextView>(R.id.message_date).text, detail.binding.messageDate.text)
        assertEquals(row.findViewById<TextView>(R.id.message_time).text, detail.binding.messageTime.text)
        // The body goes into the WebView through loadDataWithBaseURL, which the Robolectric shadow
        // records as its last call.
        assertTrue(shadowOf(detail.binding.content).lastLoadDataWithBaseURL.data.contains("<p>From Monday we work in the <b>new office</b>.</p>"))
        detail.binding.backAction.performClick()
        run.reach<MessagesActivity>()
        // Back on the list, only the opened message loses its unread mark; the next assertion
        // checks another one keeps it.
        run.until("the read mark") { !unread(list.row("Welcome to the new office")!!) }
        assertTrue(unread(list.row("Fire drill on Friday")!!))

        admin("message", """{"title":"Lunch at noon","content":"<p>Soup</p>","text":"Soup"}""")
        // A message created on the server appears in the open list without reopening the screen.
        run.until("the pushed message") { list.row("Lunch at noon") != null }
    }

    @Test
    fun aCompanyWithoutMessagesShowsTheEmptyState() {
        // Replaces the @Before user with a seeded user whose company has no messages.
        DbHandler.get().saveUserData(Dao.login(hashMapOf("email" to "oliver.lee@example.com", "password" to "Neighbour1!")) as UserResponse, true)
        val run = AppRun().open()
        main(run).binding.messagesAction.performClick()
        val screen = run.reach<MessagesActivity>()
        // The empty state reuses the label named noColleaguesLabel.
        run.until("the empty state") { screen.binding.noColleaguesLabel.isShown }
        // Neither the error label nor load-more shows for an empty list.
        assertFalse(screen.binding.messagesErrorLabel.isShown || screen.binding.loadMoreAction.isShown)
    }

    /**
     * A notification's link to a message that the server doesn't have yet: the error shows; once
     * it has it, a tap on the error loads it, and it counts as read.
     */
    @Test
    fun aMessageDeepLinkOpensTheMessageAndRetriesAfterAnError() {
        // Creates one message, reads its id out of admin's JSON answer and adds one; if the answer
        // holds "id":12, the link targets 13, a message the server does not have yet.
        val next = Regex("\"id\":(\\d+)").find(admin("message", """{"title":"First","content":"<p>1</p>","text":"1"}"""))!!.groupValues[1].toLong() + 1
        // The id goes in as a string extra, as a notification's launch bundle carries it.
        val run = AppRun().open(Bundle().apply { putString("messageId", "$next") })
        val detail = run.reach<MessageDetailActivity>(30_000)
        run.until("the error") { detail.binding.messageErrorLabel.isShown }
        assertFalse(detail.binding.content.isShown)

        // This message takes the id that the link points at, so the retry finds it.
        admin("message", """{"title":"Second","content":"<p>Two</p>","text":"2"}""")
        detail.binding.messageErrorLabel.performClick()
        run.until("the message") { detail.binding.content.isShown && detail.binding.toolbarTitle.text.toString() == "Second" }
        assertTrue(shadowOf(detail.binding.content).lastLoadDataWithBaseURL.data.contains("<p>Two</p>"))
        // Being read is keyed by the message id together with its modified time.
        assertTrue(Dao.isMessageRead(next, (Dao.message(next) as MessageResponse).message.modified))
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call reads the
     * intent started by the click just before it.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun theColleagueDialogShowsThePictureAndStartsMailSmsAndCall() {
        val run = AppRun().open()
        main(run).binding.colleaguesAction.performClick()
        val screen = run.reach<ColleaguesActivity>()
        run.until("Dora") { screen.binding.colleaguesRecyclerview.row("Dora Szabo") != null }
        // The row's more menu, not the row itself, opens the colleague dialog.
        screen.binding.colleaguesRecyclerview.row("Dora Szabo")!!.findViewById<View>(R.id.more_menu).performClick()
        run.until("the dialog") { run.dialog != null }
        val dialog = run.dialog!!.window!!.decorView
        assertTrue(run.texts().containsAll(listOf("Dora Szabo", "HR", "Bent van az irodában")))
        // The photo has loaded once the image view holds Picasso's drawable class.
        run.until("the picture") { dialog.findViewById<ImageView>(R.id.profile_image).drawable?.javaClass?.simpleName == "PicassoDrawable" }
        // The open dialog follows the colleague's state.
        admin("colleague-state", """{"id":4,"status":6}""")
        run.until("busy") { run.texts().contains("Elfoglalt") }

        dialog.findViewById<View>(R.id.email_action).performClick()
        // The mail intent is wrapped in a chooser; the actual ACTION_SENDTO intent is carried in
        // EXTRA_INTENT.
        val mail = screen.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("dora.szabo@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        dialog.findViewById<View>(R.id.message_action).performClick()
        // Uri.decode turns the encoded space back, so the number compares as typed.
        assertEquals("sms:+36 30 444 4444", Uri.decode(screen.started().data.toString()))
        dialog.findViewById<View>(R.id.phone_action).performClick()
        val call = screen.started()
        // Comparing pairs checks the action and the dial URI in one assertion.
        assertEquals(Intent.ACTION_DIAL to "tel:+36 30 444 4444", call.action to Uri.decode(call.data.toString()))
    }

    @Test
    fun theColleaguesBannerFollowsTheSocket() {
        val run = AppRun().open()
        main(run).binding.colleaguesAction.performClick()
        val screen = run.reach<ColleaguesActivity>()
        run.until("the colleagues") { screen.binding.colleaguesRecyclerview.childCount > 0 }
        // Records every value the banner label takes, in order, so the whole transition can be
        // checked afterwards.
        val labels = ArrayList<String?>()
        screen.viewModel.networkStateLabel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { labels.add(screen.viewModel.networkStateLabel.get()) }
        })

        SocketHelper.disconnect()
        run.until("the banner") { screen.binding.networkStateContainer.isShown }
        // The filter button hides while the banner shows and, below, returns once it goes.
        assertFalse(screen.binding.colleagueFilter.isShown)
        SocketHelper.connect(DbHandler.get().token)
        run.until("the connection") { !screen.binding.networkStateContainer.isShown }
        // The three labels must come in exactly this order, with no repeats.
        assertEquals(listOf("Nincs internetkapcsolat", "Kapcsolódás…", "Kapcsolódva"), labels)
        assertTrue(screen.binding.colleagueFilter.isShown)
    }

    @Test
    fun theGuestDialogOfAMeetingStartsMail() {
        // An inviteId extra makes the launch open the meeting detail for invite 1 directly.
        val run = AppRun().open(Bundle().apply { putString("inviteId", "1") })
        val meeting = run.reach<MeetingDetailActivity>(30_000)
        val guests = meeting.binding.guestsRecyclerview
        // The seeded meeting has exactly one guest, so the first child is that guest.
        run.until("the guest") { guests.childCount == 1 }
        guests.getChildAt(0).findViewById<View>(R.id.more_menu).performClick()
        run.until("the dialog") { run.dialog != null }
        assertTrue(run.texts().containsAll(listOf("Peter Client", "Client Ltd.")))

        run.dialog!!.window!!.decorView.findViewById<View>(R.id.email_action).performClick()
        // As with colleagues, the guest's mail intent is wrapped in a chooser's EXTRA_INTENT.
        val mail = meeting.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("peter.client@client.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
