/*
 * Download failure carrying its DownloadError; with no message, the error's name becomes the
 * message.
 */
package com.renvatec.sdk.nb_tools.download.error

class DownloadException(val error: DownloadError, message: String? = null, cause: Throwable? = null) :
    Exception(message ?: error.name, cause)
