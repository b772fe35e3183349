/*
 * Wraps one Socket.IO connection for the app. connect() builds the socket from the caller's token
 * and registers the server-event listeners, and the public methods emit requests for check-in and
 * check-out, breaks, work-log edits and door opening. Incoming events are parsed with Gson and
 * either written to the local database through DbHandler or turned into WorkManager jobs. Screens
 * then hear about them as local broadcasts whose actions are the EVENT_ strings. Every method goes
 * through the nullable socket field and does nothing while it is null, so connect() has to run
 * before listeners or emits have any effect.
 */
package hu.peltafen.tablogworker.model.socket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.peltafen.tablogworker.BuildConfig
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.base.interfaces.IBaseCallback
import hu.peltafen.tablogworker.model.dao.Dao
import hu.peltafen.tablogworker.model.data.ColleagueState
import hu.peltafen.tablogworker.model.data.UpdateUser
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.data.response.OpenDoorResponse
import hu.peltafen.tablogworker.model.data.response.WorkLogDeleteResponse
import hu.peltafen.tablogworker.model.data.response.WorkLogResponse
import hu.peltafen.tablogworker.model.data.response.WorkLogSingleResponse
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.model.error.ErrorHandler
import hu.peltafen.tablogworker.model.helper.PreferenceHelper
import hu.peltafen.tablogworker.model.network.ConnectivityUtil
import hu.peltafen.tablogworker.model.work.ColleaguesWork
import hu.peltafen.tablogworker.model.work.UserWork
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.sendLocalBroadcast
import io.socket.client.IO
import io.socket.client.Socket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Intent actions for the local broadcasts sent below, which screens filter on. The handlers write
 * the same strings as literals rather than using these constants, so a changed value has to be
 * changed in both places.
 */
const val EVENT_CONNECT = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"
const val EVENT_DISCONNECT = "hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"
const val EVENT_CONNECT_ERROR = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"
const val EVENT_CONNECT_TIMEOUT = "hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_TIMEOUT"

const val EVENT_ERROR = "hu.peltafen.tablogworker.model.socket.EVENT_ERROR"
const val EVENT_TIMEOUT = "hu.peltafen.tablogworker.model.socket.EVENT_TIMEOUT"

const val EVENT_UPDATE_MESSAGES = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES"
const val EVENT_COMPANY_UPDATE = "hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"
const val EVENT_UPDATE_USERS = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_USERS"
const val EVENT_UPDATE_COLLEAGUES = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES"
const val EVENT_UPDATE_OWN = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"
const val EVENT_UPDATE_MEETINGS = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"

const val EVENT_OPEN_DOOR_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"
const val EVENT_CHECK_IN_WORKER_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS"
const val EVENT_CHECK_IN_WORKER_QR = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_QR"
const val EVENT_CHECK_IN_WORKER_PLACE_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS"
const val EVENT_CHECK_IN_WORKER_MANUALLY = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_MANUALLY"

const val EVENT_CHECK_OUT_WORKER_SUCCESS = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS"
const val EVENT_CHECK_OUT_WORKER_QR = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_QR"
const val EVENT_CHECK_OUT_WORKER_MANUALLY = "hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_MANUALLY"

const val EVENT_BREAK_STARTED = "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"
const val EVENT_BREAK_ENDED = "hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"

const val EVENT_UPDATE_COLLEAGUES_LIST = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES_LIST"
const val EVENT_UPDATE_COLLEAGUE_DIALOG = "hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUE_DIALOG"

const val EVENT_EMERGENCY_START = "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"
const val EVENT_EMERGENCY_END = "hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"

const val EVENT_WORK_LOG_UPDATE = "hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"


/**
 * Event names in the server protocol, covering both the events the socket listens for and the ones
 * it emits. The methods below also pass these names as literals, so each constant and its literal
 * must stay identical.
 */
