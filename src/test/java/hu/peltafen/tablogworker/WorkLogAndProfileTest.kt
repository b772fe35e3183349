/*
 * Drives each screen from Main by clicking its buttons, then checks both the texts shown and the
 * records kept, locally through DbHandler and on the server through AppRun.adminState(). Every
 * test starts with the same steps: log in to Main, click a button, then wait with reach for the
 * next screen. The view helpers search RecyclerView children by tag or text, so rows must be laid
 * out and bound before they are searched. The picker helpers wait for the dialog opened by the
 * click just before, so they only work right after that click. The config selects Hungarian
 * resources, so the checked texts are Hungarian.
 */
package hu.peltafen.tablogworker

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogworker.databinding.ItemWorkLogBinding
import hu.peltafen.tablogworker.model.data.WeekHelp
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.view.absence.AbsenceActivity
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.media.MediaActivity
import hu.peltafen.tablogworker.view.media.MediaViewModel
import hu.peltafen.tablogworker.view.notifications.NotificationsActivity
import hu.peltafen.tablogworker.view.profile.ProfileActivity
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity
import hu.peltafen.tablogworker.view.worklog.WorkLogAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The work log, absence, profile, notification settings and photo picker screens, opened from
 * Main as a person opens them, against the stand-in for the app's server (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hu-h1200dp")
class WorkLogAndProfileTest {

    @get:Rule
    val fresh = AppRun.Fresh()

    /** Anna (seeded with yesterday's work logs) logs in and cancels the calendar setup. */
    private fun main(): Pair<AppRun, MainActivity> = AppRun().let { run -> run to run.loginToMain() }

