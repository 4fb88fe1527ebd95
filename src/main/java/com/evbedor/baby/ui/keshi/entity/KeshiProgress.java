/*
 * Entity for one saved progress record, keyed by a book id and a unit id and carrying guide ids,
 * guide titles and a position. KeshiProgressDao maps each field to a column of KESHI_PROGRESS in
 * declaration order.
 */
package com.evbedor.baby.ui.keshi.entity;

public class KeshiProgress {

    /**
     * Together with unitTopId, this forms the unique key that insertOrReplace and getProgress rely
     * on.
     */
    int bookId;

    int unitTopId;

    int topGuideId;

    int guideId;

    int position;

    /**
     * Both title fields may be null; they are stored as SQL NULL and read back as null.
     */
    String topGuideTitle;

    String guideTitle;

    /**
     * The argument order matches the column order, which lets readEntity build an instance
     * straight from cursor offsets 0 to 6.
     */
    public KeshiProgress(int bookId, int unitTopId, int topGuideId, int guideId, int position, String topGuideTitle,
                         String guideTitle) {
        this.bookId = bookId;
        this.unitTopId = unitTopId;
        this.topGuideId = topGuideId;
        this.guideId = guideId;
        this.position = position;
        this.topGuideTitle = topGuideTitle;
        this.guideTitle = guideTitle;
    }

    /**
     * Leaves every int at 0 and both titles null.
     */
    public KeshiProgress() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitTopId() {
        return this.unitTopId;
    }

    public void setUnitTopId(int unitTopId) {
        this.unitTopId = unitTopId;
    }

    public int getTopGuideId() {
        return this.topGuideId;
    }

    public void setTopGuideId(int topGuideId) {
        this.topGuideId = topGuideId;
    }

    public int getGuideId() {
        return this.guideId;
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTopGuideTitle() {
        return this.topGuideTitle;
    }

    public void setTopGuideTitle(String topGuideTitle) {
        this.topGuideTitle = topGuideTitle;
    }

    public String getGuideTitle() {
        return this.guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

}
