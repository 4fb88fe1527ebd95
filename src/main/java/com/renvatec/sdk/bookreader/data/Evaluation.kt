package com.renvatec.sdk.bookreader.data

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
    get() = field
    set(value) {
      field = value
    }

  /**
   * Computed on each read, and nothing is stored: audio_end less audio_start, never below 0.
   */
  val audioDuration: Long
    get() = (audio_end - audio_start.toLong()).coerceAtLeast(0L)
}
