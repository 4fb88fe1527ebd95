/*
 * Server response for the share page: mini-program path, guide URL, item list.
 */
package com.evbedor.baby.ui.user.entity

data class ShareGetVipEntity(
    var miniUrl: String="",
    var guideUrl: String = "",
    var lists: List<ShareGetVipItem>
)
