/*
 * Holds one teacher's profile, intro texts, videos and a hit count; every property has a default,
 * so no-argument construction works.
 */
package com.evbedor.baby.partner_training.entity

data class AITeacher(
    var avatar: String = "",
    var avatar_tp: String = "",
    var hits: Int = 0,
    var intro_cn: String = "",
    var intro_en: String = "",
    var language: String = "",
    var name: String = "",
    var tid: Int = 0,
    var video: String = "",
    var video_smile: String = "",
    var video_show: String = "",
    var video_show_smile: String = "",
    var playing: Boolean = false
)
