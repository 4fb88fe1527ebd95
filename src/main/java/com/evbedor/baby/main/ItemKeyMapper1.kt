/*
 * Maps a list index to the key computed for that item.
 */
package com.evbedor.baby.main

class ItemKeyMapper1(private val key: (item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(i: Int) = key(items[i])
}
