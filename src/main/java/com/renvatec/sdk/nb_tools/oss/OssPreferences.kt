/*
 * Stores and reads OSS token JSON under keys the caller chooses, in one private SharedPreferences
 * file.
 */
package com.renvatec.sdk.nb_tools.oss

import android.content.Context
import com.renvatec.sdk.nb_tools.ToolsCore

/**
 * The OSS tokens kept between runs, as JSON by key.
 */
object OssPreferences {
    private const val NAME = "nbsdk_oss_token"

    private fun prefs() = ToolsCore.application.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveOssToken(key: String, json: String) {
        // apply() updates memory at once and writes to disk in the background.
        prefs().edit().putString(key, json).apply()
    }

    @JvmStatic
    fun getOssToken(key: String): String? = prefs().getString(key, null)
}
