/*
 * Click callback that opens the program home screen with the child's catid as a string and its
 * is_book flag.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.entity.ListenReadHomeData

internal class ChildClickHandler(private val fragment: ListenAndReadHomeFragment,private val child: ListenReadHomeData.Item): ()->Unit{
    override fun invoke() {
        onClick()
    }
    fun onClick() {
        ProgramHomeAct.launch(fragment.context, child.catid.toString(), child.is_book)
    }
}
