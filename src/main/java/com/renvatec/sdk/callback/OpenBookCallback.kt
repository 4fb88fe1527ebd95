/*
 * Receives the result of PdpSDKManager.openBook: the book id or an error code.
 */
package com.renvatec.sdk.callback

import com.renvatec.sdk.nb_tools.data.SDKErrorCode

interface OpenBookCallback {
    fun onSuccess(bookId: String)

    fun onFail(errorCode: SDKErrorCode)
}
