/*
 * Stand-in for Google Nearby Connections (com.google.android.gms:play-services-nearby), which no
 * package registry serves. It is not the Google library: it holds only the members that
 * sk.zalranix.appenlogger's NearByHandler and DebugService call, plus what a peer needs to reach
 * them, and it carries payloads between endpoints of the same process instead of over Bluetooth
 * or Wi-Fi. Callbacks run on the main thread, as Nearby's do.
 */
package com.google.android.gms.nearby

import android.content.Context
import com.google.android.gms.nearby.connection.ConnectionsClient

object Nearby {
    /**
     * Each call gives a new client with its own endpoint, standing for one device.
     */
    @JvmStatic
    fun getConnectionsClient(context: Context): ConnectionsClient = ConnectionsClient(context)
}
