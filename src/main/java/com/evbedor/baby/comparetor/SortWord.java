/*
 * Orders word entities alphabetically without regard to case, lowercasing under US locale rules.
 */
package com.evbedor.baby.comparetor;

import com.evbedor.baby.entity.AbsWord;

import java.util.Comparator;
import java.util.Locale;

public class SortWord implements Comparator<AbsWord> {
    @Override
    public int compare(AbsWord thisClass, AbsWord thatClass) {
        // A null entity or null word compares equal to anything, so sorting never dereferences it.
        if (thisClass==null||thatClass==null|| thisClass.getWord()==null||thatClass.getWord() == null){
            return 0;
        }
        return thisClass.getWord().toLowerCase(Locale.US).compareTo(thatClass.getWord().toLowerCase(Locale.US));
    }
}
