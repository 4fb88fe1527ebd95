/*
 * Holds one cached sentence list for a book, image and type. OralCacheManager passes it to
 * insertOrReplace on save, and getSentences reads the list back out of it.
 */
package com.evbedor.baby.ui.oral2.cache;

import com.evbedor.baby.ui.oral2.entity.OralNewSentence;

import java.util.ArrayList;

public class SentenceCacheEntity {

    public int bookId;

    public int imgId;

    public int type;

    /**
     * The constructor and setter store the caller's list itself. Changes made to that list before
     * the background save runs are therefore written too.
     */
    public ArrayList<OralNewSentence> oralNewSentences;

    public SentenceCacheEntity(int bookId, int imgId, int type, ArrayList<OralNewSentence> oralNewSentences) {
        this.bookId = bookId;
        this.imgId = imgId;
        this.type = type;
        this.oralNewSentences = oralNewSentences;
    }

    public SentenceCacheEntity() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getImgId() {
        return this.imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public ArrayList<OralNewSentence> getOralNewSentences() {
        return this.oralNewSentences;
    }

    public void setOralNewSentences(ArrayList<OralNewSentence> oralNewSentences) {
        this.oralNewSentences = oralNewSentences;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
