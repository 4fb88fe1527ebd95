package com.renvatec.sdk.bookreader.data

import com.fort.andJni.JniLib1737109722
import com.valletix.sdk.evaluate.data.EvalResult
import com.squareup.moshi.JsonClass

/**

- audio_start 音频开始时间
- audio_end  音频结束时间
- evaluation 评测数据
- text       免跟读文字
- trans      免跟读翻译
 */
@JsonClass(generateAdapter = true)
data class Evaluation(
    var id: Int = 0,
    var evaluation: String? = null,
    var text: String? = null,
    var trans: String? = null,
    var audio_end: Long = 0L,
    var followScore: Float? = null,
    var reciteScore: Float? = null,
    var followEvaluation: EvalResult? = null,
    var reciteEvaluation: EvalResult? = null
) {
  /**
   * Declared outside the constructor, so copy, equals and hashCode ignore it.
   */
  var audio_start: Float = 0f
    get() = JniLib1737109722.cF(this, 253)
    set(value) {
      field = value
    }

  /**
   * Computed on each read, and nothing is stored.
   */
  val audioDuration: Long
    get() = JniLib1737109722.cJ(this, 252)

  /**
   * Runs for every instance and receives the constructor values after defaults apply.
   */
  init {
    JniLib1737109722.cV(this, id, evaluation, text, trans, audio_end, followScore, reciteScore,
        followEvaluation, reciteEvaluation, 257)
  }
}
