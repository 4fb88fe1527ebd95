package com.renvatec.sdk.nb_tools.oss.data

import java.io.File

/**
 * One step of an upload: progress in percent, the result (object key and domain) or an error.
 */
data class OssEvent(
    val uploadFile: File?,
    val type: OssEventType,
    val content: String? = null,
    val objectKey: String? = null,
    val domain: String? = null,
    val progress: Int = 0
)
