/*
 * Holds one word record with its three exam question lists, UK and US phonics and audio strings,
 * plus per-item state for oral evaluation results, error and favorite flags and selection. Every
 * property is mutable and defaulted, so instances can be built with no arguments.
 */
package com.evbedor.baby.beidanci.entity

import com.evbedor.baby.entity.SOralResult

/**
 * As a data class, equals and hashCode cover every constructor property, including checked and
 * isAdded, so changing them alters equality; checked starts true and both evaluation results start
 * null.
 */
data class WordSpeedRememberHome(
    var `abstract`: String = "",
    var abstract_voice: String = "",
    var bookid: Int = 0,
    var cn: String = "",
    var cnvoice: String = "",
    var en: String = "",
    var envoice: String = "",
    var exam_one_list: List<ExamItem> = emptyList(),
    var exam_three_list: List<ExamItem> = emptyList(),
    var exam_two_list: List<ExamItem> = emptyList(),
    var flag: Int = 0,
    var guide_id: Int = 0,
    var guide_top_id: Int = 0,
    var id: Int = 0,
    var is_attach: Int = 0,
    var is_black: Int = 0,
    var is_envoice: Int = 0,
    var is_picture: Int = 0,
    var is_spell: Int = 0,
    var letterspell: String = "",
    var partid: Int = 0,
    var picture: String = "",
    var rank: Int = 0,
    var sectionid: Int = 0,
    var sid: Int = 0,
    var uk: String = "",
    var uk_phonics: List<Phonic> = emptyList(),
    var unitid: Int = 0,
    var us: String = "",
    var us_phonics: List<Phonic> = emptyList(),
    var voice1: String = "",
    var voice2: String = "",
    var wid: Int = 0,
    var word: String = "",
    var word_standard: String = "",

    var ukEavlResult: SOralResult.ResultBean? = null,
    var usEavlResult: SOralResult.ResultBean? = null,

    var isErrorWord: Boolean = false,
    var isFavorite: Boolean = false,


    var ukOralAudio : String = "",
    var usOralAudio : String = "",

    var checked: Boolean = true,
    var isAdded: Boolean = false

) {
    /**
     * One choice inside an ExamItem, pairing option_cn with option_en.
     */
    data class Option(
        var option_cn: String = "",
        var option_en: String = ""
    )

    /**
     * One question entry in the exam lists; selection is a separate string beside answer, empty by
     * default.
     */
    data class ExamItem(
        var answer: String = "",
        var cid: Int = 0,
        var cn: String = "",
        var en: String = "",
        var id: Int = 0,
        var meaning: String = "",
        var option: List<Option> = emptyList(),
        var picture: String = "",
        var question: String = "",
        var question_desc: String = "",
        var sid: Int = 0,
        var source: String = "",
        var type: Int = 0,
        var uk: String = "",
        var voice_url: String = "",
        var voice_us: String = "",
        var word: String = "",
        var selection: String = ""
    )

    /**
     * One phoneme entry pairing phoneme and spell with mp3 and mp4 strings.
     */
    data class Phonic(
        var mp3: String = "",
        var mp4: String = "",
        var phoneme: String = "",
        var spell: String = ""
    )
}
