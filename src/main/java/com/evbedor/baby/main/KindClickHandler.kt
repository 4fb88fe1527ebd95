/*
 * Click callback for a category that opens the list screen with the whole Kind item serialized to
 * JSON.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.lib.utils.JsonFactory

//分类
internal class KindClickHandler(private val fragment: ListenAndReadHomeFragment,private val item: ListenReadHomeData.Kind): ()->Unit{
    override fun invoke() {
        onClick()
    }
    fun onClick() {
        ListenReadListAct.launch(fragment.context, JsonFactory.toJson(item))
    }
}
