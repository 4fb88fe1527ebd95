package com.evbedor.baby.dao.book;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "WORD_SPELL_RECORD": one spelling test of a book section; its words are
 * the WordInfo rows whose recordId is this record's id.
 */
public class WordSpellRecord {

    public Long id;
    public int bookId;
    public int unitId;
    public int sectionid;
    public int guide_top_id;
    public int guide_id;
    public int userTime;
    public long time;
    public int score;
    public int sync_status;

    private List<WordInfo> words;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WordSpellRecordDao myDao;

    public WordSpellRecord(Long id, int bookId, int unitId, int sectionid, int guide_top_id,
            int guide_id, int userTime, long time, int score, int sync_status) {
        this.id = id;
        this.bookId = bookId;
        this.unitId = unitId;
        this.sectionid = sectionid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.userTime = userTime;
        this.time = time;
        this.score = score;
        this.sync_status = sync_status;
    }

    public WordSpellRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getSectionid() {
        return this.sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public int getGuide_top_id() {
        return this.guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return this.guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    public int getUserTime() {
        return this.userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSync_status() {
        return this.sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WordInfo> getWords() {
        if (words == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WordInfoDao targetDao = daoSession.getWordInfoDao();
            List<WordInfo> wordsNew = targetDao._queryWordSpellRecord_Words(id);
            synchronized (this) {
                if (words == null) {
                    words = wordsNew;
                }
            }
        }
        return words;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWords() {
        words = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWordSpellRecordDao() : null;
    }
}
