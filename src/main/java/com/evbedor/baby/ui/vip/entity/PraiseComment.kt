/*
 * Title and img strings with integer width and height, compared by value.
 */
package com.evbedor.baby.ui.vip.entity

data class PraiseComment(val title:String,val img:String,val width:Int,val height:Int)
