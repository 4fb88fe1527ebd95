/*
 * Holds one read-aloud text unit together with its evaluation scores and social counts. Gson fills
 * it from JSON using the @SerializedName keys, and Android moves it between components as a
 * Parcelable. The two nested converters turn the sentence and background-music lists into JSON
 * strings and back for greenDAO. The Parcel constructor and writeToParcel must handle exactly the
 * same fields in exactly the same order, because a Parcel stores values by position and not by
 * name.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.yuwen.strokes.entity.StrokeBase;

import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Besides the Parcelable contract, it implements StrokeBase, whose only shown member here is
 * getStrokeType.
 */
public class TextChildUnit implements Parcelable, StrokeBase {

    /**
     * Starts as an empty string, not null. Gson builds objects through the no-arg constructor, so
     * this default stays when the JSON has no "hid" key.
     */
    @SerializedName("hid")
    public String hid = "";

    @SerializedName("isSync")
    public int isSync;


    @SerializedName("book_id")
    public int bookId;                         // 课本id

    @SerializedName("book_name")
    public String bookName;                    // 课本名称

    @SerializedName("unit_id")
    public int unitId;                         // 一级目录id

    @SerializedName("title")
    public String title;                       // 标题

    @SerializedName("two_unit_id")
    public int twoUnitId;                      // 二级目录id

    @SerializedName("two_unit_name")
    public String twoUnitName;                 // 二级目录名称

    @SerializedName("list_type")
    public int listType;                       // 0-没有目录头（当listType==1时，必须有sentence_list和back_music数据）；1-有目录头部信息标题等数据

    @SerializedName("pinyin_type")
    public int pinyinType;                     //（是否展示拼音提示项目）0-拼音提示项目全部不开放；1-文本提示开放；2-自动朗读开放；3-罗马音提示开放。依次类推

    public boolean check;                      // 是否选中，默认是false，选中是true

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    @SerializedName("back_image")
    public String back_image;                  // 书封皮的背景图url

    @SerializedName("mp3url")
    public String mp3url;                      // 用于检测是否有mp3下载链接（地址跟着文章走的）

    @SerializedName("dateline")
    public long dateline;                      // 用于列表下拉之后的排序

    @SerializedName("voice")
    public String voice;             // 用于检测是否有音频下载链接（地址跟着用户走的）

    @SerializedName("music_id")
    public int music_id;

    public int isVip;

    @SerializedName("sentence_list")
    public ArrayList<ReadSentence> sentenceList;

    @SerializedName("back_music")
    public ArrayList<BackgroundMusic> backMusic;

    @SerializedName("fluency")                                                     //流畅度
    public int fluency;

    @SerializedName("integrity")                                                   //完整度
    public int integrity;

    @SerializedName("pronunciation")                                               //发音
    public int pronunciation;

    @SerializedName("point")                                                       //总分
    public int point;

    @SerializedName("mp3")
    public String mp3;

    public int getTwoUnitId() {
        return twoUnitId;
    }

    public void setTwoUnitId(int twoUnitId) {
        this.twoUnitId = twoUnitId;
    }

    public String getTwoUnitName() {
        return twoUnitName;
    }

