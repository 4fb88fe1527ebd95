package com.renvatec.sdk.callback

import android.content.Context
import com.renvatec.sdk.data.BuyDialogStyleConfig
import com.renvatec.sdk.data.PdpSDKBookInfo
import com.renvatec.sdk.data.PdpSDKButton
import com.renvatec.sdk.data.SimpleEvaluationResult
import com.renvatec.sdk.init.manager.IBookController

/**
 * What the reader tells the host app.
 */
interface PdpSDKCallback {
    /** The controller of the book just loaded. */
    fun bookControllerCallback(pdpSDKBookInfo: PdpSDKBookInfo?, controller: IBookController)

    fun onOrientationChanged(isPortrait: Boolean, info: PdpSDKBookInfo?)

    fun bookOpened(info: PdpSDKBookInfo?)

    fun bookClosed(info: PdpSDKBookInfo?)

    fun onReaderLoadSuccess(info: PdpSDKBookInfo?)

    fun onReaderLoadFail(throwable: Throwable)

    fun onBookPageChanged(info: PdpSDKBookInfo?)

    fun onButtonPress(button: PdpSDKButton, info: PdpSDKBookInfo?)

    fun onEvalResult(info: PdpSDKBookInfo?, rawResult: SimpleEvaluationResult)

    fun onWholePageEvalResult(bookInfo: PdpSDKBookInfo?, evalResults: List<SimpleEvaluationResult>)

    fun defaultBuyAlertStyle(bookInfo: PdpSDKBookInfo?): BuyDialogStyleConfig?

    /**
     * A page that needs the book bought was reached; true when the app showed its own dialog.
     */
    fun showBuyAlert(context: Context, info: PdpSDKBookInfo?): Boolean

    /** True when the app handled the back press. */
    fun onBackPress(info: PdpSDKBookInfo?): Boolean
}
