/*
 * Turns a key lambda over index and item into an index-only function by fetching items[index]
 * before calling it.
 */
package com.evbedor.baby.main

import com.evbedor.baby.mingzhu.entity.ExplainPointContent

class ExplainPointKeyFunction(
    private val key: (index: Int, item: ExplainPointContent) -> Any,
    private val items: List<ExplainPointContent>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
