/*
 * Orders exam entities ascending by their exam type's catType, so a sort groups questions by
 * category.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import java.util.Comparator;

public class ExamComparator implements Comparator<ExamEntity> {

    @Override
    public int compare(ExamEntity o1, ExamEntity o2) {
        return compare(o1.examType.catType, o2.examType.catType);
    }

    /**
     * Works like Integer.compare, for example compare(1, 3) gives -1.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
