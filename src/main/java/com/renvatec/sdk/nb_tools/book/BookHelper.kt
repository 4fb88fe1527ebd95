package com.renvatec.sdk.nb_tools.book

import com.renvatec.sdk.nb_tools.network.NBNetwork
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Fetches a book's JSON (its pages, tracks and audio) from the SDK's server.
 */
object BookHelper {

    interface JsonCallback {
        fun onSuccess(json: String)

        fun onFailure(reason: String, errorMessage: String)
    }

    /** Fetches [url] on OkHttp's threads; the callback runs there too. */
    @JvmStatic
    fun asyncGetBookJsonFile(url: String, callback: JsonCallback) {
        val request = runCatching { Request.Builder().url(NBNetwork.url(url)).build() }.getOrElse {
            callback.onFailure("url", it.message.orEmpty())
            return
        }
        NBNetwork.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure("network", e.message.orEmpty())

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    if (it.isSuccessful && !body.isNullOrEmpty()) {
                        callback.onSuccess(body)
                    } else {
                        callback.onFailure("http", "HTTP ${it.code}")
                    }
                }
            }
        })
    }

    /** The same fetch in the calling thread; null when it fails. */
    @JvmStatic
    fun getBookJson(url: String): String? = runCatching {
        NBNetwork.client.newCall(Request.Builder().url(NBNetwork.url(url)).build()).execute().use {
            if (it.isSuccessful) it.body?.string() else null
        }
    }.getOrNull()
}
