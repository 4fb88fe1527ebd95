/*
 * Immutable record bundling a Word with lists of Affixe, Example and SentenceMp3 entries; only
 * example, sentence_mp3 and sentence_mp4 may be null.
 */
package com.evbedor.baby.beidanci.entity

data class WordDetail(
    val affixes: List<Affixe>,
    val analyse: Affixe,
    val collins_meaning: List<Affixe>,
    val derive: List<Affixe>,
    val example: List<Example>?,
    val phrase: List<Affixe>,
    val sentence_mp3: List<SentenceMp3>?,
    val sentence_mp4: List<SentenceMp3>?,
    val sentence_paper: List<SentenceMp3>,
    val word: Word
)
