/*
 * Uploads the log file of the RJ or the PEP reader on an IO scope that lives as long as the
 * process, through the one instance getInstance gives. The path is: NBLog names the file,
 * OssUploadManager supplies a token and sends the file, and the file is deleted only after a
 * RESULT event.
 */
package com.renvatec.sdk.nb_tools.log

import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.renvatec.sdk.nb_tools.oss.OssUploadManager
import com.renvatec.sdk.nb_tools.oss.data.OssEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Uploads the reader's log file through OSS when the reader closes. Without an upload token the
 * log stays on the device.
 */
class UploadLogControl private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        private val holder by lazy { UploadLogControl() }

        @JvmStatic
        fun getInstance(): UploadLogControl = holder
    }

    fun upload(isRj: Boolean) {
        val type = if (isRj) PrinterType.PDP_RJ else PrinterType.PDP_PEP
        // Returns without work when logFile gives null (SDK not initialised) or when the file is
        // missing or empty.
        val file = NBLog.logFile(type)?.takeIf { it.exists() && it.length() > 0 } ?: return
        scope.launch {
            val token = OssUploadManager.getPepOssTokenSuspend() ?: return@launch
            token.uploadFile = file
            // A null token or an ERROR event keeps the file, so a later call sends it again.
            if (OssUploadManager.uploadFileWithOssNoProgress(token).type == OssEventType.RESULT) {
                file.delete()
            }
        }
    }
}
