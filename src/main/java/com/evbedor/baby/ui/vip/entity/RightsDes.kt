package com.evbedor.baby.ui.vip.entity

/**
 * 会员权益说明
 */
data class RightsDes(val list:List<Image>,val title:String )
