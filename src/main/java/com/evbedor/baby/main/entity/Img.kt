/*
 * Holds the mutable values h, img and w, each defaulting to zero or empty.
 */
package com.evbedor.baby.main.entity

data class Img(
        var h:Int=0,
        var img:String="",
        var w:Int=0)