private const val SOCKET_EVENT_SOCKET_ERROR = "socketError"
private const val SOCKET_EVENT_UPDATE_MESSAGES = "updateMessages"
private const val SOCKET_EVENT_UPDATE_COMPANY = "updateCompany"
private const val SOCKET_EVENT_UPDATE_MEETINGS = "updateMeetings"
private const val UPDATE_USERS = "updateUsers"
private const val UPDATE_COLLEAGUES = "updateColleagues"
private const val OPEN_DOOR = "openDoorAndroidv4"
private const val OPEN_DOOR_SUCCESS = "openDoorSuccess"
private const val CHECK_IN_WORKER_SUCCESS = "checkInWorkerSuccess"
private const val CHECK_IN_WORKER_QR = "checkInWorkerQRAndroidv3"
private const val CHECK_IN_WORKER_MANUALLY = "checkInWorkerManualv3"
private const val CHECK_OUT_WORKER_SUCCESS = "checkOutWorkerSuccess"
private const val CHECK_OUT_WORKER_QR = "checkOutWorkerQRAndroidv3"
private const val CHECK_OUT_WORKER_MANUALLY = "checkOutWorkerManualv3"
private const val EMERGENCY_ACTIVATE_CLIENT = "emergencyActivateClient"
private const val EMERGENCY_DEACTIVATE_CLIENT = "emergencyDeactivateClient"

private const val START_BREAK = "startBreakWorkerAndroidv3"
private const val END_BREAK_MANUALLY = "endBreakWorkerv3"
private const val STARTED_BREAK = "breakStarted"
private const val ENDED_BREAK = "breakEnded"

private const val ON_WORK_LOG_CREATED = "worklogCreated"
private const val ON_WORK_LOG_MODIFIED = "worklogModified"
private const val ON_WORK_LOG_DELETED = "worklogDeleted"
private const val ON_OWN_WORK_LOGS = "workerOwnStatuses"

private const val MODIFY_WORK_LOG = "modifyWorklogAndroid"
private const val DELETE_WORK_LOG = "deleteWorklogAndroid"
private const val CREATE_WORK_LOG = "createWorklogAndroid"
private const val OWN_WORK_LOGS = "getOwnWorklogsAndroidv3"


private const val TAG = "SocketHelper"
private const val SOCKET_TIMEOUT_MS = 15000L

/**
 * The object holds a Context for as long as the process lives, which is what this lint suppression
 * covers.
 */
@SuppressLint("StaticFieldLeak")
object SocketHelper : CoroutineScope {

    /**
     * Every launch in this object runs on the Default pool under a SupervisorJob. Parsing and
     * database writes in those handlers therefore leave the socket's callback thread, and one
     * failing handler coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Set true only by the library's connecting event. It is reset to false on connect, connect
     * timeout, disconnect and connect error, and connect() itself never sets it.
     */
    var isConnecting = false
    /**
     * Stays null until the first connect(). It is replaced whenever connect() finds no live
     * connection.
     */
    private var socket: Socket? = null
    private val job: CompletableJob = SupervisorJob()
    /**
     * Created on first use so that WorkManager is only looked up after the application context is
     * available.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(context) }
    private val context: Context = TabLogWorkerApp.app
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val gson: Gson by lazy { Gson() }
    private val socketTimeoutRunnable = Runnable {
        context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_TIMEOUT"))
    }

    /**
     * Reports false both before any connect() and after the socket has dropped.
     */
    fun isConnected(): Boolean {
        return socket?.connected() ?: false
    }

