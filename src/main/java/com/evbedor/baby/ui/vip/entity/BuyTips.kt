/*
 * Value holder grouping but_title and but_url with des and title strings.
 */
package com.evbedor.baby.ui.vip.entity

data class BuyTips(val but_title:String,val but_url:String,val des:String,val title:String)
