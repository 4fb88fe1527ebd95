/*
 * Textbook record parsed from JSON through Gson field names. It also tracks local download state:
 * progress, total bytes, status and the unpacked database path. It can be passed between screens
 * as a Parcelable; the constructor and writeToParcel must keep the same field order. Two books are
 * equal when their course_id matches.
 */
package com.evbedor.baby.ui.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase;

import java.io.File;

/**
 * Serves both as a content row in book lists (TYPE_CONTENT) and as a row on the home screen (view
 * type 1).
 */
public class CourseBook extends BaseEntity implements CourseBookBase, YuWenHomeBase, Parcelable {
    public int is_exam_pk;
    public int is_new;
    public String name;
    /**
     * Only the fields written in writeToParcel survive parcelling; is_exam_pk, is_new and name are
     * not written, so they come back as defaults.
     */
    public boolean isChecked;

    public int cid;

    public int course_id;

    public String course_name;
    public String ico;
    public String cover;
    /**
     * 下载地址
     */
    public String download_url;

    @SerializedName("sort_id")
    public int sortNum;

    public int syncStatus;
    public int version;

    public String  shortname;
    public String sortname; //英语 语文

    public String sdk_bookid;
    public String sdk_newbookid;
    public int sdk_status;
    public int sdk_type;
    public int price;

    public int is_diandu;//点读
    public int is_keshi;//	课时训练
    public int is_newkeshi;//	新课时训练
    public int is_oldkouyu;
    public int is_wordting; //词汇听力
    public int is_oral; //口语
    public int is_peiyin; //看译配音
    public int is_exam; // 练习
    public int is_bjz;//本课重点
    public int is_bdc;
    public int is_oldbdc;//测试
    public int is_levelbdc;// 趣味测试
    public int is_follow;
    public int  is_carefully;
    public int is_photo; // 背诵
    public int grade;
    public String term_name; // 上 下
    public int is_read; // 分段阅读
    public int is_ting;

    /*	是否可预览，0为不可以，1为可以，预览是指没有购买的时候试听*/
    @SerializedName("is_preview")
    public int isPreview;
    @SerializedName("is_analysis")
    public int isAnalysis;// 是否有课后训练数据，0为没有，1为有

    @SerializedName("is_write")
    public int isWrite; // 是否有写话数据，0为没有，1为有
    public int is_kousuan;// 口算强化题库

    public int kousuan_book;
    public int press_id; // 数据来源
    public int middle_classid;
    @SerializedName("is_oldting") public int is_oldting; //听力及跟读

    @SerializedName("is_newting") public int is_newting;
    public int buy;// 是否买了0，没有，1有

    @SerializedName("term")
    public int term;
    @SerializedName("kind_id")
    public int kind_id;
    @SerializedName("class_id")
    public int class_id; //1 一年级
    public int word_class_id;
    @SerializedName("level")
    public int level;

    /**
     * Bytes downloaded so far; getProgress turns this into a percentage using totalByte.
     */
    public long progress;
    public int status;
    public String savePath;

    /**
     * Kept private so that getOutPath can fill it in lazily.
     */
    private String outPath;
    public long totalByte;

    @SerializedName("course_short_name")
    public String course_short_name;

    @SerializedName("type_name")
    public String type_name;

    public String press_shortname;

    public int openType;

