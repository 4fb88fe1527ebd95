package com.evbedor.baby.main

class ItemKeyFunction(private val key: (Int, Any?) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException.
        return key.invoke(index, items[index])
    }
}
