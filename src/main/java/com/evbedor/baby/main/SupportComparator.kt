package com.evbedor.baby.main

import com.evbedor.baby.main.entity.Math

// Inverting the values orders the items by support, highest first.
internal class SupportComparator : Comparator<Math> {
    public override fun compare(o1: Math, o2: Math): Int {
        // Inversion reverses the order without overflow: supports 3 and 1 become -4 and -2, so 3
        // sorts first.
        return compareValues(o1.support.inv(), o2.support.inv())
    }
}
