package com.renvatec.sdk.nb_tools.data

/**
 * Why an SDK call failed.
 */
enum class SDKErrorCode {
    /** PdpSDKManager.init was not called. */
    NOT_INITIALIZED,

    NETWORK_ERROR,

    /** The book has to be downloaded before it opens. */
    BOOK_NOT_DOWNLOADED,

    /** The server doesn't know the book. */
    BOOK_NOT_FOUND,

    DATA_ERROR
}
