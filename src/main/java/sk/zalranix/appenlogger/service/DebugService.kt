/*
 * Keeps the app advertising over Nearby Connections so a host device can debug it, and answers the
 * host's commands. onCreate makes the service a started one, creates the notification channel and
 * a background HandlerThread, and builds a NearByHandler from this service. If permissions are
 * granted it starts advertising; otherwise it re-checks every 30 seconds. Incoming Nearby events
 * reach onAction: payloads are deserialized into RemoteContainer and dispatched by resolveCommand,
 * which replies through mNearByHandler. Binding drops foreground state, and the last unbind
 * restores it unless a configuration change was flagged in between.
 */
package sk.zalranix.appenlogger.service

import android.app.ActivityManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.Payload

import java.io.File
import java.util.UUID

import sk.zalranix.appenlogger.data.RemoteContainer
import sk.zalranix.appenlogger.database.LogDbHandler
import sk.zalranix.appenlogger.interceptors.NetworkTrafficInterceptor
import sk.zalranix.appenlogger.interfaces.IBaseCallback
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.utils.ExplorerUtils
import sk.zalranix.appenlogger.utils.SerializeUtils

/**
 * [DebugService] which holds and maintains connection with host device which can debug currently running app with ALogger.
 */
internal class DebugService : Service(), IBaseCallback {
    /**
     * Returned from onBind so bound clients can reach this service instance through
     * LocalBinder.service.
     */
    private val mBinder: IBinder = LocalBinder()
    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mNearByHandler: NearByHandler
    private lateinit var mLooper: Looper
    private lateinit var mServiceHandler: Handler

