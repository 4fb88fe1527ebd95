/*
 * Fetches the grade, term and book tree from the SDK server's pep/book/list endpoint and passes it
 * to a callback. The request and the JSON parsing run on the IO dispatcher inside a coroutine of a
 * main-thread scope, so the callback always runs on the main thread.
 */
package com.renvatec.pepsdk

import com.renvatec.pepsdk.data.PepGradeItem
import com.renvatec.pepsdk.listener.OnAllBookListCallback
import com.renvatec.sdk.nb_tools.data.SDKErrorCode
import com.renvatec.sdk.nb_tools.moshi.NBMoshi
import com.renvatec.sdk.nb_tools.moshi.TypeReference
import com.renvatec.sdk.nb_tools.network.NBNetwork
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The PEP textbook list (grades, terms, books) from the SDK's server.
 */
object PepBookHelper {
    private val scope = MainScope()

    /** Answers on the main thread. */
    fun getAllBookList(callback: OnAllBookListCallback) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    NBNetwork.client.newCall(Request.Builder().url(NBNetwork.url("pep/book/list")).build()).execute().use {
                        val body = it.body?.string()
                        // A non-2xx reply or an empty body is raised as IOException, so it is
                        // reported the same way as a connection failure.
                        if (!it.isSuccessful || body.isNullOrEmpty()) throw IOException("HTTP ${it.code}")
                        NBMoshi.moshi.adapter<List<PepGradeItem>>(object : TypeReference<List<PepGradeItem>>() {}.type).fromJson(body)
                    }
                }
            }
            // Any IOException maps to NETWORK_ERROR, and every other failure, such as a JSON
            // mismatch, maps to DATA_ERROR. A body that parses to null arrives as onSuccess(null).
            result.onSuccess { callback.onSuccess(it) }
                .onFailure { callback.onFail(if (it is IOException) SDKErrorCode.NETWORK_ERROR else SDKErrorCode.DATA_ERROR) }
        }
    }
}
