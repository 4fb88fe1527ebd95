/*
 * Sealed set of states for the recite feature, so a when over ReciteState can cover every case;
 * most states carry a payload, while Finish is one shared object with no data.
 */
package com.renvatec.sdk.bookreader.constant

import com.renvatec.sdk.bookreader.data.TrackInfo

sealed class ReciteState {
    /**
     * 背诵
     */
    data class Recitation(val data: List<Int>) : ReciteState()

    /**
     * 背诵完成
     */
    object Finish : ReciteState()

    data class ReciteTips(val data: TrackInfo?) : ReciteState()

    data class Reciting(val data: Int) : ReciteState()


    data class Evaluated(val track: TrackInfo?) : ReciteState()

    data class EvaluatedAnimation(val data: Int, val success: Boolean) : ReciteState()

    /**
     * true:全选
     * false：全不选
     */
    data class SelectAll(val isSelect: Boolean) : ReciteState()
}
