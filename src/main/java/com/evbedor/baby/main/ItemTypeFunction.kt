package com.evbedor.baby.main

/**
 * Maps every index to null, so all items share one type.
 */
class ItemTypeFunction(
    private val items: List<Any?>
) :
    (Int) -> Any? {

    // No content type; the item is still looked up so an invalid index fails here.
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
