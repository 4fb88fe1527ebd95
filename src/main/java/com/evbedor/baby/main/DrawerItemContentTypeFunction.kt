package com.evbedor.baby.main

import com.evbedor.baby.main.entity.AIStudyHomeUnit

// Every item shares the same (null) content type.
internal class DrawerItemContentTypeFunction(private val items: List<AIStudyHomeUnit>) : (Int) -> Any? {
    /**
     * An out-of-range index still throws, though the element itself is discarded.
     */
    override fun invoke(index: Int): Any? = items[index].let { null }
}
