/*
 * Orders program detail items by dateline, smallest first, through Kotlin's compareValues.
 */
package com.evbedor.baby.main

import com.evbedor.baby.entity.ProgramDetailItem

class DatelineAscComparator<T> : Comparator<ProgramDetailItem> {
    override fun compare(a: ProgramDetailItem, b: ProgramDetailItem): Int {
        return compareValues(a.dateline, b.dateline)
    }
}
