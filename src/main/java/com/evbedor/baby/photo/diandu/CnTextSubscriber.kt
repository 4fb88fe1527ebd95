/*
 * Handles a network reply that carries a line's translated text. It stores the reply's "info" text
 * on the given sentence line and refreshes that line's item in the activity's sentence adapter.
 * After a short delay, it re-measures the activity's drag view and resizes it.
 */
package com.evbedor.baby.photo.diandu

import android.content.res.Resources
import com.google.gson.JsonElement
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.photo.diandu.entity.SentenceLine
import kotlin.math.min

class CnTextSubscriber(private val line:SentenceLine,private val act:DianduRecognizeResultAct,private val position:Int): RetrofitSubscriber<JsonElement>() {

    override fun onNext(t: JsonElement?) {
        // A null reply changes nothing.
        t?.let { jsonElement->
            val resultObject = jsonElement.asJsonObject
            // The reply must be a JSON object whose "info" field is a string.
            line.cn = resultObject["info"].asString
            act.sentenceAdapter.notifyChangeLineItem(
                    position, act.sentenceAdapter.playingLineIndex)

            // Re-measure the drag view once the changed line has been laid out, capped at 70% of the screen
            act.binding.dragView.postDelayed({
                val screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels
                act.maxHeight = min((screenHeight * 0.7f).toInt(), act.binding.dragView.height)
                act.originalDragViewHeight = act.binding.dragView.height

                act.updateViewHeight(act.binding.dragView, act.maxHeight)
            }, 10)

        }
    }

}
