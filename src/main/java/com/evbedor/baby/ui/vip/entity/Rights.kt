/*
 * One entry of RightsDetail's list; its Book list is nullable, so readers must handle null.
 */
package com.evbedor.baby.ui.vip.entity

data class Rights(val des:String,val img:String,val width:Int,val height:Int,val list:List<Book>?,val title:String)
