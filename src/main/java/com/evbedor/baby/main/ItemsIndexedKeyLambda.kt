/*
 * Adapts an index-only key callback by pairing each index with its list element.
 */
package com.evbedor.baby.main

internal class ItemsIndexedKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
