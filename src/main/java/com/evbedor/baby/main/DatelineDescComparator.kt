/*
 * Orders program detail items by dateline, largest first, by swapping arguments to compareValues.
 */
package com.evbedor.baby.main

import com.evbedor.baby.entity.ProgramDetailItem

class DatelineDescComparator<T> : Comparator<ProgramDetailItem> {
    override fun compare(a: ProgramDetailItem, b: ProgramDetailItem): Int {
        return compareValues(b.dateline, a.dateline)
    }
}
