package hu.peltafen.tablogworker.model.network

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {

    /**
     * True when the device has a connected active network.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
