package com.evbedor.baby.ui.vip.entity

/**
 * 会员权益内容
 */
data class RightsDetail(val list:List<Rights>,val title:String)
