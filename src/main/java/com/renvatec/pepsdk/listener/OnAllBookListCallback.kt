/*
 * Receives getAllBookList's result on the main thread: the grade list, which may be null, or an
 * error code.
 */
package com.renvatec.pepsdk.listener

import com.renvatec.pepsdk.data.PepGradeItem
import com.renvatec.sdk.nb_tools.data.SDKErrorCode

interface OnAllBookListCallback {
    fun onSuccess(list: List<PepGradeItem>?)

    fun onFail(sdkErrorCode: SDKErrorCode)
}
