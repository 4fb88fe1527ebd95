/*
 * A data holder for one sentence of a practice chapter, filled from server JSON by Gson and passed
 * between Android components as a Parcelable. Gson maps JSON keys onto the public fields through
 * @SerializedName, and @Expose matters only when the Gson instance is built to skip unexposed
 * fields. en and cn also accept alternate keys, and contact_words goes through the nested adapter,
 * which turns a string or an array of strings into a single string. Scores and replay counts for
 * the practice stages sit in parallel fields that the two ByType methods pick by index.
 * writeToParcel and the Parcel constructor move the same fields in the same order, and hid and
 * jiuyinCache are in neither, so they come back null after a round trip.
 */
package com.evbedor.baby.ui.oral2.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evbedor.baby.entity.WordEntity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 刻意练习2-章节句子实体
 */

public class OralNewSentence implements Parcelable {
    @SerializedName("bookid")
    public int bookid;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("imgid")
    public int imgid;
    /**
     * start and end are plain ints taken as they are from JSON, with no check that one comes
     * before the other.
     */
    @SerializedName("start")
    public int start;

    // 这俩字段也接受 heavy_en / heavy_cn
    @SerializedName(value = "en", alternate = {"heavy_en"})
    @Expose
    public String en;
    @SerializedName(value = "cn", alternate = {"heavy_cn"})
    @Expose
    public String cn;

    @SerializedName("filling_one")
    public String filling_one;
    @SerializedName("filling_two")
    public String filling_two;
    @SerializedName("end")
    public int end;
    @SerializedName("roleiconv")
    public String roleiconv;
    @SerializedName("rolename")
    public String rolename;
    // 区分该句是否为重点句
    @SerializedName("is_heavy")
    public int is_heavy;
    @Expose
    @SerializedName("sentence_id")
    public int sentenceId;
    public int scorePreview;// 该句的预习跟读所得分数
    public int scoreCosplay;// 该句的cosplay跟读所得分数
    public int scoreReCosplay;// 该句的重演跟读所得分数
    /**
     * Filled from the JSON key "score", not "scoreAll", so a rename here changes what Gson
     * matches.
     */
    @Expose
    @SerializedName("score")
    public int scoreAll;//总分
    public double userDuration;// 用户录制总时长
    @SerializedName("hid")
    public String hid;
    /**
     * Uses ContactWordAdapter in place of Gson's default String handling, so both a JSON string
     * and a JSON array of strings are accepted for this key.
     */
    @JsonAdapter(ContactWordAdapter.class)
    @SerializedName("contact_words")
    public String contact_words;// 该句的联读内容

    /**
     * 预习跟读
     */
    public ArrayList<WordEntity> speechPreviews;

    /**
     * 原句css缓存
     */
    public ArrayList<WordEntity> jiuyinCache;

    /**
     * 该句预习跟读次数
     */
    public int speechReplyCount1;
    /**
     * 该句cosplay跟读次数
     */
    public int speechReplyCount2;
    /**
     * 该句重演跟读次数
     */
    public int speechReplyCount3;

    /**
     * 预习跟读总结果
     */
    @Expose
    @SerializedName("result")
    public ArrayList<WordEntity> speech1;
    /**
     * cosplay跟读总结果
     */
    public ArrayList<WordEntity> speech2;
    /**
     * 重演跟读总结果
     */
    public ArrayList<WordEntity> speech3;

    /**
     * Picks a score by stage index: 0 gives scoreCosplay, 1 gives scoreReCosplay, 2 gives
     * scoreAll, and scorePreview has no index. Any other value returns -1. Scores default to 0, so
     * the -1 lets a caller tell an unknown type apart from a zero score.
     */
    public int getScoreByType(int type) {
        switch (type) {
            case 0:
                return scoreCosplay;
            case 1:
                return scoreReCosplay;
            case 2:
                return scoreAll;
        }
        return -1;
    }

    /**
     * Index 0 returns speechReplyCount1 here, while index 0 in getScoreByType returns
     * scoreCosplay, so the same type value does not name the same stage in both methods. Unknown
     * types return -1.
     */
    public int getReplayCountByType(int type) {
        switch (type) {
            case 0:
                return speechReplyCount1;
            case 1:
                return speechReplyCount2;
            case 2:
                return speechReplyCount3;
        }
        return -1;
    }

