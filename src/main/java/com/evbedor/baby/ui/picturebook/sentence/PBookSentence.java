/*
 * Represents one subtitle sentence of a picture book: English and Chinese text, audio timing, a
 * score and per-word results. It is filled three ways: Gson reads the SerializedName fields,
 * Android parceling passes it between components, and greenDAO stores it in PBOOK_SENTENCE. The
 * word list is either set directly (from JSON, a parcel or setResult) or, once the DAO has
 * attached a session, loaded lazily from the word table by contentID. Only attachment sets
 * daoSession and myDao, so the delete, refresh and update helpers work only on attached instances.
 */
package com.evbedor.baby.ui.picturebook.sentence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 字幕句子
 */
public class PBookSentence implements Parcelable {

    @SerializedName(value = "sentence_id")
    public long contentID;//句子ID
    public int aId;//音频片段
    /**
     * 所在的统一id
     */
    public int pageID;

    @SerializedName(value = "en")
    public String subtitle_en;//英文字幕
    @SerializedName(value = "cn")
    public String subtitle_cn;//中文字幕
    public int start;//开始
    public int end;//结束
    /**
     * -1 is the value before any scoring. fromParagraph and the no-argument constructor keep it,
     * while the DAO constructor overwrites it with the stored score.
     */
    public int score = -1;//本句得分


    @SerializedName(value = "detail")
    public List<PBookWord> result;

    /**
     * Copies id, audio id, page, subtitles and timing from a paragraph. The new sentence has score
     * -1, no word list and no session, so getResult on it throws DaoException until it is attached
     * or given a list.
     */
    public static PBookSentence fromParagraph(AudioParagraph audioParagraph) {
        if (audioParagraph == null) {
            return null;
        }
        PBookSentence pBookSentence = new PBookSentence();
        pBookSentence.contentID = audioParagraph.id;
        pBookSentence.aId = audioParagraph.location.aID;
        pBookSentence.pageID = audioParagraph.pageID;

        pBookSentence.subtitle_en = audioParagraph.subtitle_en;
        pBookSentence.subtitle_cn = audioParagraph.subtitle_cn;
        pBookSentence.start = audioParagraph.start;
        pBookSentence.end = audioParagraph.end;

        return pBookSentence;
    }

    public long getContentID() {
        return contentID;
    }

    public int getaId() {
        return aId;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public String getSubtitle_cn() {
        return subtitle_cn;
    }

    public void setSubtitle_cn(String subtitle_cn) {
        this.subtitle_cn = subtitle_cn;
    }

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

    public void setResult(ArrayList<PBookWord> result) {
        this.result = result;
    }

    public PBookSentence() {
    }

    public PBookSentence(long contentID, int aId, int pageID, String subtitle_en,
                         String subtitle_cn, int start, int end, int score) {
        this.contentID = contentID;
        this.aId = aId;
        this.pageID = pageID;
        this.subtitle_en = subtitle_en;
        this.subtitle_cn = subtitle_cn;
        this.start = start;
        this.end = end;
        this.score = score;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. The session fields are not in the parcel, so the rebuilt
     * object is detached.
     */
    protected PBookSentence(Parcel in) {
        contentID = in.readLong();
        aId = in.readInt();
        pageID = in.readInt();
        subtitle_en = in.readString();
        subtitle_cn = in.readString();
        start = in.readInt();
        end = in.readInt();
        score = in.readInt();
        result = in.createTypedArrayList(PBookWord.CREATOR);
    }

    /**
     * Uses the lazy loader when a session is attached; otherwise it returns the field as it
     * stands. Any exception from loading is printed and the current field value is returned
     * instead, which is null when no list was ever set.
     */
    public List<PBookWord> getResultCheck() {
        try {
            if (daoSession != null) {
                return getResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static final Creator<PBookSentence> CREATOR = new Creator<PBookSentence>() {
        @Override
        public PBookSentence createFromParcel(Parcel in) {
            return new PBookSentence(in);
        }

        @Override
        public PBookSentence[] newArray(int size) {
            return new PBookSentence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contentID);
        dest.writeInt(aId);
        dest.writeInt(pageID);
        dest.writeString(subtitle_en);
        dest.writeString(subtitle_cn);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(score);
        dest.writeTypedList(result);
    }

    /**
     * This int overload widens the value into the long field; the DAO calls the long overload.
     */
    public void setContentID(int contentID) {
        this.contentID = contentID;
    }

    public int getAId() {
        return this.aId;
    }

    public void setAId(int aId) {
        this.aId = aId;
    }

    /* Used to resolve relations */
    private transient DaoSession daoSession;

    /* Used for active entity operations. */
    private transient PBookSentenceDao myDao;

    /**
     * A non-null list is returned without querying. Otherwise the word query runs outside the
     * lock, and the result is assigned inside it only if the field is still null, so a list stored
     * meanwhile by another thread is kept.
     */
    public List<PBookWord> getResult() {
        if (result == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PBookWordDao targetDao = daoSession.getPBookWordDao();
            List<PBookWord> resultNew = targetDao._queryPBookSentence_Result(contentID);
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
        result = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void setContentID(long contentID) {
        this.contentID = contentID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity by clearing both fields. After that, delete, refresh,
        // update, and getResult with no list set all throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPBookSentenceDao() : null;
    }
}
