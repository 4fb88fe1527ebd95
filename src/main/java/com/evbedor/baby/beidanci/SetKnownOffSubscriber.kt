/*
 * When the request succeeds, sets the word's level back to 0 and redraws just that word's row in
 * the preview list.
 */
package com.evbedor.baby.beidanci

import com.google.gson.JsonElement
import com.evbedor.baby.beidanci.entity.ReciteWord
import com.evbedor.baby.http.ProgressSubscriber

class SetKnownOffSubscriber(private val word: ReciteWord, private val activity: ReciteWordPreviewActivity) : ProgressSubscriber<JsonElement>() {
    override fun onNext(jsonElement: JsonElement) {
        word.level = 0
        // The row is found by the word's position in the adapter's data.
        activity.reciteWordPreviewAdapter.notifyItemChanged(activity.reciteWordPreviewAdapter.data.indexOf(word))
    }
}
