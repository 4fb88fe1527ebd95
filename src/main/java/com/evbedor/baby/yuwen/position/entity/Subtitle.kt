/*
 * Pairs an optional text, cn, with an optional image. Either may be null.
 */
package com.evbedor.baby.yuwen.position.entity

data class Subtitle(
    val cn: String?,
    val img: Img?
)
