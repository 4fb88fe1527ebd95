/*
 * Banner record read from JSON by Gson and moved between Android components as a Parcelable; it
 * also implements IKekeAd. Most fields are private behind plain getters and setters, while
 * display, dir_type, weight, from_id, exam_type and popImg are public. The Parcel constructor and
 * writeToParcel must keep the same field order, which differs from the declaration order.
 */
package com.evbedor.baby.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.IKekeAd;

public class HomeBannerEntity implements Parcelable, IKekeAd {

    /**
     * banner_id : 1
     * num : 1
     * type : 1
     * catid : 0
     * title : 取次晨度歇，
     * lmpic :
     * is_book : 0
     * sort_order : 0
     * click_count : 0
     * banner_type_id : 1
     * is_web : 0
     * from_type : 1
     * id : 2
     */
    @SerializedName("display")
    public int display;//=1 如果设置为1则为大图模式。banner图片将完整显示，反之则留边。设置为2时，下载成功后将广告图轮番展示5次

    /**
     * Gson fills these private fields by reflection, without calling the setters.
     */
    @SerializedName("banner_id")
    private String bannerId;
    @SerializedName("num")
    private String num;
    @SerializedName("banner")
    private String banner;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private int type;
    @SerializedName("catid")
    private String catid;
    @SerializedName("title")
    private String title;
    @SerializedName("lmpic")
    private String lmpic;
    @SerializedName("is_book")
    private int isBook;
    @SerializedName("sort_order")
    private String sortOrder;
    @SerializedName("click_count")
    private String clickCount;
    @SerializedName("banner_type_id")
    private int bannerTypeId;//1详情页面。2专辑页面3.新闻详情，4.跳转同步讲解,5跳转同步测试页面 ，6.跳转口算,7跳转口算批改,8.课堂公告,9.体验课,10.课堂公告,
    @SerializedName("is_web")
    private String isWeb;
    @SerializedName("from_type")
    private int fromType;
    @SerializedName("id")
    private String id;
    @SerializedName("dir_type")
    public int dir_type;//子级别目录ID(课本、百科等的目录ID)
    @SerializedName("weight")
    public int weight;//专辑ID 或 课程id（新版使用）
    @SerializedName("from_id")
    public int from_id;//专辑ID 或 课程id（老版本使用）
    @SerializedName("exam_type")
    public int exam_type;

    @SerializedName("pop_img")
    public String popImg;//弹窗图片。仅当类型为启动页时才读取此数据


    /**
     * The getters and setters read and write the private fields directly, with no null handling or
     * conversion; for example, getId returns null when the JSON had no id.
     */
    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLmpic() {
        return lmpic;
    }

    public void setLmpic(String lmpic) {
        this.lmpic = lmpic;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public int getBannerTypeId() {
        return bannerTypeId;
    }

    public void setBannerTypeId(int bannerTypeId) {
        this.bannerTypeId = bannerTypeId;
    }

    public String getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No-argument constructor for building a banner in code; Gson also uses a no-argument
     * constructor when one is present.
     */
    public HomeBannerEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the private fields first, with
     * display slotted after bannerTypeId, then weight, dir_type, exam_type, popImg and from_id. A
     * new field must go at the same position on both sides, or every later read takes the wrong
     * type, for instance a string read where an int was written.
     */
    protected HomeBannerEntity(Parcel in) {
        this.bannerId = in.readString();
        this.num = in.readString();
        this.banner = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
        this.catid = in.readString();
        this.title = in.readString();
        this.lmpic = in.readString();
        this.isBook = in.readInt();
        this.sortOrder = in.readString();
        this.clickCount = in.readString();
        this.bannerTypeId = in.readInt();
        // display is read here, after bannerTypeId, not where it is declared at the top of the
        // class.
        this.display = in.readInt();
        this.isWeb = in.readString();
        this.fromType = in.readInt();
        this.id = in.readString();
        this.weight = in.readInt();
        this.dir_type = in.readInt();
        this.exam_type = in.readInt();
        this.popImg = in.readString();
        this.from_id = in.readInt();
    }

    /**
     * Writes every one of the 21 fields, 12 strings and 9 ints; null strings are allowed because
     * writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerId);
        dest.writeString(this.num);
        dest.writeString(this.banner);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.catid);
        dest.writeString(this.title);
        dest.writeString(this.lmpic);
        dest.writeInt(this.isBook);
        dest.writeString(this.sortOrder);
        dest.writeString(this.clickCount);
        dest.writeInt(this.bannerTypeId);
        dest.writeInt(this.display);
        dest.writeString(this.isWeb);
        dest.writeInt(this.fromType);
        dest.writeString(this.id);
        dest.writeInt(this.weight);
        dest.writeInt(this.dir_type);
        dest.writeInt(this.exam_type);
        dest.writeString(this.popImg);
        // from_id is written last, matching the last read in the Parcel constructor.
        dest.writeInt(this.from_id);
    }

    /**
     * Used by Android to rebuild banners from a Parcel, one at a time through createFromParcel or
     * as arrays through newArray.
     */
    public static final Parcelable.Creator<HomeBannerEntity> CREATOR = new Parcelable.Creator<HomeBannerEntity>() {
        @Override
        public HomeBannerEntity createFromParcel(Parcel source) {
            return new HomeBannerEntity(source);
        }

        @Override
        public HomeBannerEntity[] newArray(int size) {
            return new HomeBannerEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
