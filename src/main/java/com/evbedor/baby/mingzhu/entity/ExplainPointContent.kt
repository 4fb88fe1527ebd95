/*
 * Holds one explain-point content entry with start and end positions, translation, analysis and
 * sentences, plus a mutable playing flag. It reports type 0.
 */
package com.evbedor.baby.mingzhu.entity

class ExplainPointContent : IArticleContent {
    var analyse: String? = null
    var end: Long = 0
    var filling_word: String? = null
    var info: String? = null
    var isPlaying = false
    var sentence_list: List<SpeechSentence>? = null
    var start: Long = 0
    var translate: String? = null
    override fun getType(): Int {
        return 0
    }
}
