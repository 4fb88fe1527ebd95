/*
 * Models one lesson item. Gson fills the public fields from JSON, and the private fields track a
 * local download's status, byte counts and saved file path. Download code updates the item through
 * setAppStatus, setTotalBytes and setDownloadProgress, and getProgress and getProgressText turn
 * the two byte counts into a percentage and a text label. toChannel and rhcTransform copy a subset
 * of fields to and from Channel. equals treats two items as the same when their id strings match,
 * and the whole state, download fields included, crosses components through the hand-written
 * Parcelable code, whose write and read order must match.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.boutique.entity.T5ModuleBaseEntity;
import com.evbedor.baby.utils.ByteFormat;

/**
 * 版块栏目内容item
 */
public class ProgramDetailItem implements Parcelable, IKekeAd, T5ModuleBaseEntity {
    /**
     * Values stored in appStatus. SUCCESS is 4 and DOWNLOAD_FAILED is 8, so the values are not
     * contiguous and comparisons should use these names rather than a numeric range.
     */
    public static final int DOWNLOAD = 0;
    public static final int DOWNLOADING = 1;
    public static final int WAITING = 2;
    public static final int REDOWNLOAD = 3;
    public static final int SUCCESS = 4;
    public static final int DOWNLOAD_FAILED = 8;  //下载失败
    public int subject;
    /**
     * Gson fills this from either the "id" key or the "news_id" key, and equals compares items by
     * this value alone.
     */
    @SerializedName(value = "id", alternate = "news_id")
    public String id;

    public int book_id;
    @SerializedName("playurl")
    public String playurl;
    @SerializedName("playcost")
    public int playcost;
    @SerializedName("price")
    public float price;
    @SerializedName("downloadcost")
    public int downloadcost;
    @SerializedName("catid")
    public String catId;
    public long dateline;
    public String catname;  //二级栏目名
    public String lmpic;    //二级栏目图片
    public String thumb;    //三级栏目图片
    public String title;
    public String download;
    public String lrc;
    public int type;// 1:voa特训 2：走遍 5：每日一句 6：剑桥 7：新概念 11：美音
    // 12:美文 13：化学元素 15:时尚早里 16：美文精读 17:视频听力 18:新闻听力 19：报刊精读 20:趣味成语
    // 24:美语外教 25: 美语魔鬼 26:走遍美国 27:VOA慢速英语 29:美语人物 30:赏花识花
    // 31:美文晨读 40:整部 50:试看 99:dir栏目
    @SerializedName("switch")
    public String switch_;// 两个音频文件的转换字段
    public String updatetime;
    public String hits;
    public String mp3size;
    public String mp3len;
    public int peoplecount;
    public String shareurl;
    public int study_history;//学习人数
    public int credit;//学分
    public int start_level;//十五学时
    /**
     * 是否选中
     */
    @Expose(deserialize = true)
    public boolean isCheck;
    /**
     * 是否已读
     */
    public boolean isRead;
    @SerializedName("classtype")
    public int classtype;//0:原版 1:中文版 2:宣传视频
    public int ismp4srt;
    @SerializedName("unit_top_id")
    public int unitTopId;
    @SerializedName("four_unit_id")
    public int fourUnitId;
    @SerializedName("four_unit_key_id")
    public int fourUnitKeyId;
    @SerializedName("four_unit_title")
    public String fourUnitTitle;
    @SerializedName("point")
    public int point;
    public int guide_top_id;
    public int guide_id;
    /**
     * Starts at DOWNLOAD (0) under the no-arg and id-only constructors. The full constructor,
     * rhcTransform and the parcel reader set it from their input instead.
     */
    private int appStatus = DOWNLOAD;
    /**
     * downloadProgress and totalBytes feed getProgress and getProgressText. Both start at 0, which
     * those methods treat as "no progress yet".
     */
    private long downloadProgress = 0;
    private long downloadTime;
    private String savedFilePath;
    private long getDataTime = 0;//上次请求网络的时间
    private float speed = 0;//下载速度 单位：bytes/s
    private long totalBytes = 0;
    private float vDownloadSize = 0;//用于计算网速
    @SerializedName("avg_point")
    public int avg_point;
    @SerializedName("news_sign")
    public int news_sign;
    public boolean isFrist;
    public boolean left;//左边
    public int unityFirst;//章节
    public boolean isLoad;//是否展开
    /**
     * Defaults to true whenever the no-arg constructor runs, for example in rhcTransform, and
     * stays true when Gson builds the item through that constructor and the JSON has no "isVip"
     * key.
     */
    public boolean isVip = true;
    public boolean isHere;//当前播放位置
    public boolean bottom;
    public boolean first;
    @SerializedName("backupurl")
    public String backupurl;

