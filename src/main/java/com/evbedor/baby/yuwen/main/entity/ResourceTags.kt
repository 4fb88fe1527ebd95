/*
 * Groups resource categories into a single home row with view type 6.
 */
package com.evbedor.baby.yuwen.main.entity

/**
 * 资源分类
 */
data class ResourceTags(val tags: List<Resource>) : YuWenHomeBase {

    override fun getHomeViewType(): Int = 6
}