    public void setTwoUnitName(String twoUnitName) {
        this.twoUnitName = twoUnitName;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getPinyinType() {
        return pinyinType;
    }

    public void setPinyinType(int pinyinType) {
        this.pinyinType = pinyinType;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMp3url() {
        return mp3url;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public ArrayList<ReadSentence> getSentenceList() {
        return sentenceList;
    }

    public void setSentenceList(ArrayList<ReadSentence> sentenceList) {
        this.sentenceList = sentenceList;
    }

    public ArrayList<BackgroundMusic> getBackMusic() {
        return backMusic;
    }

    public void setBackMusic(ArrayList<BackgroundMusic> backMusic) {
        this.backMusic = backMusic;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setFile_code(String file_code) {
        this.file_code = file_code;
    }

    @SerializedName("file_code")
    public String file_code;                  //用于判断句子的唯一性，每个判断一个值，每个孩子存一个文件，本地也存的是些

    public String getFile_code() {
        return file_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("id")
    public String id;                  //评测记录的结果id

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @SerializedName("user_id")
    public String user_id;                  //评测用户的id

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @SerializedName("user_name")
    public String user_name;                  //评测用户的名称

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    /**
     * The alternate name lets Gson read the value from either "user_icon" or "icon". When Gson
     * writes JSON, it always uses "user_icon".
     */
    @SerializedName(value = "user_icon",alternate = "icon")
    public String user_icon;                  //评测用户的用户头像

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    @SerializedName("praise_num")
    public int praise_num;                  //点赞个数

    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    @SerializedName("comment_cnt")
    public int comment_cnt;                  //评论数

    public int getIspraised() {
        return ispraised;
    }

    public void setIspraised(int ispraised) {
        this.ispraised = ispraised;
    }

    @SerializedName("ispraised")
    public int ispraised;                  //是否已经点赞

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * This no-arg constructor lets Gson keep the field initializers, such as hid = "", instead of
     * leaving every field at its zero value.
     */
    public TextChildUnit() {
    }

    /**
     * Returns the fixed code 2. Every instance reports the same value, whatever its data.
     */
    @Override
    public int getStrokeType() {
        return 2;
    }


    /**
     * greenDAO converter that stores the background-music list as one JSON string column.
     */
    public static class BackMusicConverter implements PropertyConverter<ArrayList<BackgroundMusic>, String> {
        /**
         * The TypeToken keeps the generic element type. Without it, Gson would not know to build
         * BackgroundMusic objects and would produce untyped maps instead. The type is built once
         * per converter instance.
         */
        private java.lang.reflect.Type type = new TypeToken<ArrayList<BackgroundMusic>>() {
        }.getType();

        @Override
        public ArrayList<BackgroundMusic> convertToEntityProperty(String databaseValue) {
            // A null column value comes back as a null list, not an empty one, so callers must
            // check getBackMusic() for null.
            if (databaseValue == null) {
                return null;
            } else {
                return JsonFactory.fromJson(databaseValue, type);
            }
        }

        @Override
        public String convertToDatabaseValue(ArrayList<BackgroundMusic> addressBook) {
            // A null list is stored as SQL NULL. An empty list goes through toJson and is stored
            // as its JSON text, so null and empty stay distinct after a round trip.
            if (addressBook == null) {
                return null;
            } else {
                return JsonFactory.toJson(addressBook);
            }
        }
    }

    /**
     * Same pattern as BackMusicConverter, applied to the sentence list.
     */
    public static class ReadSentenceConverter implements PropertyConverter<ArrayList<ReadSentence>, String> {

        private java.lang.reflect.Type type = new TypeToken<ArrayList<ReadSentence>>() {
        }.getType();

        @Override
        public ArrayList<ReadSentence> convertToEntityProperty(String databaseValue) {
            // A null column gives a null list. Non-null text is parsed into ReadSentence objects
            // through the captured type.
            if (databaseValue == null) {
                return null;
            } else {
                return JsonFactory.fromJson(databaseValue, type);
            }
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ReadSentence> addressBook) {
            // Null is stored as null. Any other list, including an empty one, is stored as its
            // JSON text.
            if (addressBook == null) {
                return null;
            } else {
                return JsonFactory.toJson(addressBook);
            }
        }
    }

    /**
     * Sets every persisted field from its arguments, with play_num as the last one. isVip is not a
     * parameter, so it keeps its default value of 0. The list arguments are stored as the same
     * references that are passed in.
     */
    public TextChildUnit(String hid, int isSync, int bookId, String bookName, int unitId, String title, int twoUnitId, String twoUnitName, int listType, int pinyinType, boolean check, String mp3url, String back_image, long dateline, String voice, int music_id, ArrayList<ReadSentence> sentenceList, ArrayList<BackgroundMusic> backMusic, int fluency, int integrity, int pronunciation, int point, String file_code, String mp3, String id, String user_id, String user_name, String user_icon, int praise_num, int comment_cnt, int ispraised, String play_num) {
        this.hid = hid;
        this.isSync = isSync;
        this.bookId = bookId;
        this.bookName = bookName;
        this.unitId = unitId;
        this.title = title;
        this.twoUnitId = twoUnitId;
        this.twoUnitName = twoUnitName;
        this.listType = listType;
        this.pinyinType = pinyinType;
        this.check = check;
        this.mp3url = mp3url;
        this.back_image = back_image;
        this.dateline = dateline;
        this.voice = voice;
        this.music_id = music_id;
        this.sentenceList = sentenceList;
        this.backMusic = backMusic;
        this.fluency = fluency;
        this.integrity = integrity;
        this.pronunciation = pronunciation;
        this.point = point;
        this.file_code = file_code;
        this.mp3 = mp3;
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_icon = user_icon;
        this.praise_num = praise_num;
        this.comment_cnt = comment_cnt;
        this.ispraised = ispraised;
        this.play_num = play_num;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getMusic_id() {
        return music_id;
    }

    public void setMusic_id(int music_id) {
        this.music_id = music_id;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    @SerializedName("play_num")
    public String play_num;                  //用户评测个数

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read must match the type
     * and position of the write at the same step, or every later field shifts and gets the wrong
     * value. For example, reading unitId before bookName would take bookName's string bytes as an
     * int.
     */
    protected TextChildUnit(Parcel in) {
        this.hid = in.readString();
        this.isSync = in.readInt();
        this.bookId = in.readInt();
        this.bookName = in.readString();
        this.unitId = in.readInt();
        this.title = in.readString();
        this.twoUnitId = in.readInt();
        this.twoUnitName = in.readString();
        this.listType = in.readInt();
        this.pinyinType = in.readInt();
        // The byte was written as 1 or 0. Any nonzero byte is read back as true.
        this.check = in.readByte() != 0;
        this.mp3url = in.readString();
        this.back_image = in.readString();
        this.dateline = in.readLong();
        this.voice = in.readString();
        this.music_id = in.readInt();
        this.isVip = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list. So a
        // missing sentence list stays null across the Parcel and does not become an empty list.
        this.sentenceList = in.createTypedArrayList(ReadSentence.CREATOR);
        this.backMusic = in.createTypedArrayList(BackgroundMusic.CREATOR);
        this.fluency = in.readInt();
        this.integrity = in.readInt();
        this.pronunciation = in.readInt();
        this.point = in.readInt();
        this.file_code = in.readString();
        this.mp3 = in.readString();
        this.id = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.user_icon = in.readString();
        this.praise_num = in.readInt();
        this.comment_cnt = in.readInt();
        this.ispraised = in.readInt();
        this.play_num = in.readString();
    }

    /**
     * Writes the fields in the fixed order that TextChildUnit(Parcel) reads them. To add a field,
     * insert its write and its read at the same position in both methods. Unlike the full
     * constructor, this method includes isVip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hid);
        dest.writeInt(this.isSync);
        dest.writeInt(this.bookId);
        dest.writeString(this.bookName);
        dest.writeInt(this.unitId);
        dest.writeString(this.title);
        dest.writeInt(this.twoUnitId);
        dest.writeString(this.twoUnitName);
        dest.writeInt(this.listType);
        dest.writeInt(this.pinyinType);
        // Parcel has no boolean writer used here, so check is encoded as the byte 1 for true and 0
        // for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.mp3url);
        dest.writeString(this.back_image);
        // dateline is a long, so it must be written with writeLong and read with readLong. Using
        // int calls here would misalign every field after it.
        dest.writeLong(this.dateline);
        dest.writeString(this.voice);
        dest.writeInt(this.music_id);
        dest.writeInt(this.isVip);
        // writeTypedList relies on each element's own writeToParcel. That is why the reading side
        // passes ReadSentence.CREATOR and BackgroundMusic.CREATOR.
        dest.writeTypedList(this.sentenceList);
        dest.writeTypedList(this.backMusic);
        dest.writeInt(this.fluency);
        dest.writeInt(this.integrity);
        dest.writeInt(this.pronunciation);
        dest.writeInt(this.point);
        dest.writeString(this.file_code);
        dest.writeString(this.mp3);
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.user_icon);
        dest.writeInt(this.praise_num);
        dest.writeInt(this.comment_cnt);
        dest.writeInt(this.ispraised);
        dest.writeString(this.play_num);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<TextChildUnit> CREATOR = new Creator<TextChildUnit>() {
        @Override
        public TextChildUnit createFromParcel(Parcel source) {
            return new TextChildUnit(source);
        }

        @Override
        public TextChildUnit[] newArray(int size) {
            return new TextChildUnit[size];
        }
    };
}