    public ProgramDetailItem() {

    }

    /**
     * Sets only id, which is enough for equals lookups. Every other field keeps its default,
     * including appStatus DOWNLOAD and isVip true.
     */
    public ProgramDetailItem(String id) {
        this.id = id;
    }

    /**
     * Assigns the download state directly instead of starting from the defaults. Fields that are
     * not parameters, such as price, catname, lmpic and subject, keep their defaults.
     */
    public ProgramDetailItem(String id, String catId, String thumb, String title, String download, String lrc, int type, String switch_, String updatetime, String hits, String mp3size, String mp3len, boolean isCheck, int appStatus, long downloadProgress, long downloadTime, String savedFilePath, long getDataTime, float speed, long totalBytes, float vDownloadSize, String playurl, int playcost, int downloadcost) {
        this.id = id;
        this.catId = catId;
        this.thumb = thumb;
        this.title = title;
        this.download = download;
        this.lrc = lrc;
        this.type = type;
        this.switch_ = switch_;
        this.updatetime = updatetime;
        this.hits = hits;
        this.mp3size = mp3size;
        this.mp3len = mp3len;
        this.isCheck = isCheck;
        this.appStatus = appStatus;
        this.downloadProgress = downloadProgress;
        this.downloadTime = downloadTime;
        this.savedFilePath = savedFilePath;
        this.getDataTime = getDataTime;
        this.speed = speed;
        this.totalBytes = totalBytes;
        this.vDownloadSize = vDownloadSize;
        this.playurl = playurl;
        this.playcost = playcost;
        this.downloadcost = downloadcost;

    }

