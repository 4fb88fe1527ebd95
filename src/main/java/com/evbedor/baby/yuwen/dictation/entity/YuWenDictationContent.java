/*
 * Carries one dictated word's record between screens as a Parcelable and between memory and the
 * database through YuWenDictationContentDao. Ten fields map to table columns. name, pinyin and
 * voice_ting are carried only by the parcel: the column constructor never sets them, so entities
 * read from the table have them null. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.evbedor.baby.yuwen.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "YU_WEN_DICTATION_CONTENT".
 */
public class YuWenDictationContent implements Parcelable {

    /**
     * wid, book_id, unit_id, two_unit_id and hid together form the unique index of the table.
     */
    public int wid;
    public int book_id;
    public int unit_id;
    public int two_unit_id;
    /**
     * The empty default applies only to the no-argument constructor. The column constructor and
     * the DAO can set null when the HID column is NULL.
     */
    public String hid = "";
    public int writeCount;
    public String pathStr;
    public int point;
    public String localPath;
    public int lastPoint;
    /**
     * These three are not columns; they exist only in memory and in the parcel.
     */
    public String name;
    public String pinyin;
    public String voice_ting;

    public YuWenDictationContent() {
    }

    /**
     * The read order must match writeToParcel field for field, or values land in the wrong fields.
     */
    protected YuWenDictationContent(Parcel in) {
        wid = in.readInt();
        book_id = in.readInt();
        unit_id = in.readInt();
        two_unit_id = in.readInt();
        hid = in.readString();
        name = in.readString();
        pinyin = in.readString();
        voice_ting = in.readString();
        writeCount = in.readInt();
        pathStr = in.readString();
        point = in.readInt();
        localPath = in.readString();
        lastPoint = in.readInt();
    }

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public int getTwo_unit_id() {
        return two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public int getWriteCount() {
        return writeCount;
    }

    public void setWriteCount(int writeCount) {
        this.writeCount = writeCount;
    }

    public String getPathStr() {
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLastPoint(int lastPoint) {
        this.lastPoint = lastPoint;
    }

    public int getLastPoint() {
        return lastPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four ids, then the three text fields that are not columns, then the rest. A field
     * added here must be read at the same spot in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wid);
        dest.writeInt(book_id);
        dest.writeInt(unit_id);
        dest.writeInt(two_unit_id);
        dest.writeString(hid);
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeString(voice_ting);
        dest.writeInt(writeCount);
        dest.writeString(pathStr);
        dest.writeInt(point);
        dest.writeString(localPath);
        dest.writeInt(lastPoint);
    }

    /**
     * Used by Android to rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<YuWenDictationContent> CREATOR = new Creator<YuWenDictationContent>() {
        @Override
        public YuWenDictationContent createFromParcel(Parcel in) {
            return new YuWenDictationContent(in);
        }

        @Override
        public YuWenDictationContent[] newArray(int size) {
            return new YuWenDictationContent[size];
        }
    };

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Arguments follow the column order, 0 to 9, and the DAO's readEntity calls this with each
     * cursor value in that order.
     */
    public YuWenDictationContent(int wid, int book_id, int unit_id, int two_unit_id, String hid, int writeCount, String
            pathStr, int point, String localPath, int lastPoint) {
        this.wid = wid;
        this.book_id = book_id;
        this.unit_id = unit_id;
        this.two_unit_id = two_unit_id;
        this.hid = hid;
        this.writeCount = writeCount;
        this.pathStr = pathStr;
        this.point = point;
        this.localPath = localPath;
        this.lastPoint = lastPoint;
    }

}
