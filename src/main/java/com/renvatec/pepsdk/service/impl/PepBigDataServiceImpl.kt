/*
 * Reports book reading events for analytics. Opening a book records the time, and closing it sends
 * a window-close event with the elapsed milliseconds. Each event passes through
 * onUmsAgentParamEventSyn, which adds the book's id, name, lesson category and bought flag to the
 * passive_type fields. It then flattens those fields into one string and sends an ActionParam
 * synchronously.
 */
package com.renvatec.pepsdk.service.impl

import com.renvatec.sdk.data.PdpSDKBookInfo
import com.renvatec.sdk.init.service.IPepBigDataService
import com.renvatec.sdk.nb_tools.log.NBLog
import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.rjsz.frame.bigdata.ums.ActionParam
import com.rjsz.frame.bigdata.ums.UmsAgent
import org.json.JSONObject

class PepBigDataServiceImpl : IPepBigDataService {

    private var TAG: String = PepBigDataServiceImpl::class.java.simpleName

    override fun init() {
    }

    override fun onBookOpened(bookInfo: PdpSDKBookInfo) {
        pepBookOpenTime = System.currentTimeMillis()
    }

    override fun onBookClosed(bookInfo: PdpSDKBookInfo) {
        // The duration is counted from the last onBookOpened. The start time is one shared field,
        // so opening another book before closing this one moves the start.
        onUmsAgentParamEventSyn(bookInfo.getUmsParam(UmsAction.PDP_BOOKHOME_WINDOWCLOSE).apply {
            put("duration", System.currentTimeMillis() - pepBookOpenTime)
        }, bookInfo)
    }

    override fun updateUserId() {
    }

    private var pepBookOpenTime = 0L

    override fun onUmsAgentParamEventSyn(jsonObject: JSONObject, bookInfo: PdpSDKBookInfo) {
        // optJSONObject returns the nested object itself, so the book fields are written into the
        // caller's JSON. When the key is missing, a new detached object is used instead, and the
        // log line below will not show the book fields.
        val passiveTypeObj = jsonObject.optJSONObject("passive_type")?: JSONObject()
        passiveTypeObj.put("textbook_id", bookInfo.bookId)
        passiveTypeObj.put("textbook_name", bookInfo.bookName)
        passiveTypeObj.put("zxxkc", bookInfo.categoryLesson)
        passiveTypeObj.put("is_pay", if (bookInfo.isBuy) "是" else "否")
        NBLog.d(PrinterType.PDP_RJ, TAG, "UmsAgentParam : $jsonObject")
        val actionParam = ActionParam()
        actionParam.action_type = jsonObject.optString("action_type")
        actionParam.action_title = jsonObject.optString("action_title", "sys_999999")
        actionParam.group_type = jsonObject.optString("group_type")
        val passiveType = StringBuilder()
        // Empty values are dropped and each kept entry ends in a comma: textbook_id B1 with an
        // empty zxxkc gives "textbook_id:B1,".
        passiveTypeObj.keys().forEach { key ->
            val value = passiveTypeObj.optString(key).takeIf { it.isNotEmpty() }
            if (value != null) {
                passiveType.append("$key:$value,")
            }
        }
        actionParam.passive_type = passiveType.toString()
        UmsAgent.onParamEventSyn(actionParam)
    }
}
