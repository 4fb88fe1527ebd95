package com.renvatec.sdk.nb_tools.log

import android.util.Log
import com.renvatec.sdk.nb_tools.ToolsCore
import com.renvatec.sdk.nb_tools.log.data.PrinterType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The SDK's log: each line goes to logcat and, once the SDK is initialised, to the log file that
 * UploadLogControl uploads.
 */
object NBLog {

    fun d(tag: String, msg: String) = d(null, tag, msg)

    fun d(type: PrinterType?, tag: String, msg: String) {
        Log.d(tag, msg)
        write("D", type, tag, msg)
    }

    fun e(tag: String, msg: String) = e(tag, msg, null)

    fun e(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
        write("E", null, tag, if (t == null) msg else "$msg ${Log.getStackTraceString(t)}")
    }

    /**
     * The log file of one printer type, under the SDK's directory; null before the SDK is initialised.
     */
    fun logFile(type: PrinterType?): File? {
        val app = ToolsCore.applicationOrNull ?: return null
        return File(app.filesDir, "nbsdk/log/${(type ?: PrinterType.OTHER).name.lowercase(Locale.ROOT)}.log")
    }

    @Synchronized
    private fun write(level: String, type: PrinterType?, tag: String, msg: String) {
        val file = logFile(type) ?: return
        runCatching {
            file.parentFile?.mkdirs()
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(Date())
            file.appendText("$time $level/$tag: $msg\n")
        }
    }
}
