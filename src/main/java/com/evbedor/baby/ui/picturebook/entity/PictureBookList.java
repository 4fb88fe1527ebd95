/*
 * Describes one picture book: server fields from JSON (id, titles, icon, category, download URL,
 * size) together with local state for downloading, recording, scoring and selection. getProgress
 * and getDownload_progress turn download_progress and totalByte into a percentage. getOutName and
 * getOutPath derive a local ".db" file name and a path under FilePathManager's PDict directory.
 * getSaveName gives the URL's own file name. Two books are equal when bookId and catid match. The
 * entire state, including the private outPath and timestamp, is written to and read back from a
 * Parcel in one fixed order.
 */
package com.evbedor.baby.ui.picturebook.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;

public class PictureBookList implements Parcelable {
    @SerializedName("book_id")
    public int bookId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("grade_msg")
    public String grade_msg;
    @SerializedName("title_cn")
    public String titleCn;
    @SerializedName("title_en")
    public String titleEn;
    @SerializedName("catid")
    public int catid;
    @SerializedName("hits")
    public int hits;
    @SerializedName("is_record")
    public int is_record;
    @SerializedName("download")
    public String download;
    @SerializedName("length")
    public int length;
    @SerializedName("size")
    public int size;
    public String dateline;
    public String progress;
    public int version;
    public int isRecord;
    public int id;
    public int score;
    public int praise_num;
    public int play_num;
    public int complete;
    public long download_progress;
    /**
     * Selection flag; it goes through the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean isCheck;//是否选中
    public int isListener;
    public int status;
    public String savePath;
    public String totalByteStr;
    public int publish;

    /**
     * Total download size in bytes; 0 means unknown, and then both progress getters return 0.
     */
    public long totalByte;

    /**
     * Returns 0–100: 0 when totalByte is 0 (this also avoids dividing by zero), 100 when more
     * bytes have arrived than expected, otherwise the whole percent rounded down, e.g. 512 of 2048
     * bytes gives 51200 / 2048 = 25.
     */
    public int getProgress() {
        if (totalByte == 0) {
            return 0;
        }
        if (download_progress > totalByte) {
            return 100;
        } else {
            // Multiplying by 100 before dividing keeps small fractions; dividing first would give
            // 0 for anything under the full size.
            return (int) (download_progress * 100 / totalByte);
        }
    }


    private long timestamp;

    /**
     * 0 counts as "not set": the first call stores RetrofitMethods.currentTimeMillis(), and later
     * calls return that same value until setTimestamp changes it, so setting 0 makes the next call
     * take the time again.
     */
    public long getTimestamp() {
        if (timestamp == 0)
            timestamp = RetrofitMethods.currentTimeMillis();
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Computes the same clamped percentage as getProgress, from the same two fields.
     */
    public int getDownload_progress() {
        if (totalByte == 0) {
            return 0;
        }
        if (download_progress > totalByte) {
            return 100;
        } else {
            return (int) (download_progress * 100 / totalByte);
        }
    }

    private String outPath;

    public String getOutName() {
        if (TextUtils.isEmpty(download)) {
            if (!TextUtils.isEmpty(outPath))
                return outPath.substring(outPath.lastIndexOf('/') + 1);
            return "";
        } else {
            int start = download.lastIndexOf('/') + 1;
            int dot = download.lastIndexOf('.');
            if (dot < start) return download.substring(start) + ".db";
            return download.substring(start, dot + 1) + "db";
        }
    }

    /**
     * Builds and caches the path on first use as the PDict directory + "/" + getOutName(); once
     * set (here or by setOutPath) it is never rebuilt, even if download changes later.
     */
    public String getOutPath() {
        if (TextUtils.isEmpty(outPath)) {
            outPath = FilePathManager.getInstance().getPDictPath() + "/" + getOutName();
        }
        return outPath;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    /**
     * Unlike getOutName, this keeps the original extension (".../abc.zip" gives "abc.zip"); with
     * no download URL it returns titleEn, which may be null.
     */
    public String getSaveName() {
        if (TextUtils.isEmpty(download)) {
            return titleEn;
        } else {
            return download.substring(download.lastIndexOf('/') + 1);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PictureBookList) {
            PictureBookList temp = (PictureBookList) obj;
            return this.bookId == temp.bookId && this.catid == temp.catid;
        }
        return false;
    }

    public PictureBookList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written, private ones included; the Parcel constructor reads them in this
        // exact sequence, so adding a field means adding it at the same position on both sides.
        dest.writeInt(this.bookId);
        dest.writeString(this.titleCn);
        dest.writeString(this.titleEn);
        dest.writeInt(this.catid);
        dest.writeInt(this.hits);
        dest.writeInt(this.is_record);
        dest.writeInt(this.length);
        dest.writeInt(this.size);
        dest.writeString(this.icon);
        dest.writeString(this.grade_msg);
        dest.writeString(this.download);
        dest.writeInt(this.id);
        dest.writeInt(this.score);
        dest.writeInt(this.praise_num);
        dest.writeInt(this.play_num);
        dest.writeInt(this.complete);
        dest.writeInt(this.publish);
        dest.writeString(this.dateline);
        dest.writeString(this.progress);
        dest.writeInt(this.version);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isRecord);
        dest.writeInt(this.isListener);
        dest.writeLong(this.download_progress);
        dest.writeInt(this.status);
        dest.writeString(this.savePath);
        dest.writeString(this.outPath);
        dest.writeLong(this.totalByte);
        dest.writeString(this.totalByteStr);
        dest.writeLong(this.timestamp);
    }

    /**
     * Mirrors writeToParcel field by field; the primitive read calls (readInt, readLong, readByte)
     * must match the write calls, or every later value is misread.
     */
    protected PictureBookList(Parcel in) {
        this.bookId = in.readInt();
        this.titleCn = in.readString();
        this.titleEn = in.readString();
        this.catid = in.readInt();
        this.hits = in.readInt();
        this.is_record = in.readInt();
        this.length = in.readInt();
        this.size = in.readInt();
        this.icon = in.readString();
        this.grade_msg = in.readString();
        this.download = in.readString();
        this.id = in.readInt();
        this.score = in.readInt();
        this.praise_num = in.readInt();
        this.play_num = in.readInt();
        this.complete = in.readInt();
        this.publish = in.readInt();
        this.dateline = in.readString();
        this.progress = in.readString();
        this.version = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isRecord = in.readInt();
        this.isListener = in.readInt();
        this.download_progress = in.readLong();
        this.status = in.readInt();
        this.savePath = in.readString();
        this.outPath = in.readString();
        this.totalByte = in.readLong();
        this.totalByteStr = in.readString();
        this.timestamp = in.readLong();
    }

    public static final Creator<PictureBookList> CREATOR = new Creator<PictureBookList>() {
        @Override
        public PictureBookList createFromParcel(Parcel source) {
            return new PictureBookList(source);
        }

        @Override
        public PictureBookList[] newArray(int size) {
            return new PictureBookList[size];
        }
    };
}