    /**
     * Lazy, so getInstance runs on first use after the service has its base context rather than
     * during construction.
     */
    private val mLocalBroadcastManager : LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * A missing intent or missing "network_id" extra throws inside runCatching and is only
     * printed; a present id is looked up and pushed to the host.
     */
    private val mNetworkActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            kotlin.runCatching {
                intent!!.getStringExtra("network_id")!!
            }.onSuccess {
                fetchAndSendNetworkLog(it)
            }.onFailure {
                it.printStackTrace()
            }
        }

    }

    /**
     * Set by onConfigurationChanged and cleared on bind or rebind, so onUnbind can skip promoting
     * to foreground when the unbind comes from a configuration change.
     */
    private var mChangingConfiguration = false

    /**
     * Runs on the handler thread and reposts itself every PERMISSION_CHECK_DELAY_MILLIS until
     * permissions pass. It then shows the debug notification and starts advertising. The
     * notification is popped only if the service is already foreground.
     */
    private val mPermissionCheckingRunnable = object : Runnable {
        override fun run() {
            if (NearByHandler.checkPermissions(this@DebugService)) {
                ALogger.d(TAG, "Checking required permissions.")
                if (serviceIsRunningInForeground(this@DebugService)) {
                    mNotificationHelper.popUnique(mNotificationHelper.getDebugNotification())
                } else {
                    mNotificationHelper.getDebugNotification()
                }
                initiateAdvertisementService()
            } else {
                mServiceHandler.postDelayed(this, PERMISSION_CHECK_DELAY_MILLIS)
            }
        }

    }
    /**
     * Posted once, 31000 ms after each initiateAdvertisementService call; it does not repost
     * itself, so advertising restarts a single time per call.
     */
    private val mRestartAdvertisementRunnable = Runnable {
        ALogger.d(TAG, "mRestartAdvertisementRunnable")
        mNearByHandler.stopAdvertising()
        mNearByHandler.startAdvertising()
    }

    private val mNotificationHelper: ServiceNotificationHelper by lazy { ServiceNotificationHelper(this) }
    private val mHandlerThread: HandlerThread by lazy { HandlerThread(TAG) }

    override fun onCreate() {
        super.onCreate()
        ALogger.d(TAG, "Service create")
        // On API 26+ startForegroundService obliges a startForeground call soon after, which
        // onStartCommand makes; starting itself keeps the service alive beyond its bindings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(applicationContext, DebugService::class.java))
        } else {
            startService(Intent(applicationContext, DebugService::class.java))
        }
        mNotificationHelper.createNotificationChannel()
        // The thread must be started before its looper is read, because getLooper returns null for
        // a thread that is not alive.
        mHandlerThread.start()
        mServiceHandler = Handler(mHandlerThread.looper)
        mLooper = mHandlerThread.looper
        mNearByHandler = NearByHandler(this, this)
        // Same branch as mPermissionCheckingRunnable: with permissions it shows the debug
        // notification and advertises. Without them it shows the permission notification and
        // schedules the periodic re-check.
        if (NearByHandler.checkPermissions(this)) {
            if (serviceIsRunningInForeground(this)) {
                mNotificationHelper.popUnique(mNotificationHelper.getDebugNotification())
            } else {
                mNotificationHelper.getDebugNotification()
            }
            initiateAdvertisementService()
        } else {
            ALogger.d(TAG, "One or more permission were revoked.")
            ALogger.d(TAG,
                    "Location and activity recognition requests will be removed until further actions.")
            mNotificationHelper.popUnique(mNotificationHelper.getPermissionNotification())
            mServiceHandler.postDelayed(mPermissionCheckingRunnable,
                    PERMISSION_CHECK_DELAY_MILLIS)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        ALogger.d(TAG, "Service started")
        // Reuses whatever notification is current, falling back to the debug one, so the text
        // matches the connection state after a restart.
        startForeground(ServiceNotificationHelper.NOTIFICATION_ID,
                mNotificationHelper.currentNotification
                        ?: mNotificationHelper.getDebugNotification())
        // START_STICKY recreations deliver a null intent, so extras are read only when one exists;
        // both flags are checked independently, so one intent can stop and disconnect.
        intent?.let {
            if (it.getBooleanExtra(EXTRA_STOP_SERVICE, false)) {
                stop()
            }
            if (it.getBooleanExtra(EXTRA_DISCONNECT_DEBUGGER, false)) {
                mNearByHandler.disconnectAll()
            }
        }

        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        ALogger.d(TAG, "in onBind()")
        // While a client is bound the service runs in the background; the notification is removed.
        stopForeground(true)
        mChangingConfiguration = false
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        ALogger.d(TAG, "in onRebind()")
        stopForeground(true)
        mChangingConfiguration = false
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        ALogger.d(TAG, "Last client unbound from service")

        if (!mChangingConfiguration) {
            ALogger.d(TAG, "Starting foreground service")
            this.startForeground(ServiceNotificationHelper.NOTIFICATION_ID,
                    mNotificationHelper.currentNotification ?: mNotificationHelper.getDebugNotification())
        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Marks the next unbind as configuration-driven, so onUnbind leaves the service in the
        // background.
        mChangingConfiguration = true
    }

    override fun onDestroy() {
        super.onDestroy()
        ALogger.d(TAG, "onDestroy")
        mServiceHandler.removeCallbacks(mRestartAdvertisementRunnable)
        // Clears every pending callback, including a still-waiting permission re-check, before the
        // thread quits.
        mServiceHandler.removeCallbacksAndMessages(null)
        // LocalBroadcastManager ignores unregistering a receiver that is not registered, so this
        // holds whether or not OPEN_LOG was received.
        mLocalBroadcastManager.unregisterReceiver(mNetworkActionReceiver)
        mNearByHandler.stopAdvertising()
        mHandlerThread.quitSafely()
    }

    private fun stop() {
        ALogger.d(TAG, "stop()")
        // Removes the notification before stopSelf so the service leaves foreground before
        // stopping.
        stopForeground(true)
        stopSelf()
    }


    /**
     * Returns true if this is a foreground service.
     *
     * @param context The [Context].
     */
    private fun serviceIsRunningInForeground(context: Context): Boolean =
            (context.getSystemService(
                    Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(
                    Integer.MAX_VALUE).any {
                // getRunningServices(Integer.MAX_VALUE) lists every visible service; a match needs
                // this runtime class name and the foreground flag.
                this.javaClass.name == it.service.className && it.foreground
            }

    /**
     * Class used for the client Binder.
     */
    inner class LocalBinder : Binder() {
        val service: DebugService
            get() = this@DebugService
    }

    private fun initiateAdvertisementService() =
            mNearByHandler.run {
                startAdvertising()
                // Schedules the one-time advertising restart on the service handler thread.
                mServiceHandler.postDelayed(mRestartAdvertisementRunnable, 31000)
            }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            NEARBY_ACTION_PAYLOAD_RECEIVER -> {
                kotlin.runCatching {
                    // A non-Payload value, null bytes, or a failed deserialize or cast throws here
                    // and is only printed; no command runs.
                    data as Payload
                    SerializeUtils.deserialize(data.asBytes()!!, RemoteContainer::class.java) as RemoteContainer
                }.onSuccess {
                    resolveCommand(it)
                }.onFailure {
                    it.printStackTrace()
                }
            }
            NEARBY_ACTION_PAYLOAD_TRANSFER_UPDATE -> {

            }
            NEARBY_ACTION_CONNECTION_INITIATED -> {
                return
            }
            NEARBY_ACTION_CONNECTION_RESULT -> {
                kotlin.runCatching {
                    data as Pair<String,ConnectionResolution>
                }.onSuccess {
                    // Only a STATUS_OK resolution switches to the connection notification; other
                    // results leave the current one in place.
                    if (it.second.status.statusCode == ConnectionsStatusCodes.STATUS_OK) {
                        if (serviceIsRunningInForeground(this)) {
                            mNotificationHelper.popUnique(mNotificationHelper.getConnectionNotification())
                        } else {
                            mNotificationHelper.getConnectionNotification()
                        }
                    }
                }
            }
            NEARBY_ACTION_DISCONNECTED -> {
                if (serviceIsRunningInForeground(this)) {
                    mNotificationHelper.popUnique(mNotificationHelper.getDebugNotification())
                } else {
                    mNotificationHelper.getDebugNotification()
                }
                // A lost host no longer receives live network actions until it sends OPEN_LOG
                // again.
                mLocalBroadcastManager.unregisterReceiver(mNetworkActionReceiver)
            }
            NEARBY_ACTION_SEND_SUCCESS -> {

            }
            NEARBY_ACTION_SEND_FAILED -> {

            }
            NEARBY_ACTION_ADVERTISEMENT_SUCCESS -> {

            }
            NEARBY_ACTION_ADVERTISEMENT_FAILED -> {

            }
        }
    }

    /**
     * Each reply copies the request's id, action and message and replaces only the data, so the
     * host can pair replies with requests. Unknown actions and data of the wrong type send
     * nothing.
     */
    private fun resolveCommand(remoteContainer: RemoteContainer) {
        when (remoteContainer.action) {
            CommandContract.Explore.EXPLORE -> {
                kotlin.runCatching {
                    remoteContainer.data as String
                }.onSuccess { path ->
                    if (path.isEmpty()) {
                        val files = ExplorerUtils.explore(filesDir.parentFile!!.absolutePath)
                        val container = RemoteContainer(
                                remoteContainer.id,
                                remoteContainer.action,
                                remoteContainer.message,
                                files
                        )
                        mNearByHandler.sendPayLoad(container)
                    } else {
                        val files = ExplorerUtils.explore(path)
                        val container = RemoteContainer(
                                remoteContainer.id,
                                remoteContainer.action,
                                remoteContainer.message,
                                files
                        )
                        mNearByHandler.sendPayLoad(container)
                    }
                }
            }
            CommandContract.Explore.FETCH_FILE -> {
                kotlin.runCatching {
                    // Reads the whole file into memory; a failed read or a non-String path sends
                    // nothing.
                    File(remoteContainer.data as String).readBytes()
                }.onSuccess { bytes ->
                    mNearByHandler.sendPayLoad(RemoteContainer(remoteContainer.id, remoteContainer.action, remoteContainer.message, bytes))
                }
            }

            CommandContract.LiveFeed.FETCH_LOG -> {
                // The inner runCatching swallows database failures, so the outer onSuccess still
                // runs; container stays null then and nothing is sent. The String data is passed
                // to getLogs as the date.
                var container : RemoteContainer? = null
                kotlin.runCatching {
                    remoteContainer.data as String
                }.onSuccess {date ->
                    kotlin.runCatching {
                        val dbHandler = LogDbHandler.get(this)
                        container = RemoteContainer(
                                remoteContainer.id,
                                remoteContainer.action,
                                remoteContainer.message,
                                ArrayList(dbHandler.getLogs(date))
                        )
                    }
                }.onSuccess {
                    container?.let {
                        mNearByHandler.sendPayLoad(it)
                    }
                }
            }

            CommandContract.Networking.OPEN_LOG -> {
                // Unregistering first keeps repeated OPEN_LOG commands from registering the same
                // receiver twice.
                mLocalBroadcastManager.unregisterReceiver(mNetworkActionReceiver)
                mLocalBroadcastManager.registerReceiver(mNetworkActionReceiver, IntentFilter(NetworkTrafficInterceptor.ACTION_NETWORK_ACTION))
                var container : RemoteContainer? = null
                kotlin.runCatching {
                    remoteContainer.data as String
                }.onSuccess {date ->
                    kotlin.runCatching {
                        val dbHandler = LogDbHandler.get(this)
                        container = RemoteContainer(
                                remoteContainer.id,
                                remoteContainer.action,
                                remoteContainer.message,
                                ArrayList(dbHandler.getNetworkLogs(date))
                        )
                    }
                }.onSuccess {
                    container?.let {
                        mNearByHandler.sendPayLoad(it)
                    }
                }
            }

            CommandContract.Networking.CLOSE_LOG -> {
                // Stops pushing intercepted network actions; the host must send OPEN_LOG to
                // resume.
                mLocalBroadcastManager.unregisterReceiver(mNetworkActionReceiver)
            }
        }
    }

    /**
     * Pushes one network log entry unrequested; with no request to echo, it uses a fresh random
     * id, the FETCH_LOG action and an empty message.
     */
    private fun fetchAndSendNetworkLog(id: String) {
        kotlin.runCatching {
            ArrayList(LogDbHandler.get(this).getNetworkLog(id))
        }.onSuccess {
            mNearByHandler.sendPayLoad(RemoteContainer(UUID.randomUUID().toString(),CommandContract.Networking.FETCH_LOG, "",it))
        }
    }


    companion object {
        /**
         * Interval between permission re-checks while any required permission is missing: 30
         * seconds.
         */
        private const val PERMISSION_CHECK_DELAY_MILLIS = 30000L
        private const val PACKAGE_NAME = "sk.zalranix.appenlogger"
        internal val TAG = DebugService::class.java.simpleName
        /**
         * Boolean extras read by onStartCommand; either one set to true stops the service or
         * disconnects all debuggers.
         */
        val EXTRA_STOP_SERVICE = "$PACKAGE_NAME.stop_service"
        val EXTRA_DISCONNECT_DEBUGGER = "$PACKAGE_NAME.disconnect_debugger"
    }
}
