/*
 * PROGRESS may repeat during an upload; RESULT or ERROR ends it.
 */
package com.renvatec.sdk.nb_tools.oss.data

enum class OssEventType {
    PROGRESS,
    RESULT,
    ERROR
}
