package com.renvatec.sdk.nb_tools.file

import android.content.Context
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

object NBFile {

    /** The SDK's own directory in the app's files. */
    @JvmStatic
    fun getSDKBaseDir(context: Context): File = File(context.filesDir, "nbsdk").apply { mkdirs() }

    /**
     * Unpacks a zip stream into [dir]; each entry's name goes through [rename] first. Entries that
     * would land outside [dir] are skipped. False when the stream is no readable zip.
     */
    @JvmStatic
    fun unzip(input: InputStream, dir: File, rename: (String) -> String = { it }): Boolean {
        val base = dir.canonicalFile
        return runCatching {
            ZipInputStream(input).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(base, rename(entry.name)).canonicalFile
                    if (target.toPath().startsWith(base.toPath()) && target != base) {
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else {
                            target.parentFile?.mkdirs()
                            target.outputStream().use { zip.copyTo(it) }
                        }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        }.getOrDefault(false)
    }

    @JvmStatic
    fun fileDelete(file: File?): Boolean = file?.deleteRecursively() ?: false

    /** Bytes of all files under [file]. */
    @JvmStatic
    fun size(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
