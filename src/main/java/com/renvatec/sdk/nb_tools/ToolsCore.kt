package com.renvatec.sdk.nb_tools

import android.app.Application

/**
 * What the SDK's tools share: the host application, the signed-in user and the offset of the
 * server's clock.
 */
object ToolsCore {
    @JvmStatic
    var applicationOrNull: Application? = null
        private set

    @JvmStatic
    val application: Application
        get() = applicationOrNull ?: throw IllegalStateException("PdpSDKManager is not initialised")

    @JvmStatic
    var userId: String? = null

    /**
     * Local time minus server time, in milliseconds.
     */
    @JvmStatic
    var serverDifferenceTime: Long = 0L

    fun init(application: Application) {
        applicationOrNull = application
    }
}
