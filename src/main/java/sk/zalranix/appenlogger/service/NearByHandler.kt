/*
 * Advertises this device over Nearby Connections and tracks one connected peer, passing each
 * connection and payload event to the IBaseCallback as an action code plus data. Incoming requests
 * are accepted at once. A successful result stores the endpoint id and stops advertising, while a
 * failed result or a disconnect clears the peer and advertises again. sendPayLoad serializes a
 * RemoteContainer and sends it to the stored endpoint, so it needs a connection first. The
 * ConnectionsClient is created lazily on first use.
 */
package sk.zalranix.appenlogger.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import java.util.Locale
import sk.zalranix.appenlogger.R
import sk.zalranix.appenlogger.data.RemoteContainer
import sk.zalranix.appenlogger.interfaces.IBaseCallback
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.utils.SerializeUtils

@Suppress("unused")
class NearByHandler(
    private val mContext: Context,
    private val mCallback: IBaseCallback
) {

    companion object {

        private val TAG = NearByHandler::class.java.simpleName

        /**
         * Both sides must use the same service id to find each other, and the point-to-point
         * strategy allows one connection at a time.
         */
        private const val SERVICE_ID: String = "AppenToolkit"
        private val STRATEGY: Strategy = Strategy.P2P_POINT_TO_POINT

        /**
         * True only when all six Bluetooth, Wi-Fi and location permissions are granted; the &&
         * chain stops at the first one that is missing.
         */
        fun checkPermissions(context: Context): Boolean {
            return ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_ADMIN
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_WIFI_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CHANGE_WIFI_STATE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }

    }

    /**
     * Name and id of the connected peer. Both are set during the handshake and cleared on a failed
     * result or a disconnect, and the id gates both startAdvertising and sendPayLoad.
     */
    private var debuggerCodeName: String? = null
    private var debuggerEndpointId: String? = null

    /**
     * Passed to acceptConnection, so it gets payloads from every endpoint accepted here and
     * forwards them without filtering.
     */
    private val mPayloadCallback: PayloadCallback = object : PayloadCallback() {
        override fun onPayloadReceived(endpointId: String, payload: Payload) {
            Log.d(TAG, "onPayloadReceived -> $endpointId, $payload")
            setAction(NEARBY_ACTION_PAYLOAD_RECEIVER, payload)
        }

        override fun onPayloadTransferUpdate(
            endpointId: String,
            payloadTransferUpdate: PayloadTransferUpdate
        ) {
            Log.d(TAG, "onPayloadTransferUpdate -> $endpointId, $payloadTransferUpdate")
            // The endpoint id is paired with each update so the callback can tell which transfer
            // source it belongs to.
            setAction(
                NEARBY_ACTION_PAYLOAD_TRANSFER_UPDATE,
                Pair(endpointId, payloadTransferUpdate)
            )
        }
    }

    private val connectionLifecycleCallback: ConnectionLifecycleCallback =
        object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(
                endpointId:
                String, connectionInfo: ConnectionInfo
            ) {
                Log.d(TAG, "onConnectionInitiated -> $endpointId, $connectionInfo")
                // Accepting here only opens the handshake; the link is usable once
                // onConnectionResult reports STATUS_OK.
                mConnectionsClient.acceptConnection(endpointId, mPayloadCallback)
                // The name is stored before the outcome is known and cleared again if the
                // connection fails.
                debuggerCodeName = connectionInfo.endpointName
                setAction(
                    NEARBY_ACTION_CONNECTION_INITIATED,
                    Pair(
                        endpointId,
                        connectionInfo
                    )
                )
            }

            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                Log.d(
                    TAG,
                    "onConnectionResult -> $endpointId, $result (${result.status.statusCode})"
                )
                // Any status other than STATUS_OK resets the peer fields and resumes advertising,
                // so another device can connect.
                if (result.status.statusCode == ConnectionsStatusCodes.STATUS_OK) {
                    Log.d(TAG, "onConnectionResult -> STATUS_OK")
                    debuggerEndpointId = endpointId
                    stopAdvertising()
                } else {
                    debuggerEndpointId = null
                    debuggerCodeName = null
                    // The id was just set to null, so the guard in startAdvertising lets
                    // advertising restart.
                    startAdvertising()
                }
                setAction(
                    NEARBY_ACTION_CONNECTION_RESULT,
                    Pair(
                        endpointId,
                        result
                    )
                )
            }

            override fun onDisconnected(endpointId: String) {
                Log.d(TAG, "onDisconnected -> $endpointId")
                debuggerEndpointId = null
                debuggerCodeName = null
                // The id was cleared above, so startAdvertising does not return early.
                startAdvertising()
                setAction(
                    NEARBY_ACTION_DISCONNECTED,
                    endpointId
                )
            }
        }

    /**
     * Built on first access from mContext and reused after that.
     */
    private val mConnectionsClient: ConnectionsClient by lazy {
        return@lazy Nearby.getConnectionsClient(mContext)
    }

    fun startAdvertising() {
        // Returns while a non-empty peer id is stored; a null or empty id lets advertising go
        // ahead.
        if (debuggerEndpointId?.isNotEmpty() == true) return
        // The advertised name is the app name followed by the device name in parentheses.
        mConnectionsClient.startAdvertising(
            "${mContext.resources.getString(R.string.app_name)} (${getDeviceName()})",
            SERVICE_ID,
            connectionLifecycleCallback,
            AdvertisingOptions.Builder().setStrategy(STRATEGY).build()
        ).addOnSuccessListener {
            setAction(NEARBY_ACTION_ADVERTISEMENT_SUCCESS)
        }.addOnFailureListener { thr ->
            ALogger.e(TAG, thr)
            setAction(NEARBY_ACTION_ADVERTISEMENT_FAILED)
        }
    }

    /**
     * Stops announcing this device and leaves established connections in place.
     */
    fun stopAdvertising() {
        Log.d(TAG, "stopAdvertising")
        mConnectionsClient.stopAdvertising()
    }

    /**
     * Disconnects every endpoint and also stops any advertising or discovery.
     */
    fun disconnectAll() {
        mConnectionsClient.stopAllEndpoints()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker. Manufacturer "Acme" with model "acme x1" gives "ACME X1",
        // and with model "X1" gives "ACME X1" as well.
        return if (model.lowercase(Locale.ROOT)
                .startsWith(manufacturer.lowercase(Locale.ROOT))
        ) model.uppercase(Locale.ROOT) else manufacturer.uppercase(Locale.ROOT) + " " + model
    }

    /**
     * A serialization failure is caught and reported as SEND_FAILED rather than thrown. On success
     * the bytes go to the stored peer, which must be connected because its id is read with !!.
     */
    fun sendPayLoad(payload: RemoteContainer) {
        val data = runCatching {
            SerializeUtils.serialize(payload)
        }
        if (data.isSuccess) {
            mConnectionsClient
                .sendPayload(
                    debuggerEndpointId!!,
                    Payload.fromBytes(
                        data.getOrThrow()
                    )
                ).addOnSuccessListener {
                    // Task success means the payload was accepted for sending; progress comes
                    // later through onPayloadTransferUpdate.
                    setAction(NEARBY_ACTION_SEND_SUCCESS)
                }.addOnFailureListener { e1 ->
                    e1.printStackTrace()
                    setAction(NEARBY_ACTION_SEND_FAILED)
                }
        }

        // Runs only when serialization failed, since a success holds no exception, so exactly one
        // branch reports the outcome.
        data.exceptionOrNull()?.let { e2 ->
            e2.printStackTrace()
            setAction(NEARBY_ACTION_SEND_FAILED)
        }
    }

    /**
     * Every event goes out through here. data is null for advertising and send outcomes, a Pair
     * for connection and transfer events, a Payload for received data and the endpoint id on
     * disconnect.
     */
    private fun setAction(@NearbyAction action: Int, data: Any? = null) {
        mCallback.onAction(action, data)
    }
}
