/*
 * Plain holder for an info string and an exam id, with public fields and no logic.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

public class ParseEntity {
    public String info;
    public int exam_id;
}
