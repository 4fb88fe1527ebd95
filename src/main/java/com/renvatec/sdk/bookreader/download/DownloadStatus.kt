/*
 * The state of one download file: waiting, finished or failed.
 */
package com.renvatec.sdk.bookreader.download

enum class DownloadStatus {
    PENDING,
    COMPLETED,
    FAILURE
}
