/*
 * Holds per-image scores, identified by book, unit and image ids, together with a lock position.
 * The no-argument constructor leaves the three scores at -1 and the lock position at 0. The full
 * constructor assigns every field directly, while the setter allows the lock position only to
 * rise.
 */
package com.evbedor.baby.ui.oral2.entity;

public class ScoreEntity {
    public int bookid;
    public int unitid;
    public int imgid;
    /**
     * These -1 defaults survive only when the no-argument constructor is used; the full
     * constructor overwrites them.
     */
    public int role_play = -1;
    public int key_repeat = -1;
    public int contact_qna = -1;
    public int lockPosition = 0;

    /**
     * Assigns lockPosition directly, bypassing the forward-only check in setLockPosition, so any
     * value, including a lower one, can be set here.
     */
    public ScoreEntity(int bookid, int unitid, int imgid, int role_play, int key_repeat, int contact_qna, int lockPosition) {
        this.bookid = bookid;
        this.unitid = unitid;
        this.imgid = imgid;
        this.role_play = role_play;
        this.key_repeat = key_repeat;
        this.contact_qna = contact_qna;
        this.lockPosition = lockPosition;
    }

    public ScoreEntity() {
    }

    public int getBookid() {
        return this.bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getUnitid() {
        return this.unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getImgid() {
        return this.imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public int getRole_play() {
        return this.role_play;
    }

    public void setRole_play(int role_play) {
        this.role_play = role_play;
    }

    public int getKey_repeat() {
        return this.key_repeat;
    }

    public void setKey_repeat(int key_repeat) {
        this.key_repeat = key_repeat;
    }

    public int getContact_qna() {
        return this.contact_qna;
    }

    public void setContact_qna(int contact_qna) {
        this.contact_qna = contact_qna;
    }

    public int getLockPosition() {
        return this.lockPosition;
    }

    // Only ever moves the lock position forward.
    public void setLockPosition(int lockPosition) {
        // Equal or smaller values are ignored: with lockPosition 3, passing 3 or 1 keeps 3, while
        // passing 5 sets 5.
        if (lockPosition <= this.lockPosition) return;
        this.lockPosition = lockPosition;
    }
}