    /** Opens the work log from Main and picks [day] in the week strip, going back to its month. */
    private fun workLogOn(day: Calendar): Pair<AppRun, WorkLogActivity> {
        // Starts from Main as the seeded user, so the work log opens with that user's data already
        // loaded.
        val (run, main) = main()
        main.binding.workLogAction.performClick()
        val screen = run.reach<WorkLogActivity>()
        val now = GregorianCalendar()
        // The number of month steps back is the year difference times 12 plus the month
        // difference. For example, a year difference of 1 with today in month 0 and the day in
        // month 11 gives 12 + 0 - 11 = 1 click.
        repeat((now[Calendar.YEAR] - day[Calendar.YEAR]) * 12 + now[Calendar.MONTH] - day[Calendar.MONTH]) {
            screen.binding.previousMonthAction.performClick()
        }
        val weeks = screen.binding.weekRecyclerview
        // The week field is 0 because dayLabel zeroes the tag's week before comparing, so only
        // year, month and day must match.
        val wanted = WeekHelp(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], 0)
        // Scrolls to each week in turn and steps so the holder is bound before its labels are
        // searched. firstNotNullOf throws if no week in the month has the day.
        val label = (0 until weeks.adapter!!.itemCount).firstNotNullOf { position ->
            weeks.scrollToPosition(position)
            run.step()
            dayLabel(weeks.findViewHolderForAdapterPosition(position), wanted)
        }
        label.performClick()
        return Pair(run, screen)
    }

    /**
     * The two lists run in parallel from Monday to Sunday, so a label's index in labels picks its
     * mark in marks.
     */
    private val labels = listOf(R.id.week_day_monday_label, R.id.week_day_tuesday_label, R.id.week_day_wednesday_label,
        R.id.week_day_thursday_label, R.id.week_day_friday_label, R.id.week_day_saturday_label, R.id.week_day_sunday_label)
    private val marks = listOf(R.id.week_day_monday_icon, R.id.week_day_tuesday_icon, R.id.week_day_wednesday_icon,
        R.id.week_day_thursday_icon, R.id.week_day_friday_icon, R.id.week_day_saturday_icon, R.id.week_day_sunday_icon)

    /**
     * Looks only at the holder's seven day labels and returns null for a null holder or when no
     * tag matches. Labels without a WeekHelp tag are skipped through the safe cast.
     */
    private fun dayLabel(holder: RecyclerView.ViewHolder?, day: WeekHelp): TextView? =
        labels.mapNotNull { holder?.itemView?.findViewById<TextView>(it) }.firstOrNull { (it.tag as? WeekHelp)?.copy(week = 0) == day }

    /** The occupancy mark under [day]'s label in the week strip. */
    private fun dayMark(screen: WorkLogActivity, day: Calendar): View? {
        val wanted = WeekHelp(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], 0)
        val weeks = screen.binding.weekRecyclerview
        // Searches only the children currently attached, so the result is null while the day's
        // week is off screen. Callers wrap it in until so the search is repeated.
        return (0 until weeks.childCount).firstNotNullOfOrNull { child ->
            val label = dayLabel(weeks.getChildViewHolder(weeks.getChildAt(child)), wanted)
            // The mark sits in the same parent as the label, at the label's index in marks.
            label?.let { (it.parent as View).findViewById(marks[labels.indexOf(it.id)]) }
        }
    }

    private fun WorkLogActivity.row(title: String): ItemWorkLogBinding {
        val list = binding.workLogRecyclerview
        // Finds the row among attached children only. first throws when no work log row contains
        // the title, so the row must be on screen.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<WorkLogAdapter.WorkLogViewHolder>().first { it.binding.title.text.contains(title) }.binding
    }

    /** Sets the time picker that the last click opened and confirms it. */
    private fun AppRun.pickTime(hour: Int, minute: Int) {
        // Waits until the current dialog is a TimePickerDialog, then sets the time and confirms
        // it. The step afterwards lets the screen handle the chosen time before the next click.
        val picker = until("a time picker") { dialog is TimePickerDialog }.dialog as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        step()
    }

    /**
     * Fetches the server's whole state as a JSON string. The tests read its users and workLogs
     * arrays.
     */
    private fun state() = AppRun.adminState()

    @Test
    fun yesterdaysWorkLogsShowWithTheirSumsAndTheWeekMarksTheDay() {
        val yesterday = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val (run, screen) = workLogOn(yesterday)

        // Waits until the entries and daily sums have arrived. The sum 04:00 + 04:15 gives 8 óra
        // 15 perc, and the 00:30 entry is summed separately as 0 óra 30 perc.
        run.until("yesterday's entries") { run.texts().containsAll(listOf("12:30 - 16:45", "8 óra 15 perc", "0 óra 30 perc")) }
        assertTrue(run.texts().containsAll(listOf("08:00 - 12:00", "04:00", "12:00 - 12:30", "00:30", "04:15")))
        // The week strip marks the day that holds entries.
        run.until("the day's mark") { dayMark(screen, yesterday)?.visibility == View.VISIBLE }
        // The banner follows the socket.
        SocketHelper.disconnect()
        // The banner must appear after the socket is dropped, with no other action.
        run.until("the network banner") { run.texts().contains("Nincs internetkapcsolat") }
    }

    @Test
    fun anEarlierMonthShowsTheEntriesThatTheServerHoldsForIt() {
        // Only the month's fetch brings this entry: the user's refresh holds today's alone.
        val (run, _) = workLogOn(GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, -40) })
        // The entry is 40 days back, so workLogOn first steps back one or two months before
        // picking the day.
        run.until("the month's entry") { run.texts().containsAll(listOf("09:00 - 10:30", "1 óra 30 perc")) }
    }

    @Test
    fun anEntryIsCreatedChangedAndDeletedThroughTheSocket() {
        val yesterday = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val (run, screen) = workLogOn(yesterday)
        run.until("yesterday's entries") { run.texts().contains("12:30 - 16:45") }

        // Opens the editor for a new entry. The step lets the editor row appear as the list's
        // first child before its labels are clicked.
        screen.binding.workLogDailyAddBackground.performClick()
        run.step()
        val creator = screen.binding.workLogRecyclerview.getChildAt(0)
        creator.findViewById<View>(R.id.work_log_editor_start_time_label).performClick()
        run.pickTime(17, 0)
        creator.findViewById<View>(R.id.work_log_editor_end_time_label).performClick()
        run.pickTime(18, 0)
        creator.findViewById<View>(R.id.work_log_editor_save_background).performClick()
        run.until("the created entry") { run.texts().any { it.endsWith("17:00 - 18:00") } }

        // Each action looks the row up again, because the list can rebind its rows between clicks.
        screen.row("08:00 - 12:00").workLogEdit.performClick()
        screen.row("08:00 - 12:00").workLogEditorEndTimeLabel.performClick()
        run.pickTime(11, 0)
        screen.row("08:00 - 12:00").workLogEditorSaveBackground.performClick()
        run.until("the changed entry") { run.texts().contains("08:00 - 11:00") }

        // Deleting takes two clicks: the remove button shows the delete action, which is then
        // confirmed.
        screen.row("12:00 - 12:30").workLogRemoveBackground.performClick()
        screen.row("12:00 - 12:30").workLogActionDeleteBackground.performClick()
        run.until("the deleted entry gone") { !run.texts().contains("12:00 - 12:30") }
        // The work sum stays 8 óra 15 perc, because 03:00 + 04:15 + 01:00 (the shortened entry,
        // the unchanged one and the new 17:00 - 18:00 one) add up to 8:15. The 0:30 sum drops to 0
        // once its only entry is gone.
        assertTrue(run.texts().containsAll(listOf("8 óra 15 perc", "0 óra 0 perc")))
        val logs = JSONObject(state()).getJSONArray("workLogs")
        // Anna's seeded entries 1, 3 and 4 and the new one stay on the server.
        val annas = (0 until logs.length()).map { logs.getJSONObject(it) }.filter { it.getLong("userId") == 1L }
        val ids = annas.map { it.getLong("id") }
        // The three smallest ids must be the kept seeded ones and there must be four in all, so
        // the created entry has an id above 4.
        assertEquals(listOf(1L, 3L, 4L), ids.sorted().take(3))
        assertEquals(4, ids.size)
        // The created entry starts and ends on whole minutes.
        val created = annas.maxBy { it.getLong("id") }
        // checkIn and checkOut are epoch milliseconds, so a remainder of 0 modulo 60 000 means no
        // seconds or milliseconds. For example, 17:00:00.000 gives 0.
        assertEquals(listOf(0L, 0L), listOf("checkIn", "checkOut").map { created.getLong(it) % 60_000 })
    }

    @Test
    fun anEntryEndingBeforeItStartsIsRefused() {
        val yesterday = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val (run, screen) = workLogOn(yesterday)
        run.until("yesterday's entries") { run.texts().contains("12:30 - 16:45") }

        // Editing 12:30 - 16:45 and choosing 12:00 as its end makes the end earlier than the
        // start.
        screen.row("12:30 - 16:45").workLogEdit.performClick()
        screen.row("12:30 - 16:45").workLogEditorEndTimeLabel.performClick()
        run.pickTime(12, 0)

        // The refusal shows as a toast, and the end label keeps its old value instead of the
        // picked time.
        assertEquals(screen.getString(R.string.work_log_modification_end_error_label), ShadowToast.getTextOfLatestToast())
        assertEquals("16:45", screen.row("12:30 - 16:45").workLogEditorEndTimeLabel.text.toString())
    }

    private fun profile(): Pair<AppRun, ProfileActivity> {
        val (run, main) = main()
        // The user image on Main opens the profile. reach waits for ProfileActivity and returns
        // it, with its type inferred from the Pair.
        main.binding.userImage.performClick()
        return Pair(run, run.reach())
    }

    private fun AppRun.pickDate(day: Calendar) {
        // Like pickTime, but waits for a DatePickerDialog and sets year, month and day on it.
        val picker = until("a date picker") { dialog is DatePickerDialog }.dialog as DatePickerDialog
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        step()
    }

    /**
     * Assumes the seeded user is the first entry of the server's users array.
     */
    private fun anna() = JSONObject(state()).getJSONArray("users").getJSONObject(0)

    @Test
    fun anAbsenceIsSetThenCleared() {
        val (run, profile) = profile()
        profile.binding.absenceAction.performClick()
        val screen = run.reach<AbsenceActivity>()
        val from = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val to = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, 3) }
        screen.binding.absenceModeStartValue.performClick()
        run.pickDate(from)
        screen.binding.absenceModeEndValue.performClick()
        run.pickDate(to)
        // The switch sends the absence only after both dates have been picked.
        screen.binding.absenceSwitch.performClick()

        // The absence starts at local midnight of the first day.
        val start = GregorianCalendar(from[Calendar.YEAR], from[Calendar.MONTH], from[Calendar.DAY_OF_MONTH]).timeInMillis
        // The absence ends on the last millisecond of the last day: midnight of the following day
        // minus 1 ms. GregorianCalendar is lenient, so a day of 31 + 1 rolls over into the next
        // month.
        val end = GregorianCalendar(to[Calendar.YEAR], to[Calendar.MONTH], to[Calendar.DAY_OF_MONTH] + 1).timeInMillis - 1
        run.until("the stored absence") { DbHandler.get().user!!.awayFrom == start }
        assertEquals(end, DbHandler.get().user!!.awayTo)
        // The server must store the same two millisecond bounds as the local user record.
        assertEquals(listOf(start, end), listOf(anna().getLong("awayFrom"), anna().getLong("awayTo")))

        screen.binding.absenceSwitch.performClick()
        // Turning the switch off again clears both bounds, locally and on the server.
        run.until("the cleared absence") { DbHandler.get().user!!.awayFrom == null }
        assertTrue(anna().isNull("awayFrom") && anna().isNull("awayTo"))
    }

    @Test
    fun aProfileEditSavesTheNewPositionAndMainShowsIt() {
        val (run, profile) = profile()
        // Fields take input only in edit mode, so the test enters it before typing.
        profile.binding.editAction.performClick()
        profile.binding.firstNameInput.setText("Annamária")
        profile.binding.positionInput.setText("Team lead")
        profile.binding.phoneNumberCatcher.setText("+36 30 999 9999")
        profile.binding.car2Input.setText("XYZ-987")
        profile.binding.saveAction.performClick()
        // The edit button reappears once the save has finished and the profile is out of edit
        // mode.
        run.until("the saved profile") { profile.binding.editAction.isShown }
        assertEquals("Team lead", DbHandler.get().user!!.position)
        assertEquals(listOf("Team lead", "+36 30 999 9999"), listOf(anna().getString("position"), anna().getString("phoneNumber")))
        // Only the second plate was typed, so the first plate is the one the profile already had
        // and must stay first.
        assertEquals(listOf("ABC-123", "XYZ-987"), DbHandler.get().getVehicles().map { it.licencePlateNumber })
        // Out of edit mode the fields take no input.
        assertFalse(profile.binding.phoneNumberCatcher.isEnabled)

        profile.binding.backAction.performClick()
        // The greeting on Main must show the first name typed into the profile.
        run.until("Main's greeting") { it is MainActivity && run.texts().contains("Szia, Annamária!") }
    }

    @Test
    fun mismatchedNewPasswordsAreRefusedThenAMatchingPairIsSaved() {
        val (run, profile) = profile()
        profile.binding.editAction.performClick()
        profile.binding.oldPassInput.setText("Anna1234!")
        profile.binding.newPassInput.setText("NewPass1!")
        profile.binding.newPassAgainInput.setText("NewPass2!")
        profile.binding.saveAction.performClick()

        // The mismatched pair is refused with an error dialog, and the server's password stays the
        // old one.
        run.until("the error") { run.texts().contains(profile.getString(R.string.error_10007)) }
        assertEquals("Anna1234!", anna().getString("password"))

        // The dialog is closed before the corrected pair is saved.
        run.dialog!!.dismiss()
        profile.binding.newPassAgainInput.setText("NewPass1!")
        profile.binding.saveAction.performClick()
        run.until("the new password") { anna().getString("password") == "NewPass1!" }

        // A later save on the same screen sends no password change again.
        run.until("the saved profile") { profile.binding.editAction.isShown }
        // The old password field is emptied after a successful save, so the later save carries no
        // password fields.
        assertEquals("", profile.binding.oldPassInput.text.toString())
        profile.binding.editAction.performClick()
        profile.binding.positionInput.setText("Team lead")
        profile.binding.saveAction.performClick()
        // This save only has to reach the server. The password stays as set, since the old
        // password field is empty.
        run.until("the new position") { anna().getString("position") == "Team lead" }
    }

    @Test
    fun logoutReturnsToTheLoginScreenWithLocalDataCleared() {
        val (run, profile) = profile()
        // Logging out must end on the login screen, with the stored user removed and the socket
        // closed.
        profile.binding.logoutAction.performClick()

        run.reach<LoginActivity>()
        assertNull(DbHandler.get().user)
        assertFalse(SocketHelper.isConnected())
    }

    @Test
    fun theProfileLeadsToTheCalendarsAndTheAccessibilitySettings() {
        val (_, profile) = profile()
        // Each click's intent is taken with nextStartedActivity. Explicit intents give their class
        // name, and the accessibility settings intent has no component, so its action is taken
        // instead.
        val opened = listOf(profile.binding.connectCalendarAction, profile.binding.selectCalendarAction, profile.binding.emergencyAction)
            .map { button -> button.performClick(); shadowOf(profile).nextStartedActivity.let { it.component?.className ?: it.action } }

        assertEquals(listOf(CalendarSetupActivity::class.java.name, CalendarSelectActivity::class.java.name,
            Settings.ACTION_ACCESSIBILITY_SETTINGS), opened)
    }

    @Test
    fun theNotificationSettingsPickAWorkStartTime() {
        val (run, profile) = profile()
        profile.binding.notificationsAction.performClick()
        val screen = run.reach<NotificationsActivity>()
        screen.binding.workStartValue.performClick()
        // The label shows hours and minutes with two digits each, so 7 and 5 read 07:05.
        run.pickTime(7, 5)

        assertEquals("07:05", screen.binding.workStartValue.text.toString())
    }

    /** The device's media store: one image, for the gallery's query and the picked image's stream. */
    class MediaStoreStandIn : ContentProvider() {
        /**
         * The provider answers every query with the same single row, whatever the URI, selection
         * or order.
         */
        override fun onCreate() = true
        /**
         * MatrixCursor.addRow throws when the projection does not have exactly four columns to
         * match the four values.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf(42L, System.currentTimeMillis() / 1000, 64, 64)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aGalleryImagePickedFromTheProfileBecomesItsPhoto() {
        val app = RuntimeEnvironment.getApplication()
        val photo = "a picked photo".toByteArray()
        // The storage permission is granted before the profile opens, so the photo picker starts
        // with access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registering under MediaStore's authority sends the app's media queries to
        // MediaStoreStandIn.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreStandIn())
        // Opening the content URI with id 42, the same id as the cursor row, streams the photo
        // bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42)) { ByteArrayInputStream(photo) }
        val (run, profile) = profile()
        profile.binding.editAction.performClick()
        profile.binding.profileImageAction.performClick()
        val media = run.reach<MediaActivity>()
        // A swipe to the left turns the pages from the camera to the gallery.
        val pages = media.binding!!.pagerContainer
        // A drag from x 300 to x 50, 250 px to the left, with a step after each event so the pager
        // handles it.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)) {
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
            run.step()
        }
        assertEquals(MediaViewModel.MediaState.GALLERY, media.viewModel!!.mediaState)
        val grid = media.galleryFragment.binding!!.galleryRecyclerview
        // The grid has to show the provider's one image before it can be picked.
        run.until("the gallery's image") { grid.childCount == 1 }
        grid.getChildAt(0).performClick()

        run.until("the profile with the photo") { it is ProfileActivity && profile.viewModel.photo != null }
        profile.binding.saveAction.performClick()
        run.until("the saved photo") { profile.binding.editAction.isShown }
        val name = anna().getString("filename")
        // The picked bytes must be saved in the app's files directory under the file name the
        // server records.
        assertArrayEquals(photo, File(app.filesDir, name).readBytes())
        val token = DbHandler.get().getToken()
        // The server serves the same bytes under that file name when the stored token is given.
        assertArrayEquals(photo, OkHttpClient().newCall(Request.Builder().url("https://api.example/api/2.0.0/users/profile/$name?token=$token").build())
            .execute().use { it.body!!.bytes() })

        profile.binding.editAction.performClick()
        profile.binding.deleteProfileImageAction.performClick()
        run.until("the deleted photo") { profile.binding.profileImagePlaceholderCameraIcon.isShown }
        // After deletion, the server's filename field becomes empty.
        assertEquals("", anna().getString("filename"))
    }

    /**
     * Reads ShadowCameraManager's private static createdCameras through reflection. It copies the
     * camera ids while holding locks on the class and then on the set.
     */
    private fun openedCameras(): Set<String> = synchronized(ShadowCameraManager::class.java) {
        val created = ShadowCameraManager::class.java.getDeclaredField("createdCameras").apply { isAccessible = true }.get(null) as Set<*>
        synchronized(created) { created.map { (it as CameraDevice).id }.toSet() }
    }

    @Test
    fun theCameraPreviewsOnTheBackCameraAndSwitchesToTheFront() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val cameras = app.getSystemService(CameraManager::class.java)
        // Camera "0" faces the front and camera "1" faces the back.
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_FRONT, "1" to CameraCharacteristics.LENS_FACING_BACK)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(cameras).addCamera(id, characteristics)
        }
        val (run, profile) = profile()
        profile.binding.editAction.performClick()
        profile.binding.profileImageAction.performClick()
        val camera = run.reach<MediaActivity>().cameraFragment.binding!!
        // The lock overlay stays hidden because the camera permission was granted before the
        // screen opened.
        assertEquals(View.GONE, camera.permissionLockOverlay.visibility)

        // The display gives the preview its surface; Robolectric has no display, so the test does.
        camera.textureview.setSurfaceTexture(SurfaceTexture(0))
        // Calls the listener directly with a 320 x 480 surface, the size the preview is told it
        // has.
        camera.textureview.surfaceTextureListener!!.onSurfaceTextureAvailable(camera.textureview.surfaceTexture!!, 320, 480)
        // Only the back camera, "1", may have been opened at first.
        run.until("the back camera") { openedCameras() == setOf("1") }
        // The preview keeps the camera's 3:4 ratio (its pictures are 1280 x 960 when it names no sizes).
        assertEquals(camera.textureview.measuredWidth * 4 / 3, camera.textureview.measuredHeight)

        camera.switchCamera.performClick()
        // Only membership is checked, since the back camera's "1" can still be in the set after
        // the switch.
        run.until("the front camera") { "0" in openedCameras() }
    }
}
