/*
 * Immutable holder pairing a title with a list of subject_vip_area strings.
 */
package com.evbedor.baby.ui.vip.entity

data class VipTips(
    val subject_vip_area: List<String>,
    val title: String
)