    /**
     * Assigns each argument directly, so the lists are kept by reference and later changes by the
     * caller show through. The many int and String parameters are positional and follow neither
     * the field order nor the parcel order, so swapped arguments compile without error.
     */
    public OralNewSentence(int bookid, String hid, int unitid, int imgid, int start, String en, String cn, String filling_one, String filling_two, int end, String roleiconv, String rolename, int is_heavy, int sentenceId, String contact_words, int scorePreview, int scoreCosplay, int scoreReCosplay, int scoreAll, double userDuration, ArrayList<WordEntity> speechPreviews, ArrayList<WordEntity> jiuyinCache, int speechReplyCount1, int speechReplyCount2, int speechReplyCount3, ArrayList<WordEntity> speech1, ArrayList<WordEntity> speech2, ArrayList<WordEntity> speech3) {
        this.bookid = bookid;
        this.hid = hid;
        this.unitid = unitid;
        this.imgid = imgid;
        this.start = start;
        this.en = en;
        this.cn = cn;
        this.filling_one = filling_one;
        this.filling_two = filling_two;
        this.end = end;
        this.roleiconv = roleiconv;
        this.rolename = rolename;
        this.is_heavy = is_heavy;
        this.sentenceId = sentenceId;
        this.contact_words = contact_words;
        this.scorePreview = scorePreview;
        this.scoreCosplay = scoreCosplay;
        this.scoreReCosplay = scoreReCosplay;
        this.scoreAll = scoreAll;
        this.userDuration = userDuration;
        this.speechPreviews = speechPreviews;
        this.jiuyinCache = jiuyinCache;
        this.speechReplyCount1 = speechReplyCount1;
        this.speechReplyCount2 = speechReplyCount2;
        this.speechReplyCount3 = speechReplyCount3;
        this.speech1 = speech1;
        this.speech2 = speech2;
        this.speech3 = speech3;
    }

