/*
 * Pairs an ExamType with an integer point value, both set by the constructor.
 */
package com.evbedor.baby.exam.entity;

import com.evbedor.baby.ui.boutique.entity.ExamType;

public class ExamOralCallback {

    public ExamType type;
    public int point;

    public ExamOralCallback(ExamType type, int point) {
        this.type = type;
        this.point = point;
    }
}
