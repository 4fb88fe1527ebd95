/*
 * Reading-analytics contract: initialisation, book open and close events, a user id refresh, and
 * JSON parameter events tied to a book.
 */
package com.renvatec.sdk.init.service

import com.renvatec.sdk.data.PdpSDKBookInfo
import org.json.JSONObject

/**
 * Reading analytics of the PEP books.
 */
interface IPepBigDataService {
    fun init()

    fun onBookOpened(bookInfo: PdpSDKBookInfo)

    fun onBookClosed(bookInfo: PdpSDKBookInfo)

    fun updateUserId()

    fun onUmsAgentParamEventSyn(jsonObject: JSONObject, bookInfo: PdpSDKBookInfo)
}
