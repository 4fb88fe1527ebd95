/*
 * A Gson-mapped record for one program entry in a list, where each field takes its value from the
 * JSON key named in its SerializedName annotation. Getters and setters expose the fields
 * unchanged. getPositionType turns the is_book string into one of the row view-type codes from
 * MainOutsideBaseBean, so a list can pick a layout per entry.
 */
package com.evbedor.baby.ui.resources.entity;

import com.google.gson.annotations.SerializedName;

public class PDetailEntity implements MainOutsideBaseBean {

    /**
     * Gson reads the JSON key given in the annotation, so the Java field name can differ from it,
     * as thumbBig does for thumb_big.
     */
    @SerializedName("catid")
    private String catid;
    @SerializedName("catname")
    private String catname;
    @SerializedName("playcost")
    private int playcost;
    @SerializedName("price")
    private int price;
    @SerializedName("lmpic")
    private String lmpic;
    @SerializedName("thumb_big")
    private String thumbBig;
    @SerializedName("videothumb")
    private String videothumb;
    /**
     * num is held as text rather than as an int like the other counters, so any arithmetic on it
     * needs parsing first.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("updatetime")
    private String updatetime;
    @SerializedName("hits")
    private double hits;
    @SerializedName("topid")
    private int topid;
    @SerializedName("topname")
    private String topname;
    @SerializedName("rank")
    private String rank;
    /**
     * is_book is kept as a String, and getPositionType compares it against the literal "0".
     */
    @SerializedName("is_book")
    private String isBook;
    @SerializedName("is_web")
    private int isWeb;
    @SerializedName("url")
    private String url;
    @SerializedName("ad_intro")
    private String adIntro;
    @SerializedName("type")
    private int type;

    public String getIsBook() {
        return isBook;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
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

    public String getLmpic() {
        return lmpic;
    }

    public void setLmpic(String lmpic) {
        this.lmpic = lmpic;
    }

    public String getThumbBig() {
        return thumbBig;
    }

    public void setThumbBig(String thumbBig) {
        this.thumbBig = thumbBig;
    }

    public String getVideothumb() {
        return videothumb;
    }

    public void setVideothumb(String videothumb) {
        this.videothumb = videothumb;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public double getHits() {
        return hits;
    }

    public void setHits(double hits) {
        this.hits = hits;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    public String getTopname() {
        return topname;
    }

    public void setTopname(String topname) {
        this.topname = topname;
    }

    public int getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(int isWeb) {
        this.isWeb = isWeb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdIntro() {
        return adIntro;
    }

    public void setAdIntro(String adIntro) {
        this.adIntro = adIntro;
    }

    /**
     * Compares is_book to "0" by string equality. "0" yields VIEW_GRID_NOT_BOOK, while "1", "2" or
     * any other text yields VIEW_GRID_IS_BOOK_VER, so VIEW_GRID_IS_BOOK_HO is never returned here.
     * Because equals is called on the field itself, a record whose JSON lacked is_book leaves it
     * null and this call throws NullPointerException.
     */
    @Override
    public int getPositionType() {
        if (getIsBook().equals("0")) {
            return VIEW_GRID_NOT_BOOK;
        } else {
            return VIEW_GRID_IS_BOOK_VER;
        }
    }
}
