/*
 * Bundles a title, an integer type, a Button and an Img, each with a default so an empty instance
 * can be built.
 */
package com.evbedor.baby.main.entity

data class VipFuliEntity(
    var button: Button = Button(),
    var img: Img = Img(),
    var type: Int = 0,
    var title: String = "",
)
