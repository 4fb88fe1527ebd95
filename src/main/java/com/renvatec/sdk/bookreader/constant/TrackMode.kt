/*
 * Reading modes of the reader, each carrying a Chinese label in value.
 */
package com.renvatec.sdk.bookreader.constant

enum class TrackMode(val value: String) {
    NORMAL("点读"),
    REPEAT_READING("复读"),
    FOLLOW_READING("跟读"),

    CONTINUE_READING("连读"),
    RECITE("背诵"),
    PAGER("翻页"),
    RECORDING("录音"),
}
