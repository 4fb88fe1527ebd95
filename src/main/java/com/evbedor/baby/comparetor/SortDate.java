package com.evbedor.baby.comparetor;

import com.evbedor.baby.entity.AbsWord;

import java.util.Comparator;

/**
 * Newest words first, by creation time.
 */
public class SortDate implements Comparator<AbsWord> {
    @Override
    public int compare(AbsWord thisClass, AbsWord thatClass) {
        // A null item counts as equal, so sorting never throws here.
        if (thisClass == null || thatClass == null) {
            return 0;
        }
        return Long.compare(thatClass.getCreateTime(), thisClass.getCreateTime());
    }
}
