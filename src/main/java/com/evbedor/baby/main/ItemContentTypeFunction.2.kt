package com.evbedor.baby.main

class ItemContentTypeFunction(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still checks bounds, but every item reports the same null content type.
        items[index]
        return null
    }
}
