@file:JvmName("UtilsKt")

package com.evbedor.baby.utils

/**
 * Converts a dp value to pixels through Utils.dp2px.
 */
fun Int.toPx() = Utils.dp2px(this)

/**
 * Converts a dp value to pixels through Utils.dp2px (the call form `toPx(20)`).
 */
@JvmName("dpToPx")
fun toPx(dp: Int) = Utils.dp2px(dp)
