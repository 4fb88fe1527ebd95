/*
 * Holds one dubbing video's details, its score fields and its uploader fields. Gson fills it from
 * JSON, and Android passes it between components as a Parcelable. Gson maps most fields to the key
 * named in @SerializedName and the rest by their own field names. TimeAdapter turns the dateline
 * seconds value into a yyyy-MM-dd string as it is read. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel stores bare values with no
 * names.
 */
package com.evbedor.baby.ui.dubbing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.time.FastDateFormat;

public class VideoDetailEntity implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("grade")
    public int grade;
    @SerializedName("catid")
    public int catid;
    @SerializedName("mp4jmurl")
    public String mp4jmurl;
    @SerializedName("mp4url")
    public String mp4url;
    @SerializedName("is_srt")
    public int isSrt;
    @SerializedName("abstract")
    public String abstractX;
    @SerializedName("star")
    public int star;
    @SerializedName("length")
    public String length;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("updatetime")
    public int updatetime;
    @SerializedName("catname")
    public String catname;
    @SerializedName("complete_num")//连续练习分段完成数量
    public int complete_num;
    @Expose
    @SerializedName("vid")
    public int vid;
    /**
     * Has no annotation, so Gson uses the field name logId as the key unless unexposed fields are
     * excluded.
     */
    public String logId;
    @Expose
    @SerializedName("file_code")
    public long file_code;
    @Expose
    @SerializedName("unit_id")
    public int unit_id;
    @Expose
    @SerializedName("book_id")
    public int book_id;
    /**
     * Gson fills this list from either "test_result" or "sentence_list", so one class serves both
     * response shapes. If both keys appear in one object, the later one overwrites the earlier.
     */
    @Expose
    @SerializedName(value = "test_result", alternate = {"sentence_list"})
    public List<VideoSentence> sentenceList;

    public int finishCount;//dubbing时间 完成数

    //录音详情所需
    @Expose
    @SerializedName("point")
    public int point;
    @Expose
    @SerializedName("integrity")
    public int integrity;
    @Expose
    @SerializedName("accuracy")
    public int accuracy;
    @Expose
    @SerializedName("fluency")
    public int fluency;
    @Expose
    @SerializedName("time")
    public long time;
    @Expose
    @SerializedName("hid")
    public String hid;
    @Expose
    @SerializedName("mp4")
    public String mp4;

    /**
     * status, useTime and position carry no annotations, so JSON reaches them only under their own
     * field names. They always travel through the Parcel.
     */
    public int status;
    public int useTime;
    public int position;
    @Expose
    public int used_time;

    @Expose
    @SerializedName("guide_top_id")
    public int guide_top_id;
    @Expose
    @SerializedName("guide_id")
    public int guide_id;


    /**
     * These uploader fields, user_id through praise_num, are parceled but are not parameters of
     * the full constructor. An instance built that way leaves them null or 0.
     */
    public String user_id;
    public String icon;
    public String user_name;
    /**
     * The server sends a seconds timestamp here. TimeAdapter stores it as a formatted date string,
     * so dateline never holds the raw number.
     */
    @JsonAdapter(TimeAdapter.class)
    public String dateline;
    public int ispraised;
    public int play_num;
    public int praise_num;

    public int getGuide_top_id() {
        return guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    public int commit;


    public static class TimeAdapter extends TypeAdapter<String> {


        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // A null dateline is written as JSON null. Any other value is replaced by the number
            // 0, so the date is not sent back, and reading that 0 again yields the epoch day's
            // date.
            if (null == value) {
                out.nullValue();
                return;
            }

            //日期不回写，固定写出0
            out.value(0L);

        }

        @Override
        public String read(JsonReader in) throws IOException {
            // A JSON null is consumed and turned into an empty string, so after parsing dateline
            // is "" rather than null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextLong also accepts a numeric string. A non-numeric token throws here, outside the
            // try, and that aborts the Gson parse.
            long s = in.nextLong();

            // Multiplying seconds by 1000 gives the milliseconds that FastDateFormat expects. For
            // example, 86400 becomes 86400000, formatted in the device's default time zone. Any
            // formatting failure returns "" instead of throwing.
            try {
                return FastDateFormat.getInstance("yyyy-MM-dd").format(s * 1000L);
            } catch (Exception e) {
                return "";
            }
        }
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getMp4jmurl() {
        return mp4jmurl;
    }

    public void setMp4jmurl(String mp4jmurl) {
        this.mp4jmurl = mp4jmurl;
    }

    public String getMp4url() {
        return mp4url;
    }

    public void setMp4url(String mp4url) {
        this.mp4url = mp4url;
    }

    public int getIsSrt() {
        return isSrt;
    }

    public void setIsSrt(int isSrt) {
        this.isSrt = isSrt;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }


    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }


    public List<VideoSentence> getSentenceList() {
        return sentenceList;
    }

    public void setSentenceList(List<VideoSentence> sentenceList) {
        this.sentenceList = sentenceList;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public long getFile_code() {
        return file_code;
    }

    public void setFile_code(long file_code) {
        this.file_code = file_code;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getIspraised() {
        return ispraised;
    }

    public void setIspraised(int ispraised) {
        this.ispraised = ispraised;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }


    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }


    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getCommit() {
        return commit;
    }

    public void setCommit(int commit) {
        this.commit = commit;
    }

    /**
     * Sets every field except id and the uploader fields user_id through praise_num, which keep
     * their defaults. The parameter order differs from the field order, so positional arguments
     * must follow this signature.
     */
    public VideoDetailEntity(String title, int grade, int catid, int guide_top_id, int guide_id, String mp4jmurl, String mp4url, int isSrt, String abstractX, int star, String length, String thumb, int updatetime, String catname, int complete_num, int vid, String logId, long file_code, int unit_id, int book_id, List<VideoSentence> sentenceList, int finishCount, long time, String mp4, int point, int integrity, int accuracy, int fluency, String hid, int status, int useTime, int position, int commit, String mp4url_nosrt, String musicurl, int album_id, String album_name, int isDubbing, int video_num, int used_time) {
        this.title = title;
        this.grade = grade;
        this.catid = catid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.mp4jmurl = mp4jmurl;
        this.mp4url = mp4url;
        this.isSrt = isSrt;
        this.abstractX = abstractX;
        this.star = star;
        this.length = length;
        this.thumb = thumb;
        this.updatetime = updatetime;
        this.catname = catname;
        this.complete_num = complete_num;
        this.vid = vid;
        this.logId = logId;
        this.file_code = file_code;
        this.unit_id = unit_id;
        this.book_id = book_id;
        this.sentenceList = sentenceList;
        this.finishCount = finishCount;
        this.time = time;
        this.mp4 = mp4;
        this.point = point;
        this.integrity = integrity;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.hid = hid;
        this.status = status;
        this.useTime = useTime;
        this.position = position;
        this.commit = commit;
        this.mp4url_nosrt = mp4url_nosrt;
        this.musicurl = musicurl;
        this.album_id = album_id;
        this.album_name = album_name;
        this.isDubbing = isDubbing;
        this.video_num = video_num;
        this.used_time = used_time;
    }

    /**
     * Gson uses this no-argument constructor to create an instance before it fills the fields.
     */
    public VideoDetailEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Each write has a matching read at the same position in the Parcel constructor. Adding,
     * removing or reordering a field on one side only shifts every later value, for example
     * putting an int where a String is read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.grade);
        dest.writeInt(this.catid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeString(this.mp4jmurl);
        dest.writeString(this.mp4url);
        dest.writeInt(this.isSrt);
        dest.writeString(this.abstractX);
        dest.writeInt(this.star);
        dest.writeString(this.length);
        dest.writeString(this.thumb);
        dest.writeInt(this.updatetime);
        dest.writeString(this.catname);
        dest.writeInt(this.complete_num);
        dest.writeInt(this.vid);
        dest.writeString(this.logId);
        dest.writeLong(this.file_code);
        dest.writeInt(this.unit_id);
        dest.writeInt(this.book_id);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null. This requires VideoSentence to be Parcelable.
        dest.writeTypedList(this.sentenceList);
        dest.writeInt(this.finishCount);
        dest.writeLong(this.time);
        dest.writeString(this.mp4);
        dest.writeInt(this.point);
        dest.writeInt(this.integrity);
        dest.writeInt(this.accuracy);
        dest.writeInt(this.fluency);
        dest.writeString(this.hid);
        dest.writeInt(this.status);
        dest.writeInt(this.useTime);
        dest.writeInt(this.position);
        // id sits between position and user_id here, and the reader must take it from the same
        // slot.
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.icon);
        dest.writeString(this.user_name);
        dest.writeString(this.dateline);
        dest.writeInt(this.ispraised);
        dest.writeInt(this.play_num);
        dest.writeInt(this.praise_num);
        // commit and the album and music fields come after the uploader fields. The reader follows
        // this same tail order.
        dest.writeInt(this.commit);
        dest.writeString(this.mp4url_nosrt);
        dest.writeString(this.musicurl);
        dest.writeInt(this.album_id);
        dest.writeString(this.album_name);
        dest.writeInt(this.isDubbing);
        dest.writeInt(this.video_num);
        dest.writeInt(this.used_time);
    }

    public String getMp4url_nosrt() {
        return mp4url_nosrt;
    }

    public void setMp4url_nosrt(String mp4url_nosrt) {
        this.mp4url_nosrt = mp4url_nosrt;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public int getIsDubbing() {
        return isDubbing;
    }

    public void setIsDubbing(int isDubbing) {
        this.isDubbing = isDubbing;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Only CREATOR calls this
     * constructor.
     */
    protected VideoDetailEntity(Parcel in) {
        this.title = in.readString();
        this.grade = in.readInt();
        this.catid = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.mp4jmurl = in.readString();
        this.mp4url = in.readString();
        this.isSrt = in.readInt();
        this.abstractX = in.readString();
        this.star = in.readInt();
        this.length = in.readString();
        this.thumb = in.readString();
        this.updatetime = in.readInt();
        this.catname = in.readString();
        this.complete_num = in.readInt();
        this.vid = in.readInt();
        this.logId = in.readString();
        this.file_code = in.readLong();
        this.unit_id = in.readInt();
        this.book_id = in.readInt();
        // Rebuilds each sentence through VideoSentence.CREATOR, producing a new ArrayList, or null
        // when the written list was null.
        this.sentenceList = in.createTypedArrayList(VideoSentence.CREATOR);
        this.finishCount = in.readInt();
        this.time = in.readLong();
        this.mp4 = in.readString();
        this.point = in.readInt();
        this.integrity = in.readInt();
        this.accuracy = in.readInt();
        this.fluency = in.readInt();
        this.hid = in.readString();
        this.status = in.readInt();
        this.useTime = in.readInt();
        this.position = in.readInt();
        // This read of id must stay between position and user_id, matching the write slot.
        this.id = in.readString();
        this.user_id = in.readString();
        this.icon = in.readString();
        this.user_name = in.readString();
        this.dateline = in.readString();
        this.ispraised = in.readInt();
        this.play_num = in.readInt();
        this.praise_num = in.readInt();
        this.commit = in.readInt();
        this.mp4url_nosrt = in.readString();
        this.musicurl = in.readString();
        this.album_id = in.readInt();
        this.album_name = in.readString();
        this.isDubbing = in.readInt();
        this.video_num = in.readInt();
        this.used_time = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel. It
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<VideoDetailEntity> CREATOR = new Parcelable.Creator<VideoDetailEntity>() {
        @Override
        public VideoDetailEntity createFromParcel(Parcel source) {
            return new VideoDetailEntity(source);
        }

        @Override
        public VideoDetailEntity[] newArray(int size) {
            return new VideoDetailEntity[size];
        }
    };

    /**
     * Declared late but parceled between position and user_id. It has no annotation, so JSON fills
     * it only from the key id.
     */
    public String id;

    /**
     * isDubbing and these album, music and count fields have no annotations. JSON maps them by
     * field name, and both the full constructor and the Parcel carry them.
     */
    public int isDubbing;
    public int album_id;

    public String album_name;
    public String musicurl;
    public String mp4url_nosrt;
    public int video_num;

}
