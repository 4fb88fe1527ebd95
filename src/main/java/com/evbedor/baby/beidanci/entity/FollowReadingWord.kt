package com.evbedor.baby.beidanci.entity

import com.evbedor.baby.entity.WordPhonemes

/**
 * 跟读模式 单词 对象
 *
 */
data class FollowReadingWord(
    var abstract: String = "",
    var bookid: Int = 0,
    var cn: String = "",
    var en: String = "",
    var envoice: String = "",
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
    var point: Int = 0,
    var rank: Int = 0,
    var sectionid: Int = 0,
    var uk: String = "",
    var unitid: Int = 0,
    var us: String = "",
    var voice1: String = "",
    var voice2: String = "",
    var wid: Int = 0,
    var word: String = "",
    var word_standard: String = "",
    var favorite: Int = 0,
    var checked: Boolean = false,
    var wordPlaying: Boolean = false,
    var sentencePlaying: Boolean = false,
    var phonemes: ArrayList<WordPhonemes>? = null,
    var oralName: String = ""
)
