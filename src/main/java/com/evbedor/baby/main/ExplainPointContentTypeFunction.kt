package com.evbedor.baby.main

import com.evbedor.baby.mingzhu.entity.ExplainPointContent

class ExplainPointContentTypeFunction(
    private val items: List<ExplainPointContent>
) : (Int) -> Any? {
    /**
     * An out-of-range index still throws here before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // All items share the default content type
        items[index]
        return null
    }
}
