/*
 * Models one recorded page of a picture book: its ids, the recorded voice, four evaluation scores
 * and a per-word detail list, plus subtitles and audio paragraphs from which merged English and
 * Chinese text is built lazily. The same object moves three ways: as JSON through Gson (the
 * @Expose fields, some renamed by SerializedName), between Android components through Parcelable,
 * and into the RECORD_PAGE table through RecordPageDao, which stores the word list as JSON text
 * via the nested RecordWordConvert. A score of -1 marks a page with no evaluation result. The
 * ISentence methods expose the merged English text, score, sub-scores and word detail.
 */
package com.evbedor.baby.ui.picturebook.record;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.oral.utils.ISentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.picturebook.entity.AudioParagraph;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RecordPage implements ISentence, Parcelable {

    /**
     * Rebuilds pages through the Parcel constructor, which must read fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Creator<RecordPage> CREATOR = new Creator<RecordPage>() {
        @Override
        public RecordPage createFromParcel(Parcel source) {
            return new RecordPage(source);
        }

        @Override
        public RecordPage[] newArray(int size) {
            return new RecordPage[size];
        }
    };

    /**
     * Also the only field equals compares, so two pages with the same page id are equal whatever
     * their book or hid.
     */
    @Expose
    @SerializedName("page_id")
    public long pageId;

    /**
     * Defaults to an empty string, so a new page takes the shorter record path in
     * getSentenceRecordPath unless a hid is set.
     */
    public String hid = "";
    public int bookId;
    /**
     * Read from the JSON key "number"; it is the file name of the page's recording.
     */
    @Expose
    @SerializedName("number")
    public int pageNum;

    @Expose
    public String voice;

    /**
     * Overall score; -1 (set by the no-arg constructor and deleteResult) means no result yet.
     */
    @Expose
    public int score;
    @Expose
    public int accuracy;
    @Expose
    public int fluency;
    @Expose
    public int integrity;

    public String mergeSentence;
    public String mergeSentenceCn;

    @Expose
    public List<Subtitle> subtitles;

    /**
     * Read from the JSON key "detail"; the DAO stores it as JSON text in the RESULT column.
     */
    @Expose
    @SerializedName("detail")
    public ArrayList<WordEntity> result;

    @Expose
    public ArrayList<AudioParagraph> sentences;

    /**
     * Starts without a score, so callers can tell an unevaluated page from one scored 0.
     */
    public RecordPage() {
        score = -1;
    }

    /**
     * Field order must mirror writeToParcel one for one; a single swapped read shifts every later
     * value.
     */
    protected RecordPage(Parcel in) {
        pageId = in.readLong();
        hid = in.readString();
        bookId = in.readInt();
        pageNum = in.readInt();
        voice = in.readString();
        score = in.readInt();
        accuracy = in.readInt();
        fluency = in.readInt();
        integrity = in.readInt();
        subtitles = in.createTypedArrayList(Subtitle.CREATOR);
        mergeSentence = in.readString();
        mergeSentenceCn = in.readString();
        result = in.createTypedArrayList(WordEntity.CREATOR);
        // writeList writes -1 for a null list and readList then adds nothing, so a null sentences
        // list comes back as an empty one.
        sentences = new ArrayList<>();
        in.readList(this.sentences, AudioParagraph.class.getClassLoader());
    }


    /**
     * Clears the list before dropping it, so any other holder of the same list also sees it
     * emptied; then marks the page unscored.
     */
    public void deleteResult() {
        if (result != null) {
            result.clear();
            result = null;
        }
        score = -1;
    }


    /**
     * Falls back to the result field if getResult throws.
     */
    public ArrayList<WordEntity> getResultCheck() {
        try {
            return getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The bookId argument, not the field, fills the path; pageNum comes from the field. With
     * bookId 12 and pageNum 3 the file is <root>/<userId>/12/3.mp3, or
     * <root>/<userId>/<hid>/12/3.mp3 when hid is non-empty.
     */
    public String getSentenceRecordPath(int bookId, String hid) {
        if (TextUtils.isEmpty(hid)) {
            return String.format(Locale.CHINA, "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, bookId, pageNum);
        }
        return String.format(Locale.CHINA, "%s/%s/%s/%s/%d.mp3", FilePathManager.getInstance().getPBookRecordPath(), RetrofitMethods.getInstance().userId, hid, bookId, pageNum);

    }

    /**
     * Builds the text only while the cache is null or empty and sentences exist; once non-empty it
     * is never rebuilt, even if sentences change.
     */
    public String getMergeSentence() {
        if (TextUtils.isEmpty(mergeSentence) && sentences != null) {
            StringBuilder sb = new StringBuilder();
            for (AudioParagraph paragraph : sentences) {
                // A null subtitle_en is appended as the text "null". Each entry is followed by the
                // two-character separator "\n\r".
                sb.append(paragraph.subtitle_en).append("\n\r");
            }
            // strip the trailing separator
            if (sb.length() >= 2) {
                // For paragraphs "Hi" and "Bye" the builder holds "Hi\n\rBye\n\r"; dropping the
                // last two characters leaves "Hi\n\rBye". With no paragraphs the result is an
                // empty string.
                sb.delete(sb.length() - 2, sb.length());
            }
            mergeSentence = sb.toString();
        }
        return mergeSentence;
    }

    /**
     * Same lazy join as getMergeSentence, over subtitle_cn.
     */
    public String getMergeSentenceCn() {
        if (TextUtils.isEmpty(mergeSentenceCn) && sentences != null) {
            StringBuilder sb = new StringBuilder();
            for (AudioParagraph paragraph : sentences) {
                sb.append(paragraph.subtitle_cn).append("\n\r");
            }
            // strip the trailing separator
            if (sb.length() >= 2) {
                sb.delete(sb.length() - 2, sb.length());
            }
            mergeSentenceCn = sb.toString();
        }
        return mergeSentenceCn;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setMergeSentence(String mergeSentence) {
        this.mergeSentence = mergeSentence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RecordPage that = (RecordPage) o;

        // hashCode is not overridden alongside this.
        return pageId == that.pageId;

    }

    /**
     * Used by RecordPageDao.readEntity; it leaves subtitles and sentences null, since the table
     * has no columns for them.
     */
    public RecordPage(long pageId, String hid, int bookId, int pageNum, String voice,
            int score, int accuracy, int fluency, int integrity, String mergeSentence,
            String mergeSentenceCn, ArrayList<WordEntity> result) {
        this.pageId = pageId;
        this.hid = hid;
        this.bookId = bookId;
        this.pageNum = pageNum;
        this.voice = voice;
        this.score = score;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.mergeSentence = mergeSentence;
        this.mergeSentenceCn = mergeSentenceCn;
        this.result = result;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setMergeSentenceCn(String mergeSentenceCn) {
        this.mergeSentenceCn = mergeSentenceCn;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public ArrayList<WordEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public int getFluency() {
        return fluency;
    }

    @Override
    public ArrayList<WordEntity> getDetail() {
        return result;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    @Override
    public String getEn() {
        return getMergeSentence();
    }

    @Override
    public int getPoint() {
        return score;
    }

    @Override
    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; new fields must be added
     * at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pageId);
        dest.writeString(this.hid);
        dest.writeInt(this.bookId);
        dest.writeInt(this.pageNum);
        dest.writeString(this.voice);
        dest.writeInt(this.score);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.fluency);
        dest.writeInt(this.integrity);
        dest.writeTypedList(this.subtitles);
        dest.writeString(this.mergeSentence);
        dest.writeString(this.mergeSentenceCn);
        dest.writeTypedList(this.result);
        dest.writeList(this.sentences);
    }

    /**
     * Turns a JSON array into subtitles while tolerating bad data: null, a non-array value or an
     * array with no usable objects all give null rather than an error.
     */
    public static class SubtitlesDeserializer implements JsonDeserializer<List<Subtitle>> {
        @Override
        public List<Subtitle> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (!json.isJsonArray()) {
                return null;
            }
            List<Subtitle> data = new ArrayList<>();
            // A plain Gson, so every field of Subtitle is read whether or not it carries @Expose.
            Gson gson = new GsonBuilder().create();
            Subtitle tmp;
            for (JsonElement element : json.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    try {
                        // Elements that are not objects, or that fail to parse, are dropped and
                        // the rest are kept.
                        tmp = gson.fromJson(element, Subtitle.class);
                        if (tmp != null) {
                            data.add(tmp);
                        }
                    } catch (Exception e) {
                        // malformed entries are skipped
                    }
                }
            }
            if (data.isEmpty()) {
                return null;
            }
            return data;
        }
    }

    /**
     * Lets greenDAO keep the word list in one TEXT column as JSON, mapping null both ways to null.
     */
    public static class RecordWordConvert implements PropertyConverter<ArrayList<WordEntity>, String> {

        /**
         * TypeToken keeps the generic element type, which erasure would lose, so JsonFactory can
         * build WordEntity items.
         */
        private Type type = new TypeToken<ArrayList<WordEntity>>() {
        }.getType();

        @Override
        public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }

            return (ArrayList<WordEntity>) JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }

}
