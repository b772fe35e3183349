/*
 * Part of the in-process stand-in for Google Nearby Connections (see Nearby.kt): the options,
 * callbacks and values that NearByHandler and DebugService use.
 */
package com.google.android.gms.nearby.connection

import com.google.android.gms.common.api.Status

class Strategy private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val P2P_POINT_TO_POINT = Strategy("P2P_POINT_TO_POINT")
    }
}

class AdvertisingOptions private constructor(val strategy: Strategy) {
    class Builder {
        private var strategy = Strategy.P2P_POINT_TO_POINT

        fun setStrategy(strategy: Strategy) = apply { this.strategy = strategy }

        fun build() = AdvertisingOptions(strategy)
    }
}

object ConnectionsStatusCodes {
    const val STATUS_OK = 0
}

class ConnectionInfo(val endpointName: String) {
    override fun toString() = "ConnectionInfo($endpointName)"
}

class ConnectionResolution(val status: Status) {
    override fun toString() = "ConnectionResolution($status)"
}

abstract class ConnectionLifecycleCallback {
    abstract fun onConnectionInitiated(endpointId: String, connectionInfo: ConnectionInfo)

    abstract fun onConnectionResult(endpointId: String, result: ConnectionResolution)

    abstract fun onDisconnected(endpointId: String)
}

class Payload private constructor(private val bytes: ByteArray) {
    /**
     * In Nearby, asBytes gives null for any payload that is not a byte payload; this stub makes
     * only byte payloads, so it never returns null.
     */
    fun asBytes(): ByteArray? = bytes

    override fun toString() = "Payload(${bytes.size} bytes)"

    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray) = Payload(bytes)
    }
}

/**
 * This stand-in delivers a payload whole, so it sends no transfer updates.
 */
class PayloadTransferUpdate private constructor()

abstract class PayloadCallback {
    abstract fun onPayloadReceived(endpointId: String, payload: Payload)

    abstract fun onPayloadTransferUpdate(endpointId: String, payloadTransferUpdate: PayloadTransferUpdate)
}
