/*
 * Carries a lesson's score with its lesson and unit ids; the constructor takes lessonId, unitId,
 * point in that order, which differs from the field order.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

public class ResultEvent {
    public int point;
    public int unitId;
    public int lessonId;

    public ResultEvent(int lessonId, int unitId, int point) {
        this.lessonId = lessonId;
        this.unitId = unitId;
        this.point = point;
    }
}
