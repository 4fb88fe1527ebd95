/*
 * Holds one sentence of text with its start and end span, a Chinese translation, two voice
 * entities and mutable playback, recording and scoring state. Equality and hashing depend only on
 * text and cn, so lines whose flags or indexes differ still match in sets, maps and list lookups.
 */
package com.evbedor.baby.photo.diandu.entity

import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.ui.oral.entity.SpeechPreview

data class SentenceLine(
    var text: String = "",
    var startIndex: Int = 0,
    var endIndex: Int =0,
    var hide: Boolean =false,
    var cn : String? = "",
    var enVoice: DianduVoiceEntity? = null,
    var usVoice: DianduVoiceEntity? =null,
    var scorePreview: Int = 0,
    var speechPreviews: ArrayList<SpeechPreview>? = arrayListOf(),
    var jiuyinCache: ArrayList<WordEntity>? = arrayListOf(),
    var showStyle: Boolean = false,
    var subtitlePlayingIndex : Int = 0,
    var recordingPlaying: Boolean = false,
    var voicePlaying: Boolean = false,
    var isSpeeching: Boolean = false,
    var volume: Int = 0,
    var parentIndex: Int =0,
    var currentCharIndex: Int = 0,
) {
    /**
     * Calls the no-argument primary constructor first, then sets only the parent index and span;
     * every other property keeps its default.
     */
    constructor(parentIndex: Int, text: String,startIndex: Int,endIndex :Int ): this(){
        this.parentIndex = parentIndex
        this.text =text
        this.startIndex = startIndex
        this. endIndex = endIndex
    }

    // Two lines are equal when their text and Chinese translation match; the other properties are ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is SentenceLine)
            return false
        if (text != other.text)
            return false
        if (cn != other.cn)
            return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal lines always hash alike; a null cn
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (cn?.hashCode() ?: 0)
        return result
    }
}
