@file:JvmName("AdapterSupport")

package com.renvatec.sdk.bookreader.adapter

import android.content.Context
import android.content.res.Configuration
import com.renvatec.sdk.bookreader.data.BookPage
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.file.NBFile
import java.io.File

/**
 * How the reader lays pages out: with twoPage, a spread shows two pages side by side.
 */
object BookPDPSdk {
    class Config(var twoPage: Boolean = false)

    @JvmStatic
    val config = Config()
}

/** Which side of a spread a page sits on. */
enum class Site {
    left,
    right
}

val BookPage.siteOf: Site
    get() = if (isLeftPage) Site.left else Site.right

fun Context.isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

object NBFileDownloader {
    /** The group of the files a shown page fetches ahead (its tracks' and videos' media). */
    const val FILE_DOWNLOAD_GROUP = "nb_file_download"

    /** Where a fetched file of [group] is kept: by the last segment of its URL. */
    @JvmStatic
    fun cacheFile(group: String, url: String): File =
        File(NBFile.getSDKBaseDir(ToolsCore.application), "cache/$group/" + url.substringBefore('?').substringAfterLast('/'))
}

/**
 * A file to fetch ahead for a shown page.
 */
data class DownLoadFileRequest(
    val url: String,
    val group: String,
    val tag: String
) {
    val file: File
        get() = NBFileDownloader.cacheFile(group, url)
}
