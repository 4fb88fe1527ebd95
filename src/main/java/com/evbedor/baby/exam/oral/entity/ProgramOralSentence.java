/*
 * Holds one sentence of an oral exercise: English text and translation, start and end values,
 * audio URL, role name and icon, fill-in parts, and the scores and per-word results of an
 * assessment. Gson fills it from JSON; en and cn also accept the heavy_ keys, and contact_words
 * goes through a custom adapter. Instances pass between Android components as a Parcelable, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and
 * types. Fields without SerializedName are matched by Gson under their Java names.
 */
package com.evbedor.baby.exam.oral.entity;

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

public class ProgramOralSentence implements Parcelable {
    @SerializedName("start")
    public int start;
    @Expose
    @SerializedName(value = "en", alternate = "heavy_en")
    public String en;
    @Expose
    @SerializedName(value = "cn", alternate = "heavy_cn")
    public String cn;
    @SerializedName("end")
    public int end;
    @SerializedName("voice_url")
    public String voice_url;
    @SerializedName("roleiconv")
    public String roleiconv;
    @SerializedName("rolename")
    public String rolename;
    @SerializedName("filling_one")
    public String filling_one;
    @SerializedName("filling_two")
    public String filling_two;
    @SerializedName("is_heavy")
    public int is_heavy;

    @Expose
    @SerializedName("score")
    public int score;

    /**
     * The server may send this as a string or as an array of strings, and the adapter turns both
     * into a single String.
     */
    @JsonAdapter(ContactWordAdapter.class)
    @SerializedName("contact_words")
    public String contact_words;
    @SerializedName("id")
    public int id;
    @SerializedName("hid")
    public String hid;
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("news_id")
    public String news_id;

    /**
     * This is a per-word result list, parcelled element by element through WordEntity.CREATOR.
     */
    @Expose
    @SerializedName("result")
    public ArrayList<WordEntity> result;
    public double fluency;
    public double pronunciation;
    public double integrity;

    public double userDuration;
    public int speechReplyCount1;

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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public ArrayList<WordEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getFluency() {
        return fluency;
    }

    public void setFluency(double fluency) {
        this.fluency = fluency;
    }

    public double getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(double pronunciation) {
        this.pronunciation = pronunciation;
    }

    public double getIntegrity() {
        return integrity;
    }

    public void setIntegrity(double integrity) {
        this.integrity = integrity;
    }


    /**
     * Gson uses this no-argument constructor, so any key missing from the JSON leaves its field at
     * the Java default of 0, 0.0 or null.
     */
    public ProgramOralSentence() {
    }

    /**
     * The parameters follow the parcel order, not the declaration order. Several String parameters
     * sit next to each other, so swapped arguments still compile.
     */
    public ProgramOralSentence(String category_id, String news_id, int id, String hid, int start, String en, String cn, String filling_one, String filling_two, int end, String voice_url, String roleiconv, String rolename, int is_heavy,
                               String contact_words, int score, double fluency, double pronunciation, double integrity, double userDuration, int speechReplyCount1, ArrayList<WordEntity> result) {
        this.category_id = category_id;
        this.news_id = news_id;
        this.id = id;
        this.hid = hid;
        this.start = start;
        this.en = en;
        this.cn = cn;
        this.filling_one = filling_one;
        this.filling_two = filling_two;
        this.end = end;
        this.voice_url = voice_url;
        this.roleiconv = roleiconv;
        this.rolename = rolename;
        this.is_heavy = is_heavy;
        this.contact_words = contact_words;
        this.score = score;
        this.fluency = fluency;
        this.pronunciation = pronunciation;
        this.integrity = integrity;
        this.userDuration = userDuration;
        this.speechReplyCount1 = speechReplyCount1;
        this.result = result;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    @Override
    public int describeContents() {
        // It returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads the same order with the
        // same types; if one write is moved alone, every field after it is read from the wrong
        // slot.
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeInt(this.id);
        dest.writeString(this.hid);
        dest.writeInt(this.start);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.filling_one);
        dest.writeString(this.filling_two);
        dest.writeInt(this.end);
        dest.writeString(this.voice_url);
        dest.writeString(this.roleiconv);
        dest.writeString(this.rolename);
        dest.writeInt(this.is_heavy);
        dest.writeString(this.contact_words);
        dest.writeInt(this.score);
        dest.writeDouble(this.fluency);
        dest.writeDouble(this.pronunciation);
        dest.writeDouble(this.integrity);
        dest.writeDouble(this.userDuration);
        dest.writeInt(this.speechReplyCount1);
        // writeTypedList marks a null list, so createTypedArrayList gives back null rather than an
        // empty list.
        dest.writeTypedList(this.result);
    }

    /**
     * This is reached only through CREATOR when Android rebuilds an instance from a Parcel.
     */
    protected ProgramOralSentence(Parcel in) {
        this.category_id = in.readString();
        this.news_id = in.readString();
        this.id = in.readInt();
        this.hid = in.readString();
        this.start = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.filling_one = in.readString();
        this.filling_two = in.readString();
        this.end = in.readInt();
        this.voice_url = in.readString();
        this.roleiconv = in.readString();
        this.rolename = in.readString();
        this.is_heavy = in.readInt();
        this.contact_words = in.readString();
        this.score = in.readInt();
        this.fluency = in.readDouble();
        this.pronunciation = in.readDouble();
        this.integrity = in.readDouble();
        this.userDuration = in.readDouble();
        this.speechReplyCount1 = in.readInt();
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays of them.
     */
    public static final Parcelable.Creator<ProgramOralSentence> CREATOR = new Parcelable.Creator<ProgramOralSentence>() {
        @Override
        public ProgramOralSentence createFromParcel(Parcel source) {
            return new ProgramOralSentence(source);
        }

        @Override
        public ProgramOralSentence[] newArray(int size) {
            // It returns an array of the given size with every slot null, for Android to fill.
            return new ProgramOralSentence[size];
        }
    };

    /** Reads contact words given either as a single string or as an array of strings joined by spaces. */
    public static class ContactWordAdapter extends TypeAdapter<String> {

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // Values are written back as one plain string, so a contact_words array read earlier
            // comes out as a string, not an array.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // JSON null is handled first. Otherwise nextString would throw, and the fallback
            // beginArray would throw as well.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String value = null;
            try {
                // nextString accepts a string or a number and returns its text. On an array start
                // it throws without consuming the token, so the catch can open the array. On an
                // object start the fallback beginArray also throws, and that exception leaves
                // read.
                value = in.nextString();
            } catch (Exception e) {
                in.beginArray();
                StringBuilder sb = new StringBuilder();
                while (in.hasNext()) {
                    // Each element is followed by a space, so ["cat","dog"] gives "cat dog " with
                    // a trailing space, and an empty array gives "". A nested array or object
                    // element makes nextString throw out of read.
                    sb.append(in.nextString()).append(" ");
                }
                in.endArray();
                value = sb.toString();
            }
            return value;
        }
    }
}
