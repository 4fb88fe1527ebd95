/*
 * Predicates on TrackMode; JvmName keeps the Java class name TrackModeKt instead of TrackModeKtKt.
 */
@file:JvmName("TrackModeKt")

package com.renvatec.sdk.bookreader.constant

/**
 * Continue reading also counts as following, so this is true for both modes.
 */
fun TrackMode.isFollow(): Boolean {
    return this == TrackMode.FOLLOW_READING || this == TrackMode.CONTINUE_READING
}

fun TrackMode.isNormal(): Boolean {
    return this == TrackMode.NORMAL
}

fun TrackMode.isRepeat(): Boolean {
    return this == TrackMode.REPEAT_READING
}

fun TrackMode.isContinue(): Boolean {
    return this == TrackMode.CONTINUE_READING
}

fun TrackMode.isRecite(): Boolean {
    return this == TrackMode.RECITE
}
