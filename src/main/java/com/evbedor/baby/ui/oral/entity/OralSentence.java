/*
 * Holds one practice sentence as a greenDAO entity that Gson can also fill and that can travel in
 * a Parcel. Two to-many relations, speechPreviews and speechAllOral, are loaded lazily through the
 * attached DaoSession on the first get and then cached in their fields; the Check getters read the
 * cached field instead when the object is detached. delete, refresh and update work only after
 * __setDaoSession has attached a session. writeToParcel and the Parcel constructor carry a subset
 * of the fields in one shared order, and pack and unpack store three 0 to 100 scores in one int.
 */
package com.evbedor.baby.ui.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class OralSentence implements Parcelable {
    /**
     * transient keeps the session out of Gson output and Java serialization; it is set only
     * through __setDaoSession.
     */
    private transient DaoSession daoSession;
    public boolean isSpeeching;
    public boolean voicePlaying;
    public boolean recordingPlaying;
    public List<Subtitle> subtitles;
    public int subtitlePlayingIndex;
    public int pronunciation;
    public int integrity;
    public int fluency;
    public int duration;
    public float volume;
    public boolean showStyle = true;
    public String base64Voice;

    /**
     * JSON sentence_id maps to id, which is also the value both lazy relation queries filter on.
     */
    @SerializedName("sentence_id")
    public long id;
    public int unitId;
    /**
     * Gson accepts either audioid or audioId for this field and writes audioid.
     */
    @SerializedName(value = "audioid", alternate = {"audioId"})
    public int audioid;
    public int start;
    public int end;
    @SerializedName("cn")
    public String subtitle_cn;
    @SerializedName("en")
    public String subtitle_en;
    public int page_num;
    public int sequence;
    public int scorePreview;
    /**
     * The JSON key result fills this relation directly, so a parsed sentence already holds the
     * list and the lazy getter skips its database query.
     */
    @SerializedName("result")
    public List<SpeechAllOral> speechAllOral;
    /**
     * transient, so Gson neither reads nor writes it.
     */
    public transient List<SpeechAllOral> speechCosplay;

    public List<SpeechPreview> speechPreviews;
    private transient OralSentenceDao myDao;
    public ArrayList<WordEntity> jiuyinCache;
    public int scoreCosplay;
    public int scoreReCosplay;
    /**
     * The JSON key score maps here.
     */
    @SerializedName("score")
    public int scoreAll;



    /**
     * A detached object (daoSession null) returns the raw field, possibly null, instead of
     * throwing as getSpeechPreviews would; an attached one goes through the lazy getter, which may
     * query.
     */
    public List<SpeechPreview> getSpeechPreviewsCheck() {
        if(daoSession != null){
            return getSpeechPreviews();
        }
        return speechPreviews;
    }

    public OralSentence() {
    }


    /**
     * Sets only the scalar fields and jiuyinCache; both relation lists stay null, so the first get
     * on an attached entity queries them.
     */
    public OralSentence(long id, int unitId, int audioid, int start, int end, String subtitle_cn, String subtitle_en, int page_num, int sequence, int scorePreview, ArrayList<WordEntity> jiuyinCache, int scoreCosplay, int scoreReCosplay, int scoreAll) {
        this.id = id;
        this.unitId = unitId;
        this.audioid = audioid;
        this.start = start;
        this.end = end;
        this.subtitle_cn = subtitle_cn;
        this.subtitle_en = subtitle_en;
        this.page_num = page_num;
        this.sequence = sequence;
        this.scorePreview = scorePreview;
        this.jiuyinCache = jiuyinCache;
        this.scoreCosplay = scoreCosplay;
        this.scoreReCosplay = scoreReCosplay;
        this.scoreAll = scoreAll;
    }

    /**
     * Reads in exactly the order writeToParcel writes; scoreReCosplay, jiuyinCache, speechAllOral
     * and every UI state field except subtitlePlayingIndex are not carried and keep their
     * defaults, and the result is detached.
     */
    protected OralSentence(Parcel in) {
        id = in.readLong();
        unitId = in.readInt();
        audioid = in.readInt();
        start = in.readInt();
        end = in.readInt();
        subtitle_cn = in.readString();
        subtitle_en = in.readString();
        page_num = in.readInt();
        sequence = in.readInt();
        scorePreview = in.readInt();
        // A list written as null comes back as null, so a relation that was not loaded stays
        // unloaded after parceling.
        speechPreviews = in.createTypedArrayList(SpeechPreview.CREATOR);
        scoreCosplay = in.readInt();
        scoreAll = in.readInt();
        subtitlePlayingIndex = in.readInt();
    }

    /**
     * The same detached fallback as getSpeechPreviewsCheck, applied to the speechAllOral relation.
     */
    public List<SpeechAllOral> getSpeechAllCheck() {
        if(daoSession != null){
            return getSpeechAllOral();
        }
        return speechAllOral;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUnitId() {
        return this.unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getSubtitle_cn() {
        return this.subtitle_cn;
    }

    public void setSubtitle_cn(String subtitle_cn) {
        this.subtitle_cn = subtitle_cn;
    }

    public String getSubtitle_en() {
        return this.subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public int getPage_num() {
        return this.page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getScorePreview() {
        return this.scorePreview;
    }

    public void setScorePreview(int scorePreview) {
        this.scorePreview = scorePreview;
    }

    public int getScoreCosplay() {
        return this.scoreCosplay;
    }

    public void setScoreCosplay(int scoreCosplay) {
        this.scoreCosplay = scoreCosplay;
    }

    public int getScoreAll() {
        return this.scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    /**
     * Queries only while the field is null; the query runs outside the lock, and the synchronized
     * re-check keeps whichever list was assigned first when two threads race, so later calls
     * return that cached list until a reset.
     */
    public List<SpeechPreview> getSpeechPreviews() {
        if (speechPreviews == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown only when the list is not loaded yet; a detached object whose list is
                // already cached still returns it.
                throw new DaoException("Entity is detached from DAO context");
            }
            SpeechPreviewDao targetDao = daoSession.getSpeechPreviewDao();
            List<SpeechPreview> speechPreviewsNew = targetDao
                    ._queryOralSentence_SpeechPreviews(id);
            synchronized (this) {
                if (speechPreviews == null) {
                    speechPreviews = speechPreviewsNew;
                }
            }
        }
        return speechPreviews;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetSpeechPreviews() {
        // On a detached object, the next getSpeechPreviews after this call throws instead of
        // returning null.
        speechPreviews = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so objects built by Gson, a constructor or a
        // Parcel throw here until a session is attached.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field by field; a field added on one side
        // only would shift every later read.
        dest.writeLong(id);
        dest.writeInt(unitId);
        dest.writeInt(audioid);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(subtitle_cn);
        dest.writeString(subtitle_en);
        dest.writeInt(page_num);
        dest.writeInt(sequence);
        dest.writeInt(scorePreview);
        // Writes the field rather than calling the getter, so a relation that was not loaded is
        // sent as null without touching the database.
        dest.writeTypedList(speechPreviews);
        dest.writeInt(scoreCosplay);
        dest.writeInt(scoreAll);
        dest.writeInt(subtitlePlayingIndex);
    }

    public static final Creator<OralSentence> CREATOR = new Creator<OralSentence>() {
        @Override
        public OralSentence createFromParcel(Parcel in) {
            return new OralSentence(in);
        }

        @Override
        public OralSentence[] newArray(int size) {
            return new OralSentence[size];
        }
    };

    public int getScoreReCosplay() {
        return this.scoreReCosplay;
    }

    public void setScoreReCosplay(int scoreReCosplay) {
        this.scoreReCosplay = scoreReCosplay;
    }

    /**
     * The same lazy, race-tolerant load as getSpeechPreviews, filtered by id through the
     * SpeechAllOral DAO.
     */
    public List<SpeechAllOral> getSpeechAllOral() {
        if (speechAllOral == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SpeechAllOralDao targetDao = daoSession.getSpeechAllOralDao();
            List<SpeechAllOral> speechAllOralNew = targetDao
                    ._queryOralSentence_SpeechAllOral(id);
            synchronized (this) {
                if (speechAllOral == null) {
                    speechAllOral = speechAllOralNew;
                }
            }
        }
        return speechAllOral;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetSpeechAllOral() {
        speechAllOral = null;
    }

    public int getAudioid() {
        return this.audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public ArrayList<WordEntity> getJiuyinCache() {
        return jiuyinCache;
    }

    public void setJiuyinCache(ArrayList<WordEntity> jiuyinCache) {
        this.jiuyinCache = jiuyinCache;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and myDao, after which delete, refresh and update
        // throw.
        myDao = daoSession != null ? daoSession.getOralSentenceDao() : null;
    }

    /**
     * Each score takes 7 bits (0 to 127, enough for 100): integrity in bits 0 to 6, fluency in 7
     * to 13, pronunciation in 14 to 20. For example pack(80, 90, 70) = 80 + 90*128 + 70*16384 =
     * 1158480. Out-of-range input throws before packing, so the masks never cut a value.
     */
    public static int pack(int integrity, int fluency, int pronunciation) {
        if (integrity < 0 || integrity > 100 || fluency < 0 || fluency > 100 || pronunciation < 0 || pronunciation > 100) {
            throw new IllegalArgumentException("Values must be between 0 and 100");
        }
        return (integrity & 0x7F) | ((fluency & 0x7F) << 7) | ((pronunciation & 0x7F) << 14);
    }

    public static int[] unpack(int packed) {
        // values up to 100 are a single overall score, not a packed triple
        if (packed <= 100) {
            // The single score goes in the pronunciation slot, with integrity and fluency 0.
            return new int[]{0, 0, packed};
        }
        // Decodes with pack's bit layout and returns {integrity, fluency, pronunciation} in pack's
        // argument order; 1158480 gives {80, 90, 70}.
        int integrity = packed & 0x7F;
        int fluency = (packed >> 7) & 0x7F;
        int pronunciation = (packed >> 14) & 0x7F;
        return new int[]{integrity, fluency, pronunciation};
    }
}
