/*
 * Stores a translation result in a chat item and redraws its row. The example flag chooses which
 * fields are used: exampleCn and exampleTranslateLoading, or cn and translateLoading. The text is
 * read from the response's "result" field. If the request fails, the matching loading flag is
 * still cleared and the row is redrawn, so its spinner stops and the text stays as it was.
 */
package com.evbedor.baby.partner_training

import com.google.gson.JsonElement
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.partner_training.entity.ChatItem

/**
 * 翻译
 */
class TranslateSubscriber(
    private val example: Boolean,
    private val chatItem: ChatItem,
    private val act: AIPartnerTrainingDetailAct,
    private val position: Int
) : RetrofitSubscriber<JsonElement>() {

    override fun onNext(t: JsonElement) {
        if (example) {
            chatItem.exampleCn = t.asJsonObject["result"].asString
        } else {
            chatItem.cn = t.asJsonObject["result"].asString
        }
        if (example) {
            chatItem.exampleTranslateLoading = false
        } else {
            chatItem.translateLoading = false
        }
        // The row is redrawn at the position given when this subscriber was created, not looked up
        // from the item.
        act.chatDetailAdapter.notifyItemChanged(position)
    }

    override fun onError(throwable: Throwable) {
        if (example) {
            chatItem.exampleTranslateLoading = false
        } else {
            chatItem.translateLoading = false
        }
        act.chatDetailAdapter.notifyItemChanged(position)
    }

}
