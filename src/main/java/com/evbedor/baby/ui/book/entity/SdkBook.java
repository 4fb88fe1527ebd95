/*
 * Book record filled by Gson from JSON and passed between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both. String and list getters return "" or an empty list in place
 * of null. getType returns SDK_BOOK_BASE_HEAD, while the nested IntroBean returns
 * SDK_BOOK_BASE_CONTENT, so a list of SdkBookBase items can tell a book apart from its intro
 * images.
 */
package com.evbedor.baby.ui.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SdkBook implements Parcelable, SdkBookBase {

    /**
     * buy_group is neither written to nor read from the parcel, so an instance rebuilt from a
     * Parcel has an empty list here. Having no SerializedName, Gson fills it from the key
     * buy_group.
     */
    public List<GroupBook> buy_group = new ArrayList<>();
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("shortname")
    private String shortname;
    @SerializedName("sortname")
    private String sortname;
    @SerializedName("subject_type")
    public int subjectType;
    @SerializedName("ico")
    private String ico;
    @SerializedName("sdk_type")
    private int sdkType;
    @SerializedName("is_diandu")
    private int isDiandu;
    @SerializedName("playcost")
    private int playcost;
    @SerializedName("price")
    private int price;
    @SerializedName("sdk_bookid")
    private String sdkBookid;
    @SerializedName("bug_course_type")
    private String bugCourseType;
    @SerializedName("validity")
    private int validity;
    @SerializedName("intro")
    private List<IntroBean> intro;

    public SdkBook() {
    }

    /**
     * Reads in the same order as writeToParcel: courseId is the first int written and the first
     * read, and intro is the last of both.
     */
    protected SdkBook(Parcel in) {
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.shortname = in.readString();
        this.sortname = in.readString();
        this.subjectType = in.readInt();
        this.ico = in.readString();
        this.sdkType = in.readInt();
        this.isDiandu = in.readInt();
        this.playcost = in.readInt();
        this.price = in.readInt();
        this.sdkBookid = in.readString();
        this.bugCourseType = in.readString();
        this.validity = in.readInt();
        // readList appends into an existing list, so a fresh one is created first; a null intro
        // written by writeList comes back as an empty list, not null.
        this.intro = new ArrayList<IntroBean>();
        in.readList(this.intro, IntroBean.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild SdkBook objects from a Parcel;
     * newArray supplies typed arrays of the given size.
     */
    public static final Creator<SdkBook> CREATOR = new Creator<SdkBook>() {
        @Override
        public SdkBook createFromParcel(Parcel source) {
            return new SdkBook(source);
        }

        @Override
        public SdkBook[] newArray(int size) {
            return new SdkBook[size];
        }
    };

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getShortname() {
        return shortname == null ? "" : shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getSortname() {
        return sortname == null ? "" : sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public String getIco() {
        return ico == null ? "" : ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getIsDiandu() {
        return isDiandu;
    }

    public void setIsDiandu(int isDiandu) {
        this.isDiandu = isDiandu;
    }

    public int getPlaycost() {
        return playcost;
    }

    public void setPlaycost(int playcost) {
        this.playcost = playcost;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getSdkBookid() {
        return sdkBookid == null ? "" : sdkBookid;
    }

    public void setSdkBookid(String sdkBookid) {
        this.sdkBookid = sdkBookid;
    }

    public String getBugCourseType() {
        return bugCourseType == null ? "" : bugCourseType;
    }

    public void setBugCourseType(String bugCourseType) {
        this.bugCourseType = bugCourseType;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public List<IntroBean> getIntro() {
        // The empty list is new on each call and is not kept, so changes to it are lost.
        return intro == null ? new ArrayList<IntroBean>() : intro;
    }

    public void setIntro(List<IntroBean> intro) {
        this.intro = intro;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.shortname);
        dest.writeString(this.sortname);
        dest.writeInt(this.subjectType);
        dest.writeString(this.ico);
        dest.writeInt(this.sdkType);
        dest.writeInt(this.isDiandu);
        dest.writeInt(this.playcost);
        dest.writeInt(this.price);
        dest.writeString(this.sdkBookid);
        dest.writeString(this.bugCourseType);
        dest.writeInt(this.validity);
        // intro is written last, matching the final readList in the Parcel constructor.
        dest.writeList(this.intro);
    }

    @Override
    public int getType() {
        // Marks the book as a header item; its IntroBean children return the other constant.
        return SdkBookBase.SDK_BOOK_BASE_HEAD;
    }

    /**
     * Written into the parcel of the enclosing class as a Serializable. Its getUrl returns null as
     * is, with no "" fallback.
     */
    public static class IntroBean implements SdkBookBase, Serializable {

        @SerializedName("url")
        private String url;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int getType() {
            return SdkBookBase.SDK_BOOK_BASE_CONTENT;
        }
    }
}
