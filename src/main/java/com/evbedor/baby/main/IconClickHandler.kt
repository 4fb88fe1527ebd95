/*
 * Click callback that picks a screen by the icon's type code; a code other than 0 to 3 does
 * nothing.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.lib.utils.JsonFactory

internal class IconClickHandler(private val item: ListenReadHomeData.Icon,private val fragment: ListenAndReadHomeFragment): ()->Unit{
    override fun invoke() {
        onClick()
    }
    fun onClick() {
        when(item.type){
            // Types 0 and 1 open the same work-list screen and differ only in the string passed.
            0-> ReadingWorkListAct.launch(fragment.context,"rank")
            1-> ReadingWorkListAct.launch(fragment.context,"vip")
            2-> FollowReadingWorkListAct.launch(fragment.context)
            // Type 3 opens the list screen with a JSON Kind whose catid is 0.
            3-> ListenReadListAct.launch(fragment.context, JsonFactory.toJson(ListenReadHomeData.Kind(catid = 0, channel = "全部读物")))
        }
    }
}
