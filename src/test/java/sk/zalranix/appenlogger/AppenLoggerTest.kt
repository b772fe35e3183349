/*
 * Drives the logger library through the screens a person would use, each opened from its menu,
 * plus its crash hook and its nearby-peer service. Background work is awaited with waitUntil,
 * which advances the main looper in 20 ms steps until a condition holds. Screens are read back by
 * walking visible TextViews, so asserts depend on the text and order the views show. Popups and
 * dialogs are driven through Robolectric's shadows. Two feed tests insert rows timestamped an hour
 * ahead to check that the polling lists never show one row twice.
 */
package sk.zalranix.appenlogger

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.ObjectInputStream
import java.io.Serializable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sk.zalranix.appenlogger.data.LogContainer
import sk.zalranix.appenlogger.data.RemoteContainer
import sk.zalranix.appenlogger.database.LogDbHandler
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.log.DEBUG
import sk.zalranix.appenlogger.log.FATAL
import sk.zalranix.appenlogger.service.DebugService
import sk.zalranix.appenlogger.utils.SerializeUtils
import sk.zalranix.appenlogger.view.databaseviewer.DatabaseViewerActivity
import sk.zalranix.appenlogger.view.editor.EditorActivity
import sk.zalranix.appenlogger.view.exceptionhandling.ExceptionHandlerActivity
import sk.zalranix.appenlogger.view.explorer.ExplorerActivity
import sk.zalranix.appenlogger.view.livefeed.LiveFeedActivity
import sk.zalranix.appenlogger.view.menu.MenuActivity
import sk.zalranix.appenlogger.view.networking.NetworkingActivity
import sk.zalranix.appenlogger.view.remotedebug.RemoteDebugActivity