    /**
     * Gson uses this no-arg constructor when it is present. Fields missing from the JSON keep Java
     * defaults: 0 for numbers and null for strings and lists.
     */
    public OralNewSentence() {

    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getRoleiconv() {
        return roleiconv;
    }

    public void setRoleiconv(String roleiconv) {
        this.roleiconv = roleiconv;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public int getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public int getScorePreview() {
        return scorePreview;
    }

    public void setScorePreview(int scorePreview) {
        this.scorePreview = scorePreview;
    }

    public ArrayList<WordEntity> getSpeechPreviews() {
        return speechPreviews;
    }

    public void setSpeechPreviews(ArrayList<WordEntity> speechPreviews) {
        this.speechPreviews = speechPreviews;
    }

    public int getScoreCosplay() {
        return scoreCosplay;
    }

    public void setScoreCosplay(int scoreCosplay) {
        this.scoreCosplay = scoreCosplay;
    }

    public int getScoreReCosplay() {
        return scoreReCosplay;
    }

    public void setScoreReCosplay(int scoreReCosplay) {
        this.scoreReCosplay = scoreReCosplay;
    }

    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getFilling_one() {
        return filling_one;
    }

    public void setFilling_one(String filling_one) {
        this.filling_one = filling_one;
    }

    public String getFilling_two() {
        return filling_two;
    }

    public void setFilling_two(String filling_two) {
        this.filling_two = filling_two;
    }


    public int getSpeechReplyCount1() {
        return speechReplyCount1;
    }

    public void setSpeechReplyCount1(int speechReplyCount1) {
        this.speechReplyCount1 = speechReplyCount1;
    }

    public int getSpeechReplyCount2() {
        return speechReplyCount2;
    }

    public void setSpeechReplyCount2(int speechReplyCount2) {
        this.speechReplyCount2 = speechReplyCount2;
    }

    public int getSpeechReplyCount3() {
        return speechReplyCount3;
    }

    public void setSpeechReplyCount3(int speechReplyCount3) {
        this.speechReplyCount3 = speechReplyCount3;
    }

    public ArrayList<WordEntity> getSpeech1() {
        return speech1;
    }

    public void setSpeech1(ArrayList<WordEntity> speech1) {
        this.speech1 = speech1;
    }

    public ArrayList<WordEntity> getSpeech2() {
        return speech2;
    }

    public void setSpeech2(ArrayList<WordEntity> speech2) {
        this.speech2 = speech2;
    }

    public ArrayList<WordEntity> getSpeech3() {
        return speech3;
    }

    public void setSpeech3(ArrayList<WordEntity> speech3) {
        this.speech3 = speech3;
    }

    public String getContact_words() {
        return contact_words;
    }

    public void setContact_words(String contact_words) {
        this.contact_words = contact_words;
    }

    public double getUserDuration() {
        return userDuration;
    }

    public void setUserDuration(double userDuration) {
        this.userDuration = userDuration;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. Adding, removing or moving a
        // line here without the same change there shifts every later read onto the wrong field.
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeInt(this.imgid);
        dest.writeInt(this.start);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.filling_one);
        dest.writeString(this.filling_two);
        dest.writeInt(this.end);
        dest.writeString(this.roleiconv);
        dest.writeString(this.rolename);
        dest.writeInt(this.is_heavy);
        dest.writeInt(this.sentenceId);
        // contact_words is written as the already-joined string, so the array form that
        // ContactWordAdapter can read is not rebuilt after unparceling.
        dest.writeString(this.contact_words);
        dest.writeInt(this.scorePreview);
        dest.writeInt(this.scoreCosplay);
        dest.writeInt(this.scoreReCosplay);
        dest.writeInt(this.scoreAll);
        dest.writeDouble(this.userDuration);
        // writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
        // marker back into null. A null speechPreviews therefore survives the round trip as null,
        // not as an empty list.
        dest.writeTypedList(this.speechPreviews);
        dest.writeInt(this.speechReplyCount1);
        dest.writeInt(this.speechReplyCount2);
        dest.writeInt(this.speechReplyCount3);
        // speech1 is the list Gson fills from the "result" key. It is parcelled after the three
        // replay counts, matching the read sequence in the Parcel constructor.
        dest.writeTypedList(this.speech1);
        dest.writeTypedList(this.speech2);
        dest.writeTypedList(this.speech3);
    }

    public int getIs_heavy() {
        return is_heavy;
    }

    public void setIs_heavy(int is_heavy) {
        this.is_heavy = is_heavy;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public ArrayList<WordEntity> getJiuyinCache() {
        return jiuyinCache;
    }

    public void setJiuyinCache(ArrayList<WordEntity> jiuyinCache) {
        this.jiuyinCache = jiuyinCache;
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel used. hid and jiuyinCache are not
     * read, so they stay null here.
     */
    protected OralNewSentence(Parcel in) {
        this.bookid = in.readInt();
        this.unitid = in.readInt();
        this.imgid = in.readInt();
        this.start = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.filling_one = in.readString();
        this.filling_two = in.readString();
        this.end = in.readInt();
        this.roleiconv = in.readString();
        this.rolename = in.readString();
        this.is_heavy = in.readInt();
        this.sentenceId = in.readInt();
        this.contact_words = in.readString();
        this.scorePreview = in.readInt();
        this.scoreCosplay = in.readInt();
        this.scoreReCosplay = in.readInt();
        this.scoreAll = in.readInt();
        this.userDuration = in.readDouble();
        // Each list needs WordEntity.CREATOR to rebuild its elements, so WordEntity must stay
        // Parcelable with a public CREATOR.
        this.speechPreviews = in.createTypedArrayList(WordEntity.CREATOR);
        this.speechReplyCount1 = in.readInt();
        this.speechReplyCount2 = in.readInt();
        this.speechReplyCount3 = in.readInt();
        this.speech1 = in.createTypedArrayList(WordEntity.CREATOR);
        this.speech2 = in.createTypedArrayList(WordEntity.CREATOR);
        this.speech3 = in.createTypedArrayList(WordEntity.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<OralNewSentence> CREATOR = new Creator<OralNewSentence>() {
        @Override
        public OralNewSentence createFromParcel(Parcel source) {
            return new OralNewSentence(source);
        }

        @Override
        public OralNewSentence[] newArray(int size) {
            return new OralNewSentence[size];
        }
    };

    /**
     * contact_words 可能是字符串，也可能是字符串数组（拼接为以空格分隔的字符串）
     */
    public static class ContactWordAdapter extends TypeAdapter<String> {
        /**
         * Always writes a plain JSON string or null. A value that was read from an array goes back
         * out as one space-joined string, not as an array.
         */
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // The null check must come first because nextString throws on a JSON null, and the
            // catch branch would then call beginArray on a null token and fail.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // nextString accepts both string and number tokens, so a number such as 12 comes back
            // as "12". For any other token it throws without consuming it, so the reader is still
            // at the same spot when the catch branch starts.
            try {
                return in.nextString();
            } catch (Exception e) {
                // Array fallback: each element is read with nextString and followed by one space.
                // For example, ["how","are","you"] becomes "how are you " with a trailing space. A
                // nested array, object or null element makes nextString throw here, and that
                // exception escapes to Gson. A JSON object at the top level makes beginArray throw
                // in the same way.
                in.beginArray();
                StringBuilder builder = new StringBuilder();
                while (in.hasNext()) {
                    builder.append(in.nextString()).append(" ");
                }
                // endArray consumes the closing bracket so Gson can go on with the next key of the
                // sentence object. An empty array [] returns an empty string, not null.
                in.endArray();
                return builder.toString();
            }
        }
    }
}
