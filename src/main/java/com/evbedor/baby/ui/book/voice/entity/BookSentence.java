/*
 * Represents one sentence of a book page: its ids, order, English and Chinese subtitles, a start
 * and end pair, a score and a list of BookWord results. It is filled from JSON via Gson (with the
 * keys juzi_id, en, cn and detail), from an AudioParagraph via fromParagraph, from a Parcel, or
 * from a database row by BookSentenceDao. Once the DAO attaches it, __setDaoSession stores the
 * session. getResult can then load the word list lazily from BookWordDao using id, and delete,
 * refresh and update forward to the sentence DAO. The word list is not a column; it travels only
 * through JSON, the parcel or that lazy query.
 */
package com.evbedor.baby.ui.book.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.AudioParagraph;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class BookSentence implements Parcelable {

    @SerializedName("juzi_id")
    public long id;
    public int unitId;
    public int page_num;
    public int sequence;
    public int aId;
    @SerializedName("en")
    public String subtitle_en;
    @SerializedName("cn")
    public String subtitle_cn;
    public int start;
    public int end;
    /**
     * -1 is the value before any score is set. A parcel or database row carries whatever value was
     * last set.
     */
    public int score = -1;//句子分数
    /**
     * Null means not loaded yet. getResult treats null as the trigger to query, and resetResult
     * sets it back to null.
     */
    @SerializedName("detail")
    public List<BookWord> result;


    /**
     * Copies ids, order, subtitles and timing only. score stays -1 and result stays null, so a
     * sentence made here has no words until they are set or loaded. The English subtitle is read
     * through getSubtitle_en, while the other fields are read directly.
     */
    public static BookSentence fromParagraph(AudioParagraph audioParagraph) {
        if (audioParagraph == null) {
            return null;
        }
        BookSentence bookSentence = new BookSentence();
        bookSentence.id = audioParagraph.id;
        bookSentence.unitId = audioParagraph.unitId;
        bookSentence.aId = audioParagraph.audioId;
        bookSentence.sequence = audioParagraph.sequence;
        bookSentence.page_num = audioParagraph.page_num;
        bookSentence.subtitle_en = audioParagraph.getSubtitle_en();
        bookSentence.subtitle_cn = audioParagraph.subtitle_cn;
        bookSentence.start = audioParagraph.start;
        bookSentence.end = audioParagraph.end;
        return bookSentence;
    }

    public long getId() {
        return id;
    }

    public int getaId() {
        return aId;
    }

    public BookSentence() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later field reads the wrong bytes.
     */
    protected BookSentence(Parcel in) {
        id = in.readLong();
        unitId = in.readInt();
        page_num = in.readInt();
        sequence = in.readInt();
        aId = in.readInt();
        subtitle_en = in.readString();
        subtitle_cn = in.readString();
        start = in.readInt();
        end = in.readInt();
        score = in.readInt();
        // A null list written by writeTypedList comes back as null here.
        result = in.createTypedArrayList(BookWord.CREATOR);
    }

    public static final Creator<BookSentence> CREATOR = new Creator<BookSentence>() {
        @Override
        public BookSentence createFromParcel(Parcel in) {
            return new BookSentence(in);
        }

        @Override
        public BookSentence[] newArray(int size) {
            return new BookSentence[size];
        }
    };

    /**
     * Returns the list without throwing. When attached it goes through getResult, which may run a
     * query. When detached, or if that call throws, it falls back to the field, which may be null.
     */
    public List<BookWord> getResultCheck() {
        try {
            if (daoSession != null) {
                return getResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 句子id
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    /**
     * 句子顺序
     */
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * 句子音频id
     */
    public int getAId() {
        return aId;
    }

    public void setAId(int AID) {
        this.aId = AID;
    }

    /**
     * 英文字幕
     */
    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    /**
     * 中文字幕
     */
    public String getSubtitle_cn() {
        return subtitle_cn;
    }

    public void setSubtitle_cn(String subtitle_cn) {
        this.subtitle_cn = subtitle_cn;
    }

    /**
     * 开始时间,结束时间
     */
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BookWord> getResult() {
        // The query runs outside the lock. If two threads load at once, the first to take the lock
        // stores its list and the other thread's query result is dropped, so both return the same
        // list.
        if (result == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Throws only when the list still needs loading. A list that is already set, such
                // as one from JSON or a parcel, is returned even when detached.
                throw new DaoException("Entity is detached from DAO context");
            }
            BookWordDao targetDao = daoSession.getBookWordDao();
            // This sentence's id is the value used to look up its words.
            List<BookWord> resultNew = targetDao._queryBookSentence_Result(id);
            synchronized (this) {
                if (result == null) {
                    result = resultNew;
                }
            }
        }
        return result;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetResult() {
        // The next getResult call will query again, or throw if the sentence is detached.
        result = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a sentence from JSON, a parcel or fromParagraph
        // must be attached before delete, refresh or update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(unitId);
        dest.writeInt(page_num);
        dest.writeInt(sequence);
        dest.writeInt(aId);
        dest.writeString(subtitle_en);
        dest.writeString(subtitle_cn);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(score);
        // The word list is written last, so it must stay last in the Parcel constructor too.
        dest.writeTypedList(result);
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * transient keeps Gson from serializing the session and DAO. They are not parcelled either, so
     * a sentence rebuilt from a parcel starts detached.
     */
    private transient DaoSession daoSession;
    private transient BookSentenceDao myDao;

    /**
     * Used for database rows. It leaves result null so the words load on demand, and its argument
     * order matches BookSentenceDao.readEntity's column order.
     */
    public BookSentence(long id, int unitId, int page_num, int sequence, int aId, String subtitle_en,
                        String subtitle_cn, int start, int end, int score) {
        this.id = id;
        this.unitId = unitId;
        this.page_num = page_num;
        this.sequence = sequence;
        this.aId = aId;
        this.subtitle_en = subtitle_en;
        this.subtitle_cn = subtitle_cn;
        this.start = start;
        this.end = end;
        this.score = score;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both the session and the DAO are cleared.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBookSentenceDao() : null;
    }
}