    /**
     * Does nothing if a live connection exists. Otherwise it discards the old socket, builds a new
     * one, attaches every listener except the colleague listener, and only then starts connecting.
     * Any exception on this path becomes an EVENT_ERROR broadcast carrying a NETWORK_ERROR
     * payload.
     */
    fun connect(token: String) {
        try {
            if (isConnected()) return
            // Removing the old socket's listeners before disconnecting means its disconnect event
            // does not broadcast, and its handlers cannot fire alongside the new socket's.
            // Listeners added through onUpdateColleagues are dropped too, so the caller must add
            // them again after connect().
            socket?.off()
            socket?.disconnect()
            val okHttpClient = OkHttpClient.Builder()
                .build()
            log("SocketHelper", "code -> ***")
            val opt = IO.Options().apply {
                host = "https://tablog.example"
                path = "/api/socket.io"
                // The token passed to connect() is the only credential; it travels as a query
                // parameter on every handshake.
                query = "token=$token"
                // With reconnection on and up to 5000 attempts, the library keeps retrying on its
                // own after a drop. The connecting and reconnecting broadcasts below keep firing
                // during that time.
                reconnection = true
                reconnectionAttempts = 5000
                // Only the websocket transport is used, and OkHttp serves both for HTTP calls and
                // for opening the websocket.
                transports = arrayOf("websocket")
                callFactory = okHttpClient
                webSocketFactory = okHttpClient
            }
            socket = IO.socket("https://tablog.example", opt).apply {
                on(Socket.EVENT_CONNECT) {
                    log("SocketHelper", "EVENT_CONNECT")
                    // The listeners fire on the socket library's thread, so isConnecting is
                    // written from there while callers may read it from other threads.
                    isConnecting = false
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT"))
                }
                on(Socket.EVENT_CONNECTING) {
                    log("SocketHelper", "EVENT_CONNECTING")
                    isConnecting = true
                    // The screens' network banners show "connecting" and "reconnecting" under the
                    // socket's own event names.
                    context.sendLocalBroadcast(Intent("connecting"))
                }
                on(Socket.EVENT_RECONNECTING) {
                    context.sendLocalBroadcast(Intent("reconnecting"))
                }
                on(Socket.EVENT_CONNECT_TIMEOUT) {
                    log("SocketHelper", "EVENT_CONNECT")
                    isConnecting = false
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_TIMEOUT"))
                }
                on(Socket.EVENT_DISCONNECT) {
                    log("SocketHelper", "EVENT_DISCONNECT")
                    isConnecting = false
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
                }
                on(Socket.EVENT_CONNECT_ERROR) { args ->
                    log("SocketHelper", "EVENT_CONNECT_ERROR")
                    isConnecting = false
                    // The first argument of a connect error is only logged, and the broadcast
                    // carries no payload.
                    log("SocketHelper", "${args[0]}")
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CONNECT_ERROR"))
                }
            }
            // Each of these helpers calls socket?.on, so they must run after socket has been
            // assigned above. They also have to run before connect() so that no early server event
            // arrives without a handler.
            error()
            emergencyActivateClient()
            emergencyDeactivateClient()
            checkInWorkerSuccess()
            checkOutWorkerSuccess()
            updateCompany()
            updateUsers()
            updateMeetings()
            updateMessages()
            onOpenDoor()
            onBreakStarted()
            onBreakEnded()
            onWorkerOwnStatuses()
            onWorkLogModified()
            onWorkLogCreated()
            onWorkLogDeleted()
            // The non-null assertion holds because socket was assigned a few lines earlier in this
            // same call.
            socket!!.connect()
        } catch (e: Exception) {
            log("SocketHelper", e)
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, e)))
        }
    }

    /**
     * Because off() removes the library's disconnect listener before the socket closes, this
     * method broadcasts EVENT_DISCONNECT itself. The socket object is kept, so a later connect()
     * sees isConnected() false and builds a fresh one.
     */
    fun disconnect() {
        try {
            socket?.off()
            socket?.disconnect()
            log("SocketHelper", "EVENT_DISCONNECT")
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_DISCONNECT"))
        } catch (e: Exception) {
            log("SocketHelper", e)
        }
    }

    private fun error() {
        // A JSONObject argument is mapped through its "code" field to a SERVER_ERROR payload. If
        // "code" is missing, getLong throws and the catch sends UNKNOWN_ERROR instead, as it also
        // does for an empty or non-object argument.
        socket?.on("socketError") { args ->
            try {
                if (!args.isNullOrEmpty() && args[0] is JSONObject) {
                    log("SocketHelper", "socketError ${args[0]}")
                    val json = args[0] as JSONObject
                    val error = ErrorHandler.resolve(ErrorEnum.SERVER_ERROR, json.getLong("code"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", error))
                } else {
                    log("SocketHelper", "socketError unknown")
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
                }
            } catch (e: Exception) {
                log("SocketHelper", "socketError")
                e.printStackTrace()
                context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
            }
        }
    }

    private fun emergencyActivateClient() {
        socket?.on("emergencyActivateClient") {
            log("SocketHelper", "emergencyActivateClient")
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_START"))
        }
    }

    private fun emergencyDeactivateClient() {
        socket?.on("emergencyDeactivateClient") {
            log("SocketHelper", "emergencyDeactivateClient")
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_EMERGENCY_END"))
        }
    }

    /**
     * When the device reports no connectivity, this and the other guarded emitters return
     * silently, with no broadcast or error. The outcome arrives later through the
     * checkInWorkerSuccess listener.
     */
    fun checkInWorkerManual() {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "checkInWorkerManualv3")
        socket?.emit("checkInWorkerManualv3")
    }

    fun checkInWorkerQR(code: String) {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "checkInWorkerQRAndroidv3 - $code")
        val data = HashMap<String, Any>()
        // Only the text after the last slash is sent. For example, "abc/def" yields
        // {"token":"def"}, and a code with no slash is sent whole.
        data["token"] = code.split("/").last()
        log("SocketHelper", "payload - ${Gson().toJson(data)}")
        socket?.emit("checkInWorkerQRAndroidv3", Gson().toJson(data))
    }

    fun checkOutWorkerManual() {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "checkOutWorkerManualv3")
        socket?.emit("checkOutWorkerManualv3")
    }

    fun checkOutWorkerQR(code: String) {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "checkOutWorkerQRAndroidv3 - $code")
        val data = HashMap<String, Any>()
        data["token"] = code.split("/").last()
        log("SocketHelper", "payload - ${Gson().toJson(data)}")
        socket?.emit("checkOutWorkerQRAndroidv3", Gson().toJson(data))
    }

    /**
     * The duration goes out as a JSON number, so 900 becomes {"duration":900}. The server's
     * breakStarted event later confirms the break.
     */
    fun startBreakWorker(duration: Long) {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        val data = HashMap<String, Any>()
        data["duration"] = duration
        log("SocketHelper", "startBreakWorkerAndroidv3")
        log("SocketHelper", "${gson.toJson(data)}")
        socket?.emit("startBreakWorkerAndroidv3", gson.toJson(data))
    }

    /**
     * Takes no payload. The server's answer comes back through onBreakEnded.
     */
    fun endBreakWorker() {
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "endBreakWorkerv3")
        socket?.emit("endBreakWorkerv3")
    }

    /**
     * This reply has two shapes. A first argument holding a work log means a new session: it is
     * saved, its id becomes the ongoing session, and EVENT_CHECK_IN_WORKER_SUCCESS is sent. No
     * argument at all leads to EVENT_CHECK_IN_WORKER_PLACE_SUCCESS without touching stored state.
     */
    private fun checkInWorkerSuccess() {
        socket?.on("checkInWorkerSuccess") { args ->
            log("SocketHelper", "checkInWorkerSuccess")
            launch {
                // Wrapping the log in runCatching keeps an empty args array from throwing before
                // the null check below.
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                if (args.getOrNull(0) != null) {
                    runCatching {
                        Gson().fromJson<WorkLog>(args[0].toString(), object : TypeToken<WorkLog>() {}.type)
                    }.onSuccess { workLog ->
                        DbHandler.get().saveWorkLog(workLog)
                        PreferenceHelper.ongoingSession = workLog.id
                        context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_SUCCESS"))
                    }.onFailure { t ->
                        log("SocketHelper", t)
                        // This EVENT_ERROR is sent without a payload extra, unlike the error
                        // broadcasts in connect() and error().
                        context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR"))
                    }
                } else {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_IN_WORKER_PLACE_SUCCESS"))
                }
            }
        }
    }

    /**
     * Unlike check-in, this expects a work log every time. An empty args array makes args[0] throw
     * inside runCatching, which ends in an EVENT_ERROR broadcast.
     */
    private fun checkOutWorkerSuccess() {
        socket?.on("checkOutWorkerSuccess") { args ->
            log("SocketHelper", "checkOutWorkerSuccess")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLog>(args[0].toString(), object : TypeToken<WorkLog>() {}.type)
                }.onSuccess { workLog ->
                    DbHandler.get().saveWorkLog(workLog)
                    // -1L is the value this object writes to mean that no session is ongoing.
                    PreferenceHelper.ongoingSession = -1L
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_CHECK_OUT_WORKER_SUCCESS"))
                }.onFailure { t ->
                    log("SocketHelper", t)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR"))
                }
            }
        }
    }

    /**
     * Both outcomes send the same two broadcasts so that screens refresh either way. The only
     * difference on success is that the returned work log is saved first.
     */
    fun onBreakStarted() {
        socket?.on("breakStarted") { args ->
            log("SocketHelper", "breakStarted")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogSingleResponse>(args[0].toString(), object : TypeToken<WorkLogSingleResponse>() {}.type)
                }.onSuccess { response ->
                    DbHandler.get().saveWorkLog(response.worklog)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_STARTED"))
                }
            }
        }
    }

    /**
     * Works like onBreakStarted, with EVENT_BREAK_ENDED as the second broadcast.
     */
    fun onBreakEnded() {
        socket?.on("breakEnded") { args ->
            log("SocketHelper", "breakEnded")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogSingleResponse>(args[0].toString(), object : TypeToken<WorkLogSingleResponse>() {}.type)
                }.onSuccess { response ->
                    DbHandler.get().saveWorkLog(response.worklog)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_BREAK_ENDED"))
                }
            }
        }
    }

    /**
     * connect() does not register this listener; callers attach it with their own callback. The
     * colleague's status is stored by id before the callback receives the parsed state together
     * with EVENT_UPDATE_COLLEAGUES. Any parse or database failure is only logged, and the callback
     * is not called.
     */
    fun onUpdateColleagues(callback: IBaseCallback) {
        socket?.on("updateColleagues") { args ->
            log("SocketHelper", "updateColleagues")
            launch {
                try {
                    log("SocketHelper", "${args[0]}")
                    val result = Gson().fromJson<ColleagueState>(args[0].toString(), object : TypeToken<ColleagueState>() {}.type)
                    DbHandler.get().updateColleagueState(result.status, result.id)
                    callback.onAction("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_COLLEAGUES", result)
                } catch (e: Exception) {
                    log("SocketHelper", e)
                }
            }
        }
    }

    fun offUpdateColleagues() {
        // Removes every listener for this event on the current socket, including ones added by
        // other callers.
        socket?.off("updateColleagues")
    }

    /**
     * The payload is ignored. Each event enqueues a new one-time UserWork with no uniqueness, so
     * repeated events queue repeated jobs.
     */
    private fun updateCompany() {
        socket?.on("updateCompany") {
            log("SocketHelper", "updateCompany")
            val userTask = OneTimeWorkRequest.Builder(UserWork::class.java).build()
            workManager.enqueue(userTask)
        }
    }

    /**
     * With no arguments, the request is emitted with no payload.
     */
    fun getOwnWorkLogsOn() {
        getOwnWorkLogsOn(null, null, null)
    }

    fun getOwnWorkLogsOn(year: Int, month: Int) {
        getOwnWorkLogsOn(year, month, null)
    }

    /**
     * Only non-null parts go into the payload, so any combination is possible. For example,
     * passing only a month of 3 sends {"month":3}. This method and the work-log edit methods below
     * do not check connectivity before emitting. The reply arrives as workerOwnStatuses.
     */
    fun getOwnWorkLogsOn(year: Int?, month: Int?, day: Int?) {
        val data = HashMap<String, Any>()
        year?.let { data["year"] = year }
        month?.let { data["month"] = month }
        day?.let { data["day"] = day }
        if (year == null && month == null && day == null) {
            log("SocketHelper", "payload - empty")
            socket?.emit("getOwnWorklogsAndroidv3")
        } else {
            log("SocketHelper", "getOwnWorklogsAndroidv3 -> ${gson.toJson(data)}")
            socket?.emit("getOwnWorklogsAndroidv3", gson.toJson(data))
        }
    }

    /**
     * The whole list in the reply is saved in one call. EVENT_WORK_LOG_UPDATE goes out whether or
     * not parsing succeeded, but nothing is stored on failure.
     */
    private fun onWorkerOwnStatuses() {
        socket?.on("workerOwnStatuses") { args ->
            log("SocketHelper", "workerOwnStatuses")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogResponse>(args[0].toString(), object : TypeToken<WorkLogResponse>() {}.type)
                }.onSuccess { response ->
                    DbHandler.get().saveWorkLogs(response.worklogs)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                }
            }
        }
    }

    /**
     * The whole WorkLog is serialized by Gson, so its field names become the JSON keys the server
     * receives. The result comes back through onWorkLogModified.
     */
    fun modifyWorkLog(workLog: WorkLog) {
        log("SocketHelper", "modifyWorklogAndroid -> ${gson.toJson(workLog)}")
        socket?.emit("modifyWorklogAndroid", gson.toJson(workLog))
    }

    /**
     * The single work log is taken from the response wrapper's worklog field and saved. On failure
     * the screens get both a refresh and an UNKNOWN_ERROR broadcast.
     */
    fun onWorkLogModified() {
        socket?.on("worklogModified") { args ->
            log("SocketHelper", "worklogModified")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogSingleResponse>(args[0].toString(), object : TypeToken<WorkLogSingleResponse>() {}.type).worklog
                }.onSuccess { workLog ->
                    DbHandler.get().saveWorkLog(workLog)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
                }
            }
        }
    }

    /**
     * The two times are sent as given under checkIn and checkOut, together with the statusId. The
     * created entry returns through onWorkLogCreated.
     */
    fun createWorkLog(startTime: Long, endTime: Long, statusId: Int) {
        val data = HashMap<String, Any>()
        data["checkIn"] = startTime
        data["checkOut"] = endTime
        data["statusId"] = statusId
        log("SocketHelper", "createWorklogAndroid -> ${gson.toJson(data)}")
        socket?.emit("createWorklogAndroid", gson.toJson(data))
    }

    /**
     * Handled the same way as a modification: the saved entry is written to the database, or on
     * failure a refresh plus an UNKNOWN_ERROR broadcast is sent.
     */
    fun onWorkLogCreated() {
        socket?.on("worklogCreated") { args ->
            log("SocketHelper", "worklogCreated")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogSingleResponse>(args[0].toString(), object : TypeToken<WorkLogSingleResponse>() {}.type).worklog
                }.onSuccess { workLog ->
                    DbHandler.get().saveWorkLog(workLog)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
                }
            }
        }
    }

    /**
     * Sends only the id, so 42 becomes {"id":42}. The local row is removed only when the server's
     * worklogDeleted event arrives.
     */
    fun deleteWorkLog(workLogId: Long) {
        val data = HashMap<String, Any>()
        data["id"] = workLogId
        log("SocketHelper", "deleteWorklogAndroid -> ${gson.toJson(data)}")
        socket?.emit("deleteWorklogAndroid", gson.toJson(data))
    }

    /**
     * Only the id from the reply is used, to delete the matching local row. Nothing is deleted if
     * parsing fails.
     */
    fun onWorkLogDeleted() {
        socket?.on("worklogDeleted") { args ->
            log("SocketHelper", "worklogDeleted")
            launch {
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
                runCatching {
                    Gson().fromJson<WorkLogDeleteResponse>(args[0].toString(), object : TypeToken<WorkLogDeleteResponse>() {}.type).id
                }.onSuccess { workLogId ->
                    DbHandler.get().deleteWorkLog(workLogId)
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                }.onFailure {
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_WORK_LOG_UPDATE"))
                    context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_ERROR").putExtra("payload", ErrorHandler.resolve(ErrorEnum.UNKNOWN_ERROR)))
                }
            }
        }
    }

    private fun updateUsers() {
        socket?.on("updateUsers") { args ->
            try {
                // This runs directly on the socket thread without launch, including the Dao
                // lookup. An update for the signed-in user refreshes the user; one for another
                // user goes to the screens that show colleagues.
                val updateUser = Gson().fromJson<UpdateUser>(args[0].toString(), object : TypeToken<UpdateUser>() {}.type)
                val user = Dao.user()
                if (updateUser.userId == user?.id) {
                    val userTask = OneTimeWorkRequest.Builder(UserWork::class.java).build()
                    workManager.enqueue(userTask)
                } else context.sendLocalBroadcast(Intent(EVENT_UPDATE_USERS))
            } catch (e: Exception) {
                log("SocketHelper", "updateUsers")
                log("SocketHelper", e)
                val colleaguesTask = OneTimeWorkRequest.Builder(ColleaguesWork::class.java).build()
                workManager.enqueue(colleaguesTask)
            }
        }
    }

    /**
     * The payload is ignored. Screens reload messages themselves when they get the broadcast.
     */
    private fun updateMessages() {
        socket?.on("updateMessages") {
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MESSAGES"))
        }
    }

    /**
     * The payload is ignored in the same way, and only the broadcast is sent.
     */
    private fun updateMeetings() {
        socket?.on("updateMeetings") {
            context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_MEETINGS"))
        }
    }

    /**
     * The door id is sent under the "rfid" key. The result arrives through onOpenDoor.
     */
    fun openDoor(doorId: String) {
        log("SocketHelper", "openDoor")
        if (!ConnectivityUtil.isConnected(context)) {
            return
        }
        log("SocketHelper", "openDoorAndroidv4 - $doorId")
        val data = HashMap<String, Any>()
        data["rfid"] = doorId
        log("SocketHelper", "openDoorAndroidv4 -> ${gson.toJson(data)}")
        socket?.emit("openDoorAndroidv4", gson.toJson(data))
    }

    /**
     * Runs directly on the socket thread without launch, and payload logging happens only in debug
     * builds.
     */
    private fun onOpenDoor() {
        socket?.on("openDoorSuccess") { args ->
            if (BuildConfig.DEBUG) {
                log("SocketHelper", "onOpenDoor()")
                runCatching {
                    log("SocketHelper", "${args[0]}")
                }
            }
            runCatching {
                Gson().fromJson<OpenDoorResponse>(args[0].toString(), object : TypeToken<OpenDoorResponse>() {}.type)
            }.onSuccess { response ->
                context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS").putExtra("isExit", response.isExit))
            }.onFailure {
                // Without the isExit extra, receivers read whatever default they pass for it, so a
                // failed parse cannot be told apart from that default.
                context.sendLocalBroadcast(Intent("hu.peltafen.tablogworker.model.socket.EVENT_OPEN_DOOR_SUCCESS"))
            }
        }
    }
}
