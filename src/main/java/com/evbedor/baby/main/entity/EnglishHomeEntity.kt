/*
 * Holds the English home screen's content in one data class whose properties all have defaults, so
 * an instance can be built with no arguments and absent lists start empty rather than null; nested
 * VideoTopic describes one video album.
 */
package com.evbedor.baby.main.entity

import com.evbedor.baby.entity.ProgramMenu
import com.evbedor.baby.entity.UserZoneDynamic

/**
 * All properties are mutable vars, so equals and hashCode follow current contents.
 */
data class EnglishHomeEntity(

        var ai_list: List<Ai> = emptyList(),
        var banner: List<HomeBannerEntity> = emptyList(),
        var book_default: BookDefault = BookDefault(),

        var cart_list: List<Cart> = emptyList(),
        var concept_list: List<Concept> = emptyList(),
        var dynamic_list: List<UserZoneDynamic> = emptyList(),
        var ear_list: List<Ear> = emptyList(),
        var grammar: List<Grammar> = emptyList(),
        var menu_list: List<Menu> = emptyList(),
        var picture_book: PictureBook = PictureBook(),
        var pk_list: List<Pk> = emptyList(),

        var pronounce: List<Pronounce> = emptyList(),
        var read_list: List<Read> = emptyList(),
        var recommend_list: List<ProgramMenu> = emptyList(),
        var video_topic: List<VideoTopic> = emptyList()
) {
    /**
     * is_book and is_vip are Int flags, not Booleans, defaulting to 0.
     */
    data class VideoTopic(
            var album_id: Int = 0,
            var album_name: String = "",
            var thumb: String = "",
            var is_book: Int = 0,
            var is_vip: Int = 0,
            var video_num: Int = 0
    )
}
