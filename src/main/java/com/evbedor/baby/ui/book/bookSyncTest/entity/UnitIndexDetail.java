/*
 * Plain public-field holder for a unit's point, grade, status and people count.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

public class UnitIndexDetail{

    public int point;
    public int three_unit_id;
    public String grade;
    public int status;
    public int people_count;

}
