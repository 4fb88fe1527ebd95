/*
 * Classifies FillPageType values; any value other than END or MIDDLE counts as a start page.
 */
@file:JvmName("FillPageTypeKt")

package com.renvatec.sdk.bookreader.constant

fun FillPageType.isStartPage(): Boolean {
    return this != FillPageType.END && this != FillPageType.MIDDLE
}

fun FillPageType.isMiddleOrEnd(): Boolean {
    return this == FillPageType.END || this == FillPageType.MIDDLE
}
