package com.renvatec.sdk.nb_tools.download.error

/**
 * Why a book download failed.
 */
enum class DownloadError {
    /** The book's JSON could not be fetched or read. */
    JSON_ERROR,

    /** A file could not be fetched from the server. */
    NETWORK_ERROR,

    /** A file could not be written or unpacked. */
    FILE_ERROR,

    INTERNAL_ERROR
}
