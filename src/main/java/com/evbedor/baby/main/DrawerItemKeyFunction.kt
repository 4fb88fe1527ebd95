/*
 * Builds each index's list key by passing the index and its unit to the supplied key function.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.entity.AIStudyHomeUnit

internal class DrawerItemKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<AIStudyHomeUnit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
