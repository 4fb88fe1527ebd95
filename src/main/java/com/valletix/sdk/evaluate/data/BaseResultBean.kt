/*
 * Mutable holder for the scores and metadata of one engine result. Numbers default to 0 and
 * objects and lists to null until they are set. ResultBeanParagraph extends it with fluency and
 * rhythm.
 */
package com.valletix.sdk.evaluate.data

/**
 * The scores every engine result carries, whatever was evaluated (word, sentence, paragraph).
 */
open class BaseResultBean {
    var accuracy: Int = 0
    var integrity: Int = 0
    var overall: Int = 0
    var pron: Int = 0
    var rank: Int = 0
    var precision: Int = 0
    var delaytime: Int = 0
    var pretime: Int = 0
    var systime: Int = 0
    /**
     * The only Long among the numeric fields; every other one is Int.
     */
    var wavetime: Long = 0
    var forceout: Int = 0
    var textmode: Int = 0
    var useref: Int = 0
    var usehookw: Int = 0
    var tone: Int = 0
    var phn: Int = 0
    var res: String? = null
    var version: String? = null
    var info: InfoBean? = null
    /**
     * Left null, not empty, when never set.
     */
    var details: MutableList<DetailsBean>? = null
    var statics: MutableList<StaticsBean>? = null
}
