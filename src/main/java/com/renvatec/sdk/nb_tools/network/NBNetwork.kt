package com.renvatec.sdk.nb_tools.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The one server of the SDK. Its base URL is the system property `baby.server` (the app's server
 * setting), or what the host app gives at init; every request of the SDK goes under it.
 */
object NBNetwork {
    @JvmStatic
    var host: String = System.getProperty("baby.server").orEmpty()
        set(value) {
            field = value.trimEnd('/')
        }

    @JvmStatic
    fun getNbHost(): String = host.ifEmpty { System.getProperty("baby.server").orEmpty() }.trimEnd('/')

    /**
     * A path of the server as a full URL; a full URL stays as it is.
     */
    @JvmStatic
    fun url(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path else getNbHost() + "/" + path.trimStart('/')

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
