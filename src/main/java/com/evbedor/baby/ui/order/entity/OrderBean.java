/*
 * Holds one order record that Gson fills from JSON through the SerializedName keys, and that moves
 * between Android components as a Parcelable. The String getters turn null into "" so views can
 * show text without checks, while the setters store null unchanged. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because Parcel data is read back by
 * position, not by name. The type field has no JSON key and is set by the caller after parsing, as
 * OrderBuyFragment does with the selected tab.
 */
package com.evbedor.baby.ui.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderBean implements Parcelable {

    /**
     * With no annotation, Gson maps this only from a JSON key literally named type;
     * OrderBuyFragment overwrites it with the current tab index (0, 1 or 2) after each load.
     */
    private int type;

    /**
     * Public fields such as this one are read directly by other classes rather than through
     * getters.
     */
    @SerializedName("book_id")
    public int book_id;

    @SerializedName("pressid")
    public int pressid;

    @SerializedName("title")
    private String title;
    @SerializedName("duration")
    private int duration;
    @SerializedName("price")
    private double price;
    @SerializedName("status")
    private int status;
    @SerializedName("dataline")
    private int dataline;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("shortname")
    private String shortname;
    @SerializedName("sortname")
    private String sortname;
    @SerializedName("ico")
    private String ico;
    @SerializedName("ico1")
    private String ico1;
    @SerializedName("catname")
    private String catname;
    @SerializedName("lmpic")
    private String lmpic;

    /**
     * OrderBuyFragment reads this directly and offers the swap dialog only when it is 7, status is
     * 1 and change_buy is 0 at the same time.
     */
    @SerializedName("order_type")//7的时候才能换购
    public int order_type;

    @SerializedName("change_buy")//0的时候才能换购
    public int change_buy;

    /**
     * Unlike the numeric ids this is a String, so it goes through writeString and a null value
     * survives parceling as null.
     */
    @SerializedName("order_id")
    public String order_id;

    public String getCatname() {
        // Every String getter follows this pattern: a missing or null JSON value comes back as ""
        // and never as null.
        return catname == null ? "" : catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getLmpic() {
        return lmpic == null ? "" : lmpic;
    }

    public void setLmpic(String lmpic) {
        this.lmpic = lmpic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDataline() {
        return dataline;
    }

    public void setDataline(int dataline) {
        this.dataline = dataline;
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

    public String getIco1() {
        return ico1 == null ? "" : ico1;
    }

    public void setIco1(String ico1) {
        this.ico1 = ico1;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so all fields start at 0 or null until
     * JSON values are applied.
     */
    public OrderBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. A new field must be added at the same
        // position here and in the Parcel constructor, or every later field is read from the wrong
        // offset.
        dest.writeString(this.title);
        dest.writeInt(this.duration);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
        dest.writeInt(this.dataline);
        dest.writeString(this.courseName);
        dest.writeString(this.shortname);
        dest.writeString(this.sortname);
        dest.writeString(this.ico);
        dest.writeString(this.ico1);
        dest.writeString(this.catname);
        dest.writeString(this.lmpic);
        dest.writeInt(this.book_id);
        dest.writeInt(this.order_type);
        dest.writeInt(this.change_buy);
        dest.writeString(this.order_id);
        dest.writeInt(this.pressid);
        dest.writeInt(this.type);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, from title through type.
     */
    protected OrderBean(Parcel in) {
        this.title = in.readString();
        this.duration = in.readInt();
        this.price = in.readDouble();
        this.status = in.readInt();
        this.dataline = in.readInt();
        this.courseName = in.readString();
        this.shortname = in.readString();
        this.sortname = in.readString();
        this.ico = in.readString();
        this.ico1 = in.readString();
        this.catname = in.readString();
        this.lmpic = in.readString();
        this.book_id = in.readInt();
        this.order_type = in.readInt();
        this.change_buy = in.readInt();
        this.order_id = in.readString();
        this.pressid = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up a static field with this exact name to rebuild OrderBean objects from a
     * Parcel, for example when one is passed in an Intent.
     */
    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of the given size with all elements null, for the framework to
            // fill.
            return new OrderBean[size];
        }
    };
}
