/*
 * Builds each index's list key from the index and its possibly null unit via the supplied key
 * function.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.entity.AIStudyHomeUnit

internal class SubjectItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<AIStudyHomeUnit?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
