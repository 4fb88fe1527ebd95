/*
 * A search keyword row with view type 8; an empty keyword hides the row in the adapter.
 */
package com.evbedor.baby.yuwen.main.entity

/**
 * 搜索关键词
 */
class Keyword(val keyword: String = "") : YuWenHomeBase {

    override fun getHomeViewType(): Int = 8

}
