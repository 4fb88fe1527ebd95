/*
 * Reads an integer grammar score from the response's "info" field and redraws that item's row.
 * When the score is below 90, it also asks the activity for a grammar correction. Errors are
 * ignored.
 */
package com.evbedor.baby.partner_training

import com.google.gson.JsonElement
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.partner_training.entity.ChatItem

class GetGrammarScoreSubscriber(
    private val chatItem: ChatItem,
    private val act: AIPartnerTrainingDetailAct
) : RetrofitSubscriber<JsonElement>() {
    override fun onNext(t: JsonElement) {
        chatItem.grammarScore = t.asJsonObject["info"].asInt
        // A score of 90 sets grammar to 1 with no correction request, while 89 sets it to 0 and
        // starts one.
        chatItem.grammar = if (chatItem.grammarScore >= 90) 1 else 0
        // The row is found by the item's current index in the adapter data.
        act.chatDetailAdapter.notifyItemChanged(act.chatDetailAdapter.data.indexOf(chatItem))
        if (chatItem.grammarScore < 90) {
            act.getGrammarCorrectResult(chatItem)
        }
    }

    override fun onError(throwable: Throwable) {

    }
}
