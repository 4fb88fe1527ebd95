/*
 * Holds one recognized region; boundingBox, dir, lang and sentence_list are fixed references,
 * while the other fields stay mutable.
 */
package com.evbedor.baby.photo.diandu.entity

/**
 * All parameters default, so order starts at -1 and rect null.
 */
data class DianduRecognizeRegion(var order: Int = -1, var hide: Boolean = false,
                                 val boundingBox: String = "",
                                 val dir: String = "",
                                 val lang: String = "",
                                 val sentence_list: MutableList<String> = ArrayList(),
                                 var text: String = "",
                                 var rect: BoundingRect? = null,
                                 var lines: ArrayList<SentenceLine> = ArrayList(),
                                 var contentHeight: Int = 0)
