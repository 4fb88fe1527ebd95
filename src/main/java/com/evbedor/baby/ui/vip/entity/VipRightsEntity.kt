/*
 * Immutable holder of seven sections with no defaults or nullables, so construction must supply
 * every one.
 */
package com.evbedor.baby.ui.vip.entity

data class VipRightsEntity(
    val buyTips: BuyTips,
    val rightsDes: RightsDes,
    val rightsDetail: RightsDetail,
    val subjectRights: SubjectRights,
    val vipTips: VipTips,
    val praiseComment: PraiseComment,
    val helper: Helper
)
