package com.renvatec.sdk.nb_tools.file

import com.renvatec.sdk.nb_tools.ToolsCore
import java.io.File

/**
 * Where a book's downloaded resources live: one directory per book under the SDK's directory,
 * each file named by the last segment of its URL.
 */
object BookDirHelper {

    @JvmStatic
    fun getBooksDir(): File = File(NBFile.getSDKBaseDir(ToolsCore.application), "books")

    @JvmStatic
    fun getBookResourceDir(bookId: String): File = File(getBooksDir(), bookId).apply { mkdirs() }

    /** The local file of a resource of the book, whether it was downloaded or not. */
    @JvmStatic
    fun getBookDetailResource(bookId: String, url: String?): File? {
        val name = url?.substringBefore('?')?.substringAfterLast('/')
        if (name.isNullOrEmpty()) return null
        return File(getBookResourceDir(bookId), name)
    }
}
