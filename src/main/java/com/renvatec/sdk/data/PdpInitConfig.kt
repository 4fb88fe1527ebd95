package com.renvatec.sdk.data

/**
 * What the host app gives the SDK at init.
 *
 * @param host the base URL of the SDK's server; empty to take the app's server setting
 */
data class PdpInitConfig @JvmOverloads constructor(
    var userId: String = "",
    var host: String = "",
    var channel: String? = null
)
