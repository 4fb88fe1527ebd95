/*
 * Plain entity stored by UnitScoreDao in UNIT_SCORE: one flower count per book and unit pair, plus
 * a training flag. UnitScoreDao's readEntity builds new objects with the four-argument constructor
 * and refills existing ones through the setters.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

/**
 * 单元分数
 */
public class UnitScore {
    public int bookId;
    public int unitId;
    public int flower;
    public boolean isTraining;

    public UnitScore(int bookId, int unitId, int flower, boolean isTraining) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.flower = flower;
        this.isTraining = isTraining;
    }

    public UnitScore() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitId() {
        return this.unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getFlower() {
        return this.flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public boolean getIsTraining() {
        return this.isTraining;
    }

    public void setIsTraining(boolean isTraining) {
        this.isTraining = isTraining;
    }
}
