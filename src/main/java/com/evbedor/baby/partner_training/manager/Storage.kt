/*
 * Caches AI voice audio as .mp3 files named by the MD5 of a clip's text and teacher id, so
 * getAIVoiceMediaPath can find a clip that saveBinaryDataAsync wrote earlier. Both save functions
 * decode Base64 and write the bytes on the IO dispatcher. They then post to the main thread either
 * the file path or the caught exception, never both. The temp variant writes to the app cache
 * directory under a name that is not meant for later lookup.
 */
package com.evbedor.baby.partner_training.manager

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.manager.FilePathManager
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Storage {

    fun getAIVoiceMediaPath(tid: Int, en: String): String? {
        val finalPath =
            FilePathManager.getInstance().getAIVoicePath() + "/" + calculateMD5(tid, en) + ".mp3"
        val filePath = File(finalPath)
        // A null return means the clip has not been saved yet.
        if (filePath.exists()) {
            return finalPath
        }
        return null
    }


    /**
     * 异步方式保存base64字符串到本地，并在完成后回调
     */
    fun saveBinaryDataAsync(
        base64String: String,
        tid: Int,
        en: String,
        callback: (String?, Exception?) -> Unit
    ) {
        // 保存到AI语音目录
        val filePath =
            FilePathManager.getInstance().getAIVoicePath() + "/" + calculateMD5(tid, en) + ".mp3"
        // The path is built before launching and matches what getAIVoiceMediaPath builds for the
        // same tid and en.
        GlobalScope.launch(Dispatchers.IO) {
            // Any failure in this block, including malformed Base64 in the decode step, reaches
            // the callback as its exception.
            try {
                // 创建目录
                val dir = File(FilePathManager.getInstance().getAIVoicePath())
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // 转换数据
                val bs: ByteArray =
                    Base64.decode(
                        base64String,
                        Base64.NO_WRAP
                    )

                // 写入文件
                val file = File(filePath)
                val fos = FileOutputStream(file)
                fos.write(bs)
                fos.close()

                // 在主线程回调结果
                Handler(Looper.getMainLooper()).post {
                    callback(filePath, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 在主线程回调异常
                Handler(Looper.getMainLooper()).post {
                    callback(null, e)
                }
            }
        }
    }

    /**
     * 异步方式保存base64字符串到本地，并在完成后回调
     */
    fun saveBinaryTempDataAsync(
        base64String: String,
        callback: (String?, Exception?) -> Unit
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {

                // 转换数据
                val bs: ByteArray =
                    Base64.decode(
                        base64String,
                        Base64.NO_WRAP
                    )

                // createTempFile adds random characters to the MD5 prefix, so each call gets a
                // fresh file.
                val tempFile = File.createTempFile(
                    calculateMD5(0, base64String),
                    ".mp3",
                    BaseApplication.getInstance().getCacheDir()
                )
                tempFile.deleteOnExit()

                // 写入文件
                val fos = FileOutputStream(tempFile)
                fos.write(bs)
                fos.close()

                // 在主线程回调结果
                Handler(Looper.getMainLooper()).post {
                    callback(tempFile.absolutePath, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 在主线程回调异常
                Handler(Looper.getMainLooper()).post {
                    callback(null, e)
                }
            }
        }
    }

    fun calculateMD5(tid: Int, input: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        // Hashes the input, then "_", then the tid: en "hello" with tid 3 becomes "hello_3".
        val digest: ByteArray = messageDigest.digest(("$input" + "_" + tid).toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()

        // 将每个字节转化为两位的十六进制数
        for (b in digest) {
            // Masking turns a negative byte such as -1 into 255 ("ff"). A byte of 10 gives "a",
            // which is padded to "0a", so the result is 32 hex characters.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString()
    }
}