/**
 * The library's jobs, each started the way a person or the caller starts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class AppenLoggerTest {

    private val app = RuntimeEnvironment.getApplication() as ExampleApp

    @Test
    fun aLoggerEntriesAppearInTheLiveFeed() {
        ALogger.d("FeedTest", "hello feed")
        // The error's exception text is expected in the same row as the message, after the "tag:
        // message" prefix.
        ALogger.e("FeedTest", "it failed", IllegalStateException("broken"))
        val feed = open<LiveFeedActivity>(R.id.menu_live_feed_button)
        val list = feed.findViewById<View>(R.id.feed_recyclerview)
        waitUntil { list.texts().any { it == "FeedTest: hello feed" } }
        assertTrue(list.texts().any { it.startsWith("FeedTest: it failed") && it.contains("broken") })

        // Two logs of one second, ahead of the rows that the feed adds meanwhile: each comes once.
        val second = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + 3_600_000))
        LogDbHandler.get(app).logEvent(DEBUG, second, "FeedTest", "first of the second")
        waitUntil { list.texts().contains("FeedTest: first of the second") }
        LogDbHandler.get(app).logEvent(DEBUG, second, "FeedTest", "next in the second")
        waitUntil { list.texts().contains("FeedTest: next in the second") }
        var steps = 0
        // Each step advances the looper 20 ms, so 300 steps give 6000 ms for the feed to poll
        // again; a repeated row would show up in the counts below.
        waitUntil { ++steps > 300 } // six seconds of the feed's polling
        assertEquals(1, list.texts().count { it == "FeedTest: first of the second" })
        assertEquals(1, list.texts().count { it == "FeedTest: next in the second" })
    }

    @Test
    fun okHttpCallShowsInNetworkingListAndDetailWithRedactions() {
        // Port 0 picks a free port on the loopback address; the URL below reads the real one from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/login") { exchange ->
            val body = """{"token":"t-1"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val request = Request.Builder()
                .url("http://${server.address.hostString}:${server.address.port}/login")
                .header("Authorization", "Bearer secret-token")
                .post("""{"user":"anna","password":"hunter2"}""".toRequestBody("application/json".toMediaType()))
                .build()
            // The call goes through app.client, whose interceptor records it and redacts the
            // Authorization header as set in ExampleApp.
            app.client.newCall(request).execute().use { assertEquals("""{"token":"t-1"}""", it.body!!.string()) }
        } finally {
            // Stopped in finally so a failed call doesn't leave the listener open for later tests.
            server.stop(0)
        }

        val networking = open<NetworkingActivity>(R.id.menu_networking_button)
        val list = networking.findViewById<View>(R.id.feed_recyclerview)
        waitUntil { list.texts().containsAll(listOf("POST", server.address.hostString, "200")) }

        // Two calls of one second, ahead of the calls listed meanwhile: each comes once.
        val second = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + 3_600_000))
        val hosts = listOf("first.of.the.second", "next.in.the.second")
        for (host in hosts) {
            // Rows are written straight into the networking table, using the host as uuid. After
            // each insert the loop waits until that host is listed, so both share one future
            // second.
            LogDbHandler.get(app).writableDatabase.execSQL("INSERT INTO networking(uuid, time, method, url) VALUES(?, ?, ?, ?)", arrayOf(host, second, "GET", "http://$host/"))
            waitUntil { list.texts().contains(host) }
        }
        var steps = 0
        waitUntil { ++steps > 300 } // six seconds of the list's polling
        // Each inserted host must appear exactly once after six seconds of polling.
        assertEquals(listOf(1, 1), hosts.map { host -> list.texts().count { it == host } })
        list.rowWith(server.address.hostString).performClick()

        val detail = networking.findViewById<View>(R.id.detail_frame)
        waitUntil { detail.texts().any { it.trim() == """{"token":"t-1"}""" } }
        val texts = detail.texts().map { it.trim() }
        // The header name stays visible while its value shows as the redaction mark; the status
        // code and method are listed beside it.
        assertTrue(texts.containsAll(listOf("POST", "Authorization", "██", "200")))
        assertFalse(texts.any { it.contains("secret-token") || it.contains("hunter2") })
        // The password field keeps its key, but eleven stars replace its seven-character value,
        // and the raw value must appear nowhere in the detail.
        assertTrue(texts.contains("""{"user":"anna","password":"***********"}"""))
    }

    @Test
    fun databaseViewerListsDatabasesTablesAndRows() {
        // Writing through a helper of version 3 runs onCreate once, creating the table with two
        // rows, one with a null price; the database is then closed for the viewer.
        object : SQLiteOpenHelper(app, "shop.db", null, 3) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE fruit(name TEXT, price INTEGER)")
                db.execSQL("INSERT INTO fruit VALUES(?, ?), (?, ?)", arrayOf("apple", 3, "pear", null))
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase.close()

        val viewer = open<DatabaseViewerActivity>(R.id.menu_db_viewer_button)
        val content = viewer.findViewById<View>(R.id.explorer_container)
        content.clickRow("shop.db")
        content.clickRow("fruit")
        waitUntil { content.texts().contains("apple") }
        // Headers come first, then each row's cells in order, with the null price shown as the
        // text "null"; a final "1" follows the rows.
        assertEquals(listOf("name", "price", "apple", "3", "pear", "null", "1"), content.texts())
        // Viewing leaves the app's database at its own version.
        SQLiteDatabase.openDatabase(app.getDatabasePath("shop.db").path, null, SQLiteDatabase.OPEN_READONLY).use { assertEquals(3, it.version) }
    }

    @Test
    fun explorerCreatesFolderAndFileAndEditorSavesChange() {
        val notes = File(app.filesDir, "notes.txt").apply { writeText("first line") }
        val explorer = open<ExplorerActivity>(R.id.menu_explorer_button)
        val content = explorer.findViewById<View>(R.id.explorer_container)
        // Clicking the files directory's row opens it; its rows load in the background, hence the
        // wait for notes.txt.
        content.clickRow(app.filesDir.name)
        waitUntil { content.texts().contains("notes.txt") }

        explorer.findViewById<View>(R.id.more).performClick()
        pickPopupItem("Create folder")
        answerDialog("reports")
        explorer.findViewById<View>(R.id.more).performClick()
        pickPopupItem("Create file")
        answerDialog("todo.txt")
        // Both entries exist on disk as soon as each dialog's positive button has run.
        assertTrue(File(app.filesDir, "reports").isDirectory)
        assertTrue(File(app.filesDir, "todo.txt").isFile)
        waitUntil { content.texts().containsAll(listOf("reports", "todo.txt")) }

        content.rowWith("notes.txt").performClick()
        // The explorer starts the editor with an intent; building the activity from that intent
        // gives it the file to open.
        val started = shadowOf(explorer).nextStartedActivity
        val editorActivity = Robolectric.buildActivity(EditorActivity::class.java, started).setup().get()
        val editor = editorActivity.findViewById<EditText>(R.id.editor)
        waitUntil { editor.text.toString() == "first line" }
        editorActivity.findViewById<View>(R.id.more).performClick()
        pickPopupItem("Undo")
        // Undo right after loading must leave the loaded text, so filling the editor from the file
        // isn't recorded as an edit.
        assertEquals("loading the file is no edit", "first line", editor.text.toString())
        editor.setText("second line")
        editorActivity.findViewById<View>(R.id.more).performClick()
        pickPopupItem("Save")
        // Save writes in the background, so the test polls the file itself.
        waitUntil { notes.readText() == "second line" }
    }

    @Test
    fun exportWritesZipHoldingTheLogs() {
        ALogger.d("ExportTest", "exported line")
        File(app.filesDir, "kept.txt").writeText("kept")
        val export = open<ExceptionHandlerActivity>(R.id.menu_export_button)
        // Checking this box adds the app's files folder to the export, which the kept.txt entry
        // below proves.
        export.findViewById<CheckBox>(R.id.chkb_files_folder).isChecked = true
        export.findViewById<View>(R.id.export).performClick()
        waitUntil { shadowOf(export).peekNextStartedActivity() != null }

        // The started activity's intent wraps the share intent as EXTRA_INTENT, and that share
        // intent carries the zip's URI as EXTRA_STREAM.
        val share = shadowOf(export).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("hu.peltafen.tablogworker.library.file.provider", uri.authority)
        // The zip lies in the cache directory under the URI's last path segment.
        ZipFile(File(app.cacheDir, uri.lastPathSegment!!)).use { zip ->
            val logs = zip.entries().toList().filter { it.name.contains("/logs/log_") }
            assertTrue(logs.any { entry ->
                zip.getInputStream(entry).reader().readText().contains("\tDEBUG\tExportTest\texported line\n")
            })
            assertTrue(zip.entries().toList().any { it.name.endsWith("/files/kept.txt") })
        }
    }

    @Test
    fun crashIsLoggedAndStartsTheExportScreen() {
        class PlatformHandlerReached : RuntimeException()
        // Stands for the platform's handler, which would end the process.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> throw PlatformHandlerReached() }
        try {
            AppenLogger.install(app)
            // The library's handler must end by calling the handler it replaced; that call
            // surfaces here as PlatformHandlerReached.
            assertThrows(PlatformHandlerReached::class.java) {
                Thread.getDefaultUncaughtExceptionHandler()!!
                    .uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            }
        } finally {
            // Reset in finally so the throwing handler never outlives this test.
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
        assertEquals(ExceptionHandlerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The crash is logged at FATAL with the exception's message, and the export screen is
        // started from the application context.
        assertTrue(LogDbHandler.get(app).getLogs("").any { it.level == FATAL && it.message.contains("boom") })
    }

    @Test
    fun peerConnectedThroughNearbyFetchesTheLogs() {
        // Granted up front, as the debugger's Nearby advertising would otherwise lack Bluetooth,
        // Wi-Fi and location permissions.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        ALogger.d("RemoteTest", "log for the debugger")
        open<RemoteDebugActivity>(R.id.menu_remote_debug_button)
            .findViewById<View>(R.id.start_debugger_button).performClick()
        // The start button only starts the service; building it from that intent and delivering a
        // start command runs the code that begins advertising.
        Robolectric.buildService(DebugService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val peer = Nearby.getConnectionsClient(app)
        val replies = ArrayList<RemoteContainer>()
        var connected: String? = null
        // single fails unless exactly one endpoint is found, so a second advertiser would break
        // this test.
        val endpoint = peer.discoveredEndpoints("AppenToolkit").single()
        peer.requestConnection("Debugger", endpoint, object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endpointId: String, connectionInfo: ConnectionInfo) {
                peer.acceptConnection(endpointId, object : PayloadCallback() {
                    override fun onPayloadReceived(endpointId: String, payload: Payload) {
                        // The extra classes name what a reply holds: the container, its list of
                        // log entries, or file bytes.
                        replies.add(SerializeUtils.deserialize(payload.asBytes()!!, RemoteContainer::class.java,
                            ArrayList::class.java, LogContainer::class.java, ByteArray::class.java))
                    }

                    override fun onPayloadTransferUpdate(endpointId: String, payloadTransferUpdate: PayloadTransferUpdate) {}
                })
            }

            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                if (result.status.statusCode == ConnectionsStatusCodes.STATUS_OK) connected = endpointId
            }

            override fun onDisconnected(endpointId: String) {}
        })
        // Payloads are sent only after the connection result is OK.
        waitUntil { connected != null }

        // Sent first so the command that follows shows the service goes on after an object it must
        // not read.
        peer.sendPayload(connected!!, Payload.fromBytes(SerializeUtils.serialize(NotACommand())))
        peer.sendPayload(connected!!, Payload.fromBytes(SerializeUtils.serialize(RemoteContainer("q-1", "fetch_log", "", ""))))
        waitUntil { replies.isNotEmpty() }
        assertFalse("only a command is read from a peer", NotACommand.read)
        assertEquals("q-1", replies.single().id)
        @Suppress("UNCHECKED_CAST")
        val logs = replies.single().data as ArrayList<LogContainer>
        assertTrue(logs.any { it.tag == "RemoteTest" && it.message == "log for the debugger" })

        val shared = File(app.filesDir, "shared.txt").apply { writeText("for the debugger") }
        for ((id, path) in listOf("q-2" to File(app.filesDir, "missing.txt").path, "q-3" to shared.path)) {
            peer.sendPayload(connected!!, Payload.fromBytes(SerializeUtils.serialize(RemoteContainer(id, "fetch_file", "", path))))
        }
        // Three requests were sent, but only two replies are awaited: a path to a missing file
        // gets no reply at all.
        waitUntil { replies.size == 2 }
        // Replies keep request order, and the second one carries the file's bytes.
        assertEquals(listOf("q-1", "q-3"), replies.map { it.id })
        assertArrayEquals("for the debugger".toByteArray(), replies[1].data as ByteArray)
    }

    /** A serializable object that is not a command; it notes when it is read back. */
    class NotACommand : Serializable {
        /**
         * Java serialization calls this while reading the object back, so read turns true only if
         * the object is deserialized.
         */
        private fun readObject(input: ObjectInputStream) {
            input.defaultReadObject()
            read = true
        }

        companion object {
            /**
             * Shared by every instance, and false until something deserializes one.
             */
            var read = false
        }
    }

    /** Opens the library's menu as the caller does, then the screen behind one of its buttons. */
    private inline fun <reified T : Activity> open(button: Int): T {
        // Starts MenuActivity with FLAG_ACTIVITY_NEW_TASK from the application context;
        // nextStartedActivity takes that intent so the menu can be built from it.
        app.openDebugMenu(app)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        menu.findViewById<View>(button).performClick()
        // setup takes the screen through create, start and resume, so views exist and its loading
        // has begun.
        return Robolectric.buildActivity(T::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    /** Runs the main thread, letting background work land, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // A real-time limit of ten seconds. Each pass sleeps 5 ms for background threads, then
        // runs 20 ms of looper time, so conditions are checked only after posted work has run.
        val end = System.currentTimeMillis() + 10_000
        // A do-while always runs once, so waitUntil { true } is one 20 ms pass that lets the last
        // click's posted work land.
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (!condition())
    }

    private fun View.texts(): List<String> = when {
        // Hidden or gone views and all their children add nothing, so asserts see only what a
        // person would see.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        // Children are walked depth-first in layout order, which fixes the order the list asserts
        // depend on.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns the first descendant with id R.id.container whose visible texts include the text.
     * Deeper searches that fail throw and are turned into null by runCatching, and the receiver
     * must be a ViewGroup.
     */
    private fun View.rowWith(text: String): View =
        (this as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
            .firstNotNullOfOrNull { child ->
                if (child.id == R.id.container && text in child.texts()) child
                else (child as? ViewGroup)?.let { runCatching { it.rowWith(text) }.getOrNull() }
            } ?: throw AssertionError("no row with $text")

    private fun View.clickRow(text: String) {
        // Rows fill in asynchronously, so it waits until the row exists before clicking, then runs
        // one pass for the click's effect.
        waitUntil { runCatching { rowWith(text) }.isSuccess }
        rowWith(text).performClick()
        waitUntil { true }
    }

    private fun pickPopupItem(title: String) {
        // The popup opens after the click's posted work, so it waits until Robolectric's latest
        // popup is showing.
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val list = shadowOf(app).latestPopupWindow.contentView.findAll(ListView::class.java).single()
        // single fails if no item or more than one item has this title, so titles must stay unique
        // in the menu.
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == title }
        // Clicking by position runs the list's item listener as a tap would, with no view passed.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        waitUntil { true }
    }

    private fun answerDialog(text: String) {
        // Takes the most recent dialog, which must be an androidx AlertDialog holding exactly one
        // EditText.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.findAll(EditText::class.java).single().setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
    }

    private fun <T : View> View.findAll(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(type) } } ?: emptyList())
}
