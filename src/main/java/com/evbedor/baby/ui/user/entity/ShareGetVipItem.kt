/*
 * One share-for-VIP entry; rank orders the list, and id is reported on each tap.
 */
package com.evbedor.baby.ui.user.entity

data class ShareGetVipItem(
    var hits: String = "",
    var id: Int = 0,
    var logo: String = "",
    var rank: Int = 0,
    var share_intro: String = "",
    var share_type: String = "",
    var subtitle: String = "",
    var title: String = ""
)
