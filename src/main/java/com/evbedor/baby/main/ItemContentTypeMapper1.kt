/*
 * Maps a list index to the content type of that item.
 */
package com.evbedor.baby.main

class ItemContentTypeMapper1(private val contentType: (item: Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(i: Int) = contentType(items[i])
}
