/*
 * When the request succeeds, sets the word's level to 4 and redraws just that word's row in the
 * preview list.
 */
package com.evbedor.baby.beidanci

import com.google.gson.JsonElement
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.http.ProgressSubscriber

class SetKnownOnSubscriber(private val word: ReciteWord, private val activity: ReciteWordPreviewActivity) : ProgressSubscriber<JsonElement>() {
    override fun onNext(jsonElement: JsonElement) {
        // Level 4 is one of the two levels that WordPreviewLevelCheck counts as ready.
        word.level = 4
        activity.reciteWordPreviewAdapter.notifyItemChanged(activity.reciteWordPreviewAdapter.data.indexOf(word))
    }
}
