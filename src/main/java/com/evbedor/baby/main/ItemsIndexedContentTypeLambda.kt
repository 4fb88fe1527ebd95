package com.evbedor.baby.main

/**
 * Every index yields null, so all items share one content type.
 */
internal class ItemsIndexedContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup only keeps the index bounds check.
        items[index]
        return null
    }
}
