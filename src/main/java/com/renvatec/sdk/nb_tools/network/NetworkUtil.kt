/*
 * Turns the system's default-network callbacks into a true/false listener and returns a
 * NetworkObserver that unregisters them.
 */
package com.renvatec.sdk.nb_tools.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

object NetworkUtil {

    /**
     * Calls [listener] with true when a network becomes available and false when one is lost.
     */
    @JvmStatic
    fun onConnectivityChange(context: Context, listener: (Boolean) -> Unit): NetworkObserver {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = listener(true)
            override fun onLost(network: Network) = listener(false)
        }
        manager.registerDefaultNetworkCallback(callback)
        // runCatching lets release() be called again: unregistering a callback that is no longer
        // registered throws IllegalArgumentException, which is dropped here.
        return NetworkObserver { runCatching { manager.unregisterNetworkCallback(callback) } }
    }
}
