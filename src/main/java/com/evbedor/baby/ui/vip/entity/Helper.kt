/*
 * Value holder for url, img and vip5_url strings plus integer width and height.
 */
package com.evbedor.baby.ui.vip.entity

data class Helper(val url:String,val img:String,val vip5_url:String,val width:Int,val height:Int)
