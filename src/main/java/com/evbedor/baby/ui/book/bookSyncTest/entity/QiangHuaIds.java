/*
 * Row type for the QIANG_HUA_IDS table, pairing a top unit id with a text field of exam ids.
 * QiangHuaIdsDao builds new rows with the two-argument constructor and fills existing ones through
 * the setters.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

public class QiangHuaIds {
    public int topUnitId;
    public String exam_ids;

    public QiangHuaIds(int topUnitId, String exam_ids) {
        this.topUnitId = topUnitId;
        this.exam_ids = exam_ids;
    }

    public QiangHuaIds() {
    }

    public int getTopUnitId() {
        return topUnitId;
    }

    public void setTopUnitId(int topUnitId) {
        this.topUnitId = topUnitId;
    }

    public String getExam_ids() {
        return exam_ids;

    }

    public void setExam_ids(String exam_ids) {
        this.exam_ids = exam_ids;
    }
}
