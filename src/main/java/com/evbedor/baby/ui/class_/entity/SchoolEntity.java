/*
 * School record ordered and compared by firstchar, and exposed as a letter for the letter bar.
 */
package com.evbedor.baby.ui.class_.entity;

import com.evbedor.baby.widget.LetterBarView;

public class SchoolEntity implements Comparable<SchoolEntity>, LetterBarView.ILetter {

    public int id;
    public String schoolname;
    public String area;
    public String firstchar;
    public String districtid;

    @Override
    public int compareTo(SchoolEntity o) {
        if (o != null) {
            // Only the first character is compared; for example, 'B' minus 'A' gives 1, and
            // schools sharing a letter compare as 0. firstchar must be non-null and non-empty on
            // both objects.
            return firstchar.charAt(0) - o.firstchar.charAt(0);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SchoolEntity) {
            // Two schools count as equal when their firstchar strings match, whatever their ids or
            // names.
            return ((SchoolEntity) obj).firstchar.equals(firstchar);
        }
        return super.equals(obj);
    }

    @Override
    public String letter() {
        return firstchar;
    }
}
