/*
 * Holds the flower count earned for one part of a book, keyed by book id and part id. Gson fills
 * partId and flower from the JSON keys "partid" and "flowers". PartEntityDao persists only bookId,
 * partId and flower, so section_name, type, unitid and sectionid exist only in memory.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import com.google.gson.annotations.SerializedName;

public class PartEntity {

    public int bookId;
    @SerializedName("partid")
    public int partId;
    @SerializedName("flowers")
    public int flower;

    public String section_name;
    public int type;
    public int unitid;
    public int sectionid;

    public PartEntity(int bookId, int partId, int flower) {
        this.bookId = bookId;
        this.partId = partId;
        this.flower = flower;
    }

    public PartEntity() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPartId() {
        return this.partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getFlower() {
        return this.flower;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

}