    /**
     * Stores the value without any bound. getProgress caps at 100 when it reads the value, and
     * getProgressText clamps the stored field itself.
     */
    public void setDownloadProgress(long downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    /**
     * 获取下载进度
     */
    public int getProgress() {

        // Returns a whole percent from 0 to 100. A zero total returns 0, which avoids division by
        // zero, and progress past the total returns 100. Otherwise integer division truncates: 999
        // of 2000 bytes gives 99900 / 2000 = 49.
        if (totalBytes == 0)
            return 0;
        if (downloadProgress > totalBytes)
            return 100;
        // The multiplication happens in long, because downloadProgress is long, so multiplying a
        // large byte count by 100 does not overflow int.
        return (int) ((downloadProgress * 100) / totalBytes);
    }

    /**
     * 获取进度文字
     */
    public String getProgressText() {

        // Checked before the status, so an item with a zero total or zero progress shows the
        // waiting label whatever its appStatus is.
        if (totalBytes == 0 || downloadProgress == 0)
            return "等待中";

        // A WAITING item also shows the waiting label, even when bytes have already been recorded.
        if (appStatus == ProgramDetailItem.WAITING)
            return "等待中";

        // This clamps the stored field, not a local copy. After the call, getDownloadProgress
        // returns at most totalBytes, for example 2100 becomes 2000 when the total is 2000.
        if (downloadProgress > totalBytes)
            downloadProgress = totalBytes;

        // Joins the two sizes with "/" and leaves their formatting to
        // ByteFormat.convertToStringRepresentation.
        return ByteFormat.convertToStringRepresentation(downloadProgress) + "/" + ByteFormat.convertToStringRepresentation(totalBytes);
    }

    public long getDownloadProgress() {
        return downloadProgress;
    }

    public String getSavedFilePath() {
        return savedFilePath;
    }

    public void setSavedFilePath(String savedFilePath) {
        this.savedFilePath = savedFilePath;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Set only by the full constructor and the parcel reader in this class, because there is no
     * setter here.
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * Copies identity, display, price and cost fields, appStatus, catname, lmpic and subject into
     * a new Channel. lrc, switch_, the size fields and the byte counts are not carried over.
     */
    public Channel toChannel() {
        Channel mChannel = new Channel();
        mChannel.news_id = this.id;
        mChannel.catid = this.catId;
        mChannel.thumb = this.thumb;
        mChannel.title = this.title;
        mChannel.updatetime = this.updatetime;
        mChannel.type = Integer.valueOf(this.type);
        mChannel.download = this.download;
        mChannel.price = this.price;
        mChannel.playurl = this.playurl;
        mChannel.playcost = this.playcost;
        mChannel.downloadcost = this.downloadcost;
        mChannel.appStatus = this.appStatus;
        mChannel.catname = catname;
        mChannel.lmpic = lmpic;
        mChannel.subject = subject;
        return mChannel;
    }

    /**
     * Builds an item from a Channel, mapping news_id back to id. lrc and switch_ become empty
     * strings rather than null, and every field not assigned here keeps its no-arg default, so
     * isVip is true and subject is 0.
     */
    public static ProgramDetailItem rhcTransform(Channel channel) {
        ProgramDetailItem entity = new ProgramDetailItem();
        entity.id = channel.news_id;
        entity.catname = channel.catname;
        entity.lmpic = channel.lmpic;
        entity.catId = channel.catid;
        entity.thumb = channel.thumb;
        entity.title = channel.title;
        entity.updatetime = channel.updatetime;
        entity.type = channel.type;
        entity.lrc = "";
        entity.switch_ = "";
        entity.download = channel.download;
        entity.playurl = channel.playurl;
        entity.price = channel.price;
        entity.playcost = channel.playcost;
        entity.downloadcost = channel.downloadcost;
        entity.appStatus = channel.appStatus;
        return entity;
    }

    /**
     * getClass rather than instanceof means a subclass instance never equals a plain
     * ProgramDetailItem. TextUtils.equals treats two null ids as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProgramDetailItem that = (ProgramDetailItem) o;
        return TextUtils.equals(id, that.id);
    }


    /**
     * Chooses between the two fixed codes only by the left flag: true gives 10002 and false gives
     * 10003.
     */
    @Override
    public int getModuleType() {
        if (left) {
            return 10002;
        } else {
            return 10003;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writer's order is the contract for the Parcel constructor below. Any field added
        // here needs a matching read at the same position there.
        dest.writeString(this.id);
        dest.writeInt(this.book_id);
        dest.writeString(this.playurl);
        dest.writeInt(this.playcost);
        dest.writeFloat(this.price);
        dest.writeInt(this.downloadcost);
        dest.writeString(this.catId);
        dest.writeLong(this.dateline);
        dest.writeString(this.catname);
        dest.writeString(this.lmpic);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeString(this.thumb);
        dest.writeString(this.title);
        dest.writeString(this.download);
        dest.writeString(this.lrc);
        dest.writeInt(this.type);
        dest.writeString(this.switch_);
        dest.writeString(this.updatetime);
        dest.writeString(this.hits);
        dest.writeString(this.mp3size);
        dest.writeString(this.mp3len);
        dest.writeInt(this.peoplecount);
        dest.writeString(this.shareurl);
        dest.writeInt(this.study_history);
        dest.writeInt(this.credit);
        dest.writeInt(this.start_level);
        // Each boolean is written as one byte, 1 or 0, and the reader turns any nonzero byte back
        // into true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.classtype);
        dest.writeInt(this.ismp4srt);
        dest.writeInt(this.unitTopId);
        dest.writeInt(this.fourUnitId);
        dest.writeInt(this.fourUnitKeyId);
        dest.writeString(this.fourUnitTitle);
        dest.writeInt(this.point);
        // The download state is parcelled too, so an item handed to another component keeps its
        // status, byte counts, timing values and saved file path.
        dest.writeInt(this.appStatus);
        dest.writeLong(this.downloadProgress);
        dest.writeLong(this.downloadTime);
        dest.writeString(this.savedFilePath);
        dest.writeLong(this.getDataTime);
        dest.writeFloat(this.speed);
        dest.writeLong(this.totalBytes);
        dest.writeFloat(this.vDownloadSize);
        dest.writeInt(this.avg_point);
        dest.writeInt(this.news_sign);
        dest.writeByte(this.isFrist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.left ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unityFirst);
        dest.writeByte(this.isLoad ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHere ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bottom ? (byte) 1 : (byte) 0);
        dest.writeByte(this.first ? (byte) 1 : (byte) 0);
        dest.writeString(this.backupurl);
    }

    /**
     * Reads in the writer's exact sequence. ProgramDetailCategory's reader calls this for each
     * element of its list through CREATOR.
     */
    protected ProgramDetailItem(Parcel in) {
        this.id = in.readString();
        this.book_id = in.readInt();
        this.playurl = in.readString();
        this.playcost = in.readInt();
        this.price = in.readFloat();
        this.downloadcost = in.readInt();
        this.catId = in.readString();
        this.dateline = in.readLong();
        this.catname = in.readString();
        this.lmpic = in.readString();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.thumb = in.readString();
        this.title = in.readString();
        this.download = in.readString();
        this.lrc = in.readString();
        this.type = in.readInt();
        this.switch_ = in.readString();
        this.updatetime = in.readString();
        this.hits = in.readString();
        this.mp3size = in.readString();
        this.mp3len = in.readString();
        this.peoplecount = in.readInt();
        this.shareurl = in.readString();
        this.study_history = in.readInt();
        this.credit = in.readInt();
        this.start_level = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.classtype = in.readInt();
        this.ismp4srt = in.readInt();
        this.unitTopId = in.readInt();
        this.fourUnitId = in.readInt();
        this.fourUnitKeyId = in.readInt();
        this.fourUnitTitle = in.readString();
        this.point = in.readInt();
        this.appStatus = in.readInt();
        this.downloadProgress = in.readLong();
        this.downloadTime = in.readLong();
        this.savedFilePath = in.readString();
        this.getDataTime = in.readLong();
        this.speed = in.readFloat();
        this.totalBytes = in.readLong();
        this.vDownloadSize = in.readFloat();
        this.avg_point = in.readInt();
        this.news_sign = in.readInt();
        this.isFrist = in.readByte() != 0;
        this.left = in.readByte() != 0;
        this.unityFirst = in.readInt();
        this.isLoad = in.readByte() != 0;
        // The parcelled value replaces the true default here, so a false isVip survives the round
        // trip.
        this.isVip = in.readByte() != 0;
        this.isHere = in.readByte() != 0;
        this.bottom = in.readByte() != 0;
        this.first = in.readByte() != 0;
        this.backupurl = in.readString();
    }

    /**
     * ProgramDetailCategory uses this CREATOR in createTypedArrayList to rebuild its list of
     * items.
     */
    public static final Parcelable.Creator<ProgramDetailItem> CREATOR = new Parcelable.Creator<ProgramDetailItem>() {
        @Override
        public ProgramDetailItem createFromParcel(Parcel source) {
            return new ProgramDetailItem(source);
        }

        @Override
        public ProgramDetailItem[] newArray(int size) {
            return new ProgramDetailItem[size];
        }
    };
}