    public static final Creator<CourseBook> CREATOR = new Creator<CourseBook>() {
        @Override
        public CourseBook createFromParcel(Parcel in) {
            return new CourseBook(in);
        }

        @Override
        public CourseBook[] newArray(int size) {
            return new CourseBook[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later value.
     */
    protected CourseBook(Parcel in) {
        isChecked = in.readByte() != 0;
        cid = in.readInt();
        course_id = in.readInt();
        course_name = in.readString();
        ico = in.readString();
        cover = in.readString();
        download_url = in.readString();
        sortNum = in.readInt();
        syncStatus = in.readInt();
        version = in.readInt();
        shortname = in.readString();
        sortname = in.readString();
        sdk_bookid = in.readString();
        sdk_newbookid = in.readString();
        sdk_status = in.readInt();
        sdk_type = in.readInt();
        price = in.readInt();
        is_diandu = in.readInt();
        is_keshi = in.readInt();
        is_newkeshi = in.readInt();
        is_oldkouyu = in.readInt();
        is_wordting = in.readInt();
        is_oral = in.readInt();
        is_peiyin = in.readInt();
        is_exam = in.readInt();
        is_bjz = in.readInt();
        is_bdc = in.readInt();
        is_oldbdc = in.readInt();
        is_levelbdc = in.readInt();
        is_follow = in.readInt();
        is_carefully = in.readInt();
        is_photo = in.readInt();
        grade = in.readInt();
        term_name = in.readString();
        is_read = in.readInt();
        is_ting = in.readInt();
        isPreview = in.readInt();
        isAnalysis = in.readInt();
        isWrite = in.readInt();
        is_kousuan = in.readInt();
        kousuan_book = in.readInt();
        press_id = in.readInt();
        middle_classid = in.readInt();
        is_oldting = in.readInt();
        is_newting = in.readInt();
        buy = in.readInt();
        term = in.readInt();
        kind_id = in.readInt();
        class_id = in.readInt();
        word_class_id = in.readInt();
        level = in.readInt();
        progress = in.readLong();
        status = in.readInt();
        savePath = in.readString();
        outPath = in.readString();
        totalByte = in.readLong();
        course_short_name = in.readString();
        type_name = in.readString();
        press_shortname = in.readString();
        openType = in.readInt();
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(cid);
        dest.writeInt(course_id);
        dest.writeString(course_name);
        dest.writeString(ico);
        dest.writeString(cover);
        dest.writeString(download_url);
        dest.writeInt(sortNum);
        dest.writeInt(syncStatus);
        dest.writeInt(version);
        dest.writeString(shortname);
        dest.writeString(sortname);
        dest.writeString(sdk_bookid);
        dest.writeString(sdk_newbookid);
        dest.writeInt(sdk_status);
        dest.writeInt(sdk_type);
        dest.writeInt(price);
        dest.writeInt(is_diandu);
        dest.writeInt(is_keshi);
        dest.writeInt(is_newkeshi);
        dest.writeInt(is_oldkouyu);
        dest.writeInt(is_wordting);
        dest.writeInt(is_oral);
        dest.writeInt(is_peiyin);
        dest.writeInt(is_exam);
        dest.writeInt(is_bjz);
        dest.writeInt(is_bdc);
        dest.writeInt(is_oldbdc);
        dest.writeInt(is_levelbdc);
        dest.writeInt(is_follow);
        dest.writeInt(is_carefully);
        dest.writeInt(is_photo);
        dest.writeInt(grade);
        dest.writeString(term_name);
        dest.writeInt(is_read);
        dest.writeInt(is_ting);
        dest.writeInt(isPreview);
        dest.writeInt(isAnalysis);
        dest.writeInt(isWrite);
        dest.writeInt(is_kousuan);
        dest.writeInt(kousuan_book);
        dest.writeInt(press_id);
        dest.writeInt(middle_classid);
        dest.writeInt(is_oldting);
        dest.writeInt(is_newting);
        dest.writeInt(buy);
        dest.writeInt(term);
        dest.writeInt(kind_id);
        dest.writeInt(class_id);
        dest.writeInt(word_class_id);
        dest.writeInt(level);
        dest.writeLong(progress);
        dest.writeInt(status);
        dest.writeString(savePath);
        dest.writeString(outPath);
        dest.writeLong(totalByte);
        dest.writeString(course_short_name);
        dest.writeString(type_name);
        dest.writeString(press_shortname);
        dest.writeInt(openType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getProgress(){
        // A total of zero gives 0, which avoids a division by zero. Progress above the total is
        // capped at 100.
        if(totalByte==0) return 0;
        if(progress>totalByte) return 100;
        // Multiplies in long before dividing so large byte counts keep their precision; for
        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        return (int) (progress * 100l / totalByte);
    }

    /**
     * File name for the download: the part of download_url after its last slash, or course_name
     * when there is no URL.
     */
    public String getSaveName(){
        if(TextUtils.isEmpty(download_url)){
            return course_name;
        }else{
            return download_url.substring(download_url.lastIndexOf('/')+1);
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    //解压后的数据库名字
    public String getOutName(){
        if(TextUtils.isEmpty(download_url)){
            if(!TextUtils.isEmpty(outPath))
            {
                return outPath.substring(outPath.lastIndexOf('/')+1);
            }
            return course_name;
        }else{
            // Swaps the URL file's extension for db; for example, a URL ending in /abc.zip yields
            // abc.db, and one ending in /abc yields abc.db via the branch below.
            int start = download_url.lastIndexOf('/')+1;
            int dot = download_url.lastIndexOf('.');
            // Handles the case where the last dot lies before the last slash, or there is no dot:
            // the name has no extension, so .db is appended.
            if(dot < start) return download_url.substring(start) + ".db";
            return download_url.substring(start,dot+1) +"db";
        }
    }

    public String getOutPath() {
        // Builds the path once, from the book directory and getOutName, and caches it, so later
        // URL changes do not alter an already set path.
        if(TextUtils.isEmpty(outPath)){
            outPath = FilePathManager.getInstance().getBookPath() + "/" + getOutName();
        }
        return outPath;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    /**
     * Only course_id takes part, matching hashCode; two copies with different download state still
     * count as the same book.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseBook book = (CourseBook) o;

        if (course_id != book.course_id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return course_id;
    }

    public CourseBook() {
    }

    @Override
    public int getType() {
        return TYPE_CONTENT;
    }

    @Override
    public int getHomeViewType() {
        return 1;
    }

    /**
     * Uses the outPath field as stored, without building it, so this returns false until a path
     * has been set or getOutPath has run. A file of 1000 bytes or less does not count. A hit also
     * sets status to 7 as a side effect.
     */
    public boolean outFileExits(){
        boolean exits = false;
        if(TextUtils.isEmpty(outPath)) return false;
        try {
            File file = new File(outPath);
            if(file.exists() && file.length() >1000){
                status = 7;
                exits = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exits;
    }
}
