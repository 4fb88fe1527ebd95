/*
 * Compares elements as nullable strings via compareValues; null sorts first.
 */
package com.evbedor.baby.main

import kotlin.comparisons.compareValues

class SettingDialogSortedByComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1 as String?, o2 as String?)
    }
}
