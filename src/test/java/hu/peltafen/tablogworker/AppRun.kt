package hu.peltafen.tablogworker

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.squareup.picasso.PicassoProvider
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.socket.SocketHelper
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.login.LoginActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.calendar.CalendarProvider
import java.time.Duration

/**
 * The app run in Robolectric as a person runs it: the launcher activity first, then each activity
 * that the app starts, on top of a back stack; finished ones are destroyed, the one below resumes
 * and gets its result. Between steps the main looper runs (its clock moves on) and the app's
 * background threads get time.
 */
class AppRun {

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Pair<Activity, Int>>()

    val current: Activity get() = stack.last().get()

    init {
        closeLast()
        last = this
        // The device's clock shows the date and time of day, as the app's own code reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()))
        // The app's process is named after its package, as Android names it: WorkManager runs work
        // in that default process only (Robolectric leaves the name out).
        app.applicationInfo.processName = app.packageName
        // As the app's process starts, Android creates its manifest's providers: androidx.startup's
        // starts WorkManager and the process lifecycle (once a JVM, as their objects live on).
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The device's calendar provider (a stand-in, stubs/calendar), once a test.
        if (app.contentResolver.acquireContentProviderClient(CalendarContract.AUTHORITY)?.also { it.close() } == null) Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        // Picasso's provider hands Picasso the app's context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // The device is online: the app's socket and its network checks need a network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * Each test starts as a fresh install against the stand-in's seed, and its run ends with it
     * (closeLast).
     */
    class Fresh : ExternalResource() {
        override fun before() {
            admin("reset")
            // The app's preferences object outlives a test's application: a fresh install has none.
            PreferenceHelper.clear()
        }

        override fun after() = closeLast()
    }

    companion object {
        private var last: AppRun? = null
        private val http = OkHttpClient()

        /** Posts [json] to the stand-in's admin endpoint [path] (see the README); gives its answer. */
        fun admin(path: String, json: String = "{}"): String =
            http.newCall(Request.Builder().url("https://backend.example/admin/$path").post(json.toRequestBody()).build())
                .execute().use { it.body!!.string() }

        /** The stand-in's data, from GET /admin/state. */
        fun adminState(): String =
            http.newCall(Request.Builder().url("https://backend.example/admin/state").build()).execute().use { it.body!!.string() }

        /**
         * Ends the last run as Android ends the app's process: its activities are destroyed (so
         * their receivers leave the app-wide LocalBroadcastManager), its queued work is cancelled
         * and its socket closed. Tests call it when they end, so nothing of a run reaches the next.
         */
        fun closeLast() {
            val run = last ?: return
            last = null
            run.stack.reversed().forEach { run.close(it) }
            run.stack.clear()
            SocketHelper.disconnect()
            // Queued work runs out (a cancelled worker would go on writing, into the next test's
            // app; WorkManager starts workers from the main thread), then what is left is cancelled.
            val work = WorkManager.getInstance(run.app)
            val end = System.currentTimeMillis() + 10_000
            while (work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isNotEmpty() &&
                System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            work.cancelAllWork()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The screen turns off: the current activity stops. screenOn starts it again.
     */
    fun screenOff() {
        stack.last().pause().stop()
    }

    fun screenOn() {
        stack.last().restart().resume()
    }

    /**
     * Starts the app as its launcher icon does.
     */
    fun open(): AppRun {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        return this
    }

    /**
     * Opens the activity that the system starts for an intent from outside the app (a notification's
     * action, an NFC tag): the one that the manifest names for it.
     */
    fun launch(intent: Intent): AppRun {
        intent.component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        start(intent, null, -1)
        return this
    }

    private fun start(intent: Intent, from: Activity?, requestCode: Int) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { close(it) }
            stack.clear()
        }
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).setup()
        if (from != null && requestCode >= 0) requests[controller.get()] = Pair(from, requestCode)
        stack.add(controller)
    }

    private fun close(controller: ActivityController<out Activity>) {
        runCatching { controller.pause() }
        runCatching { controller.stop() }
        runCatching { controller.destroy() }
    }

    /**
     * One step: the main looper runs for 100 ms of its clock, then the activities the app started
     * are opened and the finished ones closed.
     */
    fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
        while (true) {
            val started = shadowOf(current).nextStartedActivityForResult ?: break
            val from = current
            start(started.intent, from, started.requestCode)
        }
        // Finished activities close, top first; the one that ends up on top resumes.
        val top = current
        for (done in stack.filter { it.get().isFinishing }.reversed()) {
            if (stack.size == 1) break
            stack.remove(done)
            val result = shadowOf(done.get())
            close(done)
            requests.remove(done.get())?.let { (from, code) -> shadowOf(from).callOnActivityResult(code, result.resultCode, result.resultIntent) }
        }
        if (current !== top) stack.last().restart().resume()
        // The services that the app starts run; one that stops itself is destroyed.
        while (true) {
            val started = shadowOf(app).nextStartedService ?: break
            val type = Class.forName(started.component!!.className).asSubclass(Service::class.java)
            val service = services.getOrPut(type) { Robolectric.buildService(type, started).create() }
            service.withIntent(started).startCommand(0, 1)
            if (shadowOf(service.get()).isStoppedBySelf) services.remove(type)!!.destroy()
        }
    }

    private val services = HashMap<Class<out Service>, ServiceController<out Service>>()

    /**
     * Runs the app until [done] holds for the activity on top, or fails after the timeout.
     */
    fun until(what: String, timeoutMs: Long = 20_000, done: (Activity) -> Boolean): AppRun {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (done(current)) return this
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; on ${screen()}")
        }
    }

    /**
     * Runs the app until it has stayed on one screen for [quietMs] (real time, which its
     * background work runs in).
     */
    fun settle(quietMs: Long = 3000): AppRun {
        var since = System.currentTimeMillis()
        var last: Activity? = null
        while (System.currentTimeMillis() - since < quietMs) {
            step()
            if (current !== last) since = System.currentTimeMillis()
            last = current
        }
        return this
    }

    inline fun <reified T : Activity> reach(timeoutMs: Long = 20_000): T =
        until(T::class.java.simpleName, timeoutMs) { it is T }.current as T

    /** Anna opens the app from its launcher, logs in, cancels the calendar setup and reaches Main. */
    fun loginToMain(): MainActivity {
        val login = open().reach<LoginActivity>()
        login.binding.loginEmailInput.setText("anna.kovacs@example.com")
        login.binding.loginPassInput.setText("Anna1234!")
        login.binding.loginAction.performClick()
        reach<CalendarSetupActivity>(30_000).binding.calendarSetupCancelLabel.performClick()
        return reach()
    }

    /**
     * The dialog shown last, while it is still showing.
     */
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The texts that a person sees: the on-screen text views of the activity on top, and of the
     * dialog over it.
     */
    fun texts(): List<String> {
        val views = listOfNotNull(current.window.decorView, dialog?.window?.decorView)
        return views.flatMap { texts(it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // An empty input shows its hint.
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen() = "${current.javaClass.simpleName} ${texts()}"

    /**
     * Starts the app as a tapped notification does: the launcher activity with the notification's
     * data as extras.
     */
    fun open(extras: Bundle): AppRun {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(extras), null, -1)
        return this
    }
}
