/*
 * Title and img strings with integer width and height, with data-class equality and copy.
 */
package com.evbedor.baby.ui.vip.entity

data class Subject(val title:String,val img:String,val width:Int,val height:Int)
