/*
 * Part of the in-process stand-in for Google Nearby Connections (see Nearby.kt): endpoints of
 * this process advertise, connect, accept and exchange payloads through a shared registry.
 */
package com.google.android.gms.nearby.connection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class ConnectionsClient internal constructor(@Suppress("UNUSED_PARAMETER") context: Context) {

    private class Advertisement(val name: String, val serviceId: String, val callback: ConnectionLifecycleCallback)

    private class Link(val lifecycle: ConnectionLifecycleCallback) {
        var payloadCallback: PayloadCallback? = null
        var connected = false
    }

    private companion object {
        val endpoints = HashMap<String, ConnectionsClient>()
        val main = Handler(Looper.getMainLooper())

        fun done(): Task<Void?> = Tasks.forResult(null)

        fun failed(message: String): Task<Void?> =
            Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, message)))
    }

    private val endpointId: String
    private var advertisement: Advertisement? = null
    private val links = HashMap<String, Link>()

    init {
        synchronized(endpoints) {
            var id: String
            do {
                id = UUID.randomUUID().toString().take(4).uppercase()
            } while (endpoints.containsKey(id))
            endpointId = id
            endpoints[id] = this
        }
    }

    fun startAdvertising(
        name: String,
        serviceId: String,
        callback: ConnectionLifecycleCallback,
        options: AdvertisingOptions
    ): Task<Void?> {
        // The options argument is ignored here, so the strategy has no effect, and a second call
        // simply replaces the current advertisement.
        synchronized(endpoints) { advertisement = Advertisement(name, serviceId, callback) }
        return done()
    }

    fun stopAdvertising() {
        synchronized(endpoints) { advertisement = null }
    }

    /**
     * What discovery would report here: the endpoints that advertise the service now.
     */
    fun discoveredEndpoints(serviceId: String): List<String> = synchronized(endpoints) {
        endpoints.values.filter { it.advertisement?.serviceId == serviceId }.map { it.endpointId }
    }

    fun requestConnection(name: String, endpointId: String, callback: ConnectionLifecycleCallback): Task<Void?> {
        val advertised = synchronized(endpoints) {
            val remote = endpoints[endpointId]
            val advertised = remote?.advertisement ?: return failed("No endpoint $endpointId is advertising")
            links[endpointId] = Link(callback)
            remote.links[this.endpointId] = Link(advertised.callback)
            advertised
        }
        main.post {
            advertised.callback.onConnectionInitiated(this.endpointId, ConnectionInfo(name))
            callback.onConnectionInitiated(endpointId, ConnectionInfo(advertised.name))
        }
        return done()
    }

    /**
     * The connection is made once both sides have accepted; each side then gets STATUS_OK.
     */
    fun acceptConnection(endpointId: String, payloadCallback: PayloadCallback): Task<Void?> {
        synchronized(endpoints) {
            val link = links[endpointId] ?: return failed("No connection with $endpointId")
            link.payloadCallback = payloadCallback
            val other = endpoints[endpointId]?.links?.get(this.endpointId)
            if (other?.payloadCallback != null && !link.connected) {
                link.connected = true
                other.connected = true
                val ok = ConnectionResolution(Status(ConnectionsStatusCodes.STATUS_OK))
                main.post {
                    other.lifecycle.onConnectionResult(this.endpointId, ok)
                    link.lifecycle.onConnectionResult(endpointId, ok)
                }
            }
        }
        return done()
    }

    fun sendPayload(endpointId: String, payload: Payload): Task<Void?> {
        val receiver = synchronized(endpoints) {
            val other = endpoints[endpointId]?.links?.get(this.endpointId)
            if (links[endpointId]?.connected != true || other == null) return failed("Not connected to $endpointId")
            other.payloadCallback!!
        }
        main.post { receiver.onPayloadReceived(this.endpointId, payload) }
        return done()
    }

    /**
     * Drops every connection of this endpoint; the other sides get onDisconnected.
     */
    fun stopAllEndpoints() {
        // Nearby's stopAllEndpoints also stops advertising and discovery; this one drops only the
        // links and leaves the advertisement in place, so other endpoints can still connect to it.
        synchronized(endpoints) {
            links.keys.forEach { id ->
                endpoints[id]?.links?.remove(this.endpointId)?.let { other ->
                    main.post { other.lifecycle.onDisconnected(this.endpointId) }
                }
            }
            links.clear()
        }
    }
}
