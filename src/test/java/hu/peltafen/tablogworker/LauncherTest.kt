/*
 * Drives the launch flow in Robolectric: splash, login, forgotten password, profile setup and the
 * calendar setup that precedes Main. The AppRun extension helpers return values that chain: login
 * fills and submits the form, toMain cancels the calendar setup and waits for Main, and
 * dialogTexts waits for a dialog before reading texts. Error assertions compare the dialog against
 * ErrorHandler.resolve, so they follow the app's own message for each type and code. Besides the
 * screen shown, the tests check the user stored through DbHandler and, for the password reset, the
 * server state read from adminState.
 */
package hu.peltafen.tablogworker

import hu.peltafen.tablogworker.AppRun.Companion.admin
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.error.LOCAL_EMPTY_EMAIL
import hu.peltafen.tablogworker.model.error.LOCAL_INACTIVE_USER
import hu.peltafen.tablogworker.model.error.SERVER_INVALID_CREDENTIALS
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassActivity
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app from its launcher activity, as a person uses it, against the stand-in for its server
 * (stubs/backend, seeded from stubs/backend/seed.json): the splash, the login and what follows it.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    /**
     * The rule sits on the getter because JUnit only takes rules from public members, and a Kotlin
     * property's field is private.
     */
    @get:Rule
    val fresh = AppRun.Fresh()

    /**
     * Returns the run so that a test can chain straight on from opening the app.
     */
    private fun AppRun.login(email: String, password: String): AppRun {
        val login = reach<LoginActivity>()
        login.binding.loginEmailInput.setText(email)
        login.binding.loginPassInput.setText(password)
        login.binding.loginAction.performClick()
        return this
    }

    /**
     * Main opens the calendar setup over itself until it is done or cancelled: the person cancels.
     */
    private fun AppRun.toMain(): MainActivity {
        // The long wait covers login or splash refresh plus the network round trip before calendar
        // setup opens.
        reach<CalendarSetupActivity>(30_000).binding.calendarSetupCancelLabel.performClick()
        return reach<MainActivity>()
    }

    private fun AppRun.dialogTexts(): List<String> {
        // Reading texts before a dialog exists would only give the screen's texts.
        until("a dialog") { dialog != null }
        return texts()
    }

    /**
     * Resolves the exact text the app shows for an error type and code.
     */
    private fun message(type: ErrorEnum, code: Long) = ErrorHandler.resolve(type, code).message

    @Test
    fun aFreshInstallReachesTheLoginScreen() {
        // Settling lets the splash finish its redirect before the current activity is checked.
        val run = AppRun().open().settle()

        assertTrue(run.current is LoginActivity)
        assertTrue(run.texts().contains("Belépés"))
    }

    @Test
    fun aSeededUserLogsInToTheMainScreenWithTheirName() {
        val run = AppRun().open().login("anna.kovacs@example.com", "Anna1234!")

        run.toMain()
        run.until("the greeting") { run.texts().contains("Szia, Anna!") }
        assertEquals("anna.kovacs@example.com", DbHandler.get().user!!.email)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnLogin() {
        val run = AppRun().open().login("anna.kovacs@example.com", "wrong")

        assertTrue(run.dialogTexts().contains(message(ErrorEnum.SERVER_ERROR, SERVER_INVALID_CREDENTIALS)))
        // After a refused login the app stays on LoginActivity and stores no user.
        assertTrue(run.settle(1000).current is LoginActivity)
        assertNull(DbHandler.get().user)
    }

    @Test
    fun anEmptyEmailIsRefusedBeforeAnyRequest() {
        val run = AppRun().open().login("", "Anna1234!")

        // The local check's error, not the server's answer to an empty e-mail.
        assertTrue(run.dialogTexts().contains(message(ErrorEnum.LOCAL_ERROR, LOCAL_EMPTY_EMAIL)))
    }

    @Test
    fun theForgottenPasswordScreenSendsItsRequest() {
        val run = AppRun().open()
        run.reach<LoginActivity>().binding.forgottenPassAction.performClick()
        val screen = run.reach<ForgottenPassActivity>()
        screen.binding.emailInput.setText("nobody@example.com")
        screen.binding.requestNewPassAction.performClick()
        // An unknown address gets the error_1002 text in a dialog.
        run.until("the refusal") { run.texts().contains(screen.getString(R.string.error_1002)) }

        // Dismissed so that this dialog is gone before the second request.
        run.dialog!!.dismiss()
        screen.binding.emailInput.setText("bence.nagy@example.com")
        screen.binding.requestNewPassAction.performClick()

        run.until("the request's answer") { screen.binding.doneTextLabel.isShown }
        val state = AppRun.adminState()
        // The server's state must show this user with a password-reset count starting with a
        // non-zero digit.
        assertTrue(Regex("\"email\":\"bence.nagy@example.com\"[^}]*\"passwordResetAsked\":[1-9]").containsMatchIn(state))
    }

    @Test
    fun aNewUserSetsUpTheProfileThenReachesMain() {
        // This seeded user's profile is incomplete, so login leads to ProfileSetupActivity instead
        // of Main.
        val run = AppRun().open().login("bence.nagy@example.com", "Welcome1!")
        val setup = run.reach<ProfileSetupActivity>()
        setup.binding.positionInput.setText("Tester")
        setup.binding.passInput.setText("NewPass1!")
        setup.binding.passAgainInput.setText("NewPass1!")
        setup.binding.saveAction.performClick()

        run.toMain()
        // Saving the profile is reflected in the locally stored user.
        assertTrue(DbHandler.get().user!!.completeProfile)
        assertEquals("Tester", DbHandler.get().user!!.position)
    }

    @Test
    fun anInactiveUserIsRefused() {
        val run = AppRun().open().login("csilla.toth@example.com", "Inactive1!")

        // The refusal is reported with the local inactive-user error, and no user is stored.
        assertTrue(run.dialogTexts().contains(message(ErrorEnum.LOCAL_ERROR, LOCAL_INACTIVE_USER)))
        assertTrue(run.current is LoginActivity)
        assertNull(DbHandler.get().user)
    }

    @Test
    fun aStoredUserIsRefreshedByTheSplashAndOpensMain() {
        val response = Dao.login(hashMapOf("email" to "anna.kovacs@example.com", "password" to "Anna1234!")) as UserResponse
        DbHandler.get().saveUserData(response, true)
        // The server changes the stored user's first name before launch; the splash refresh must
        // fetch it, so the greeting and the stored user both show the new name.
        admin("user", """{"id":1,"firstName":"Annamari"}""")

        val run = AppRun().open()

        run.toMain()
        run.until("the greeting") { run.texts().contains("Szia, Annamari!") }
        assertEquals("Annamari", DbHandler.get().user!!.firstName)
    }
}
