package com.renvatec.sdk.nb_tools.network

/**
 * A registration made by NetworkUtil.onConnectivityChange; release() ends it.
 */
fun interface NetworkObserver {
    fun release()
}
