package com.renvatec.sdk.callback

interface AuthResultCallback {
    /**
     * @param authStatus "1" when the book is bought, "0" when not
     * @param remember whether the status was stored for the next opening
     */
    fun success(authStatus: String, remember: Boolean)

    fun fail(message: String, t: Throwable?)
}
