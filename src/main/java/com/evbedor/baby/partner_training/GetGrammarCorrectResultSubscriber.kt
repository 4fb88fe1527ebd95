/*
 * Puts the string from the response object's "info" field into the chat item's grammarCorrectInfo;
 * on error nothing happens and the field keeps its value.
 */
package com.evbedor.baby.partner_training

import com.google.gson.JsonElement
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.partner_training.entity.ChatItem

class GetGrammarCorrectResultSubscriber(private val chatItem: ChatItem) :
    RetrofitSubscriber<JsonElement>() {
    override fun onNext(t: JsonElement) {
        chatItem.grammarCorrectInfo = t.asJsonObject["info"].asString
    }

    override fun onError(throwable: Throwable) {

    }
}
