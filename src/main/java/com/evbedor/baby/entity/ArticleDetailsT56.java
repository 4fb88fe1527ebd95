/*
 * Holds an article detail mapped by Gson and passes it between components as a Parcelable. The
 * content list is not parcelled item by item. writeToParcel turns it into a JSON string with Gson,
 * and the Parcel constructor parses that string back into ArrayList<ContentEntity> through a
 * TypeToken, so the nested ContentEntity and Img classes need no Parcelable code. That string is
 * written last and read last, after the scalar fields in matching order.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArticleDetailsT56 implements Parcelable {

    public static final Creator<ArticleDetailsT56> CREATOR = new Creator<ArticleDetailsT56>() {
        @Override
        public ArticleDetailsT56 createFromParcel(Parcel in) {
            return new ArticleDetailsT56(in);
        }

        @Override
        public ArticleDetailsT56[] newArray(int size) {
            return new ArticleDetailsT56[size];
        }
    };
    @SerializedName("content")
    public ArrayList<ContentEntity> content;
    @SerializedName("title")
    public String title;
    @SerializedName("playurl")
    public String playurl;
    @SerializedName("shareurl")
    public String shareurl;
    @SerializedName("ting")
    public String ting;
    @SerializedName("page")
    public String page;
    @SerializedName("lmpic")
    public String lmpic;
    @SerializedName("switch")
    public String m_switch;
    @SerializedName("type")
    public int type;
    @SerializedName("catid")
    public String catid;
    @SerializedName("catname")
    public String catname;
    @SerializedName("mp3")
    public String mp3;

    protected ArticleDetailsT56(Parcel in) {
        title = in.readString();
        playurl = in.readString();
        shareurl = in.readString();
        ting = in.readString();
        page = in.readString();
        lmpic = in.readString();
        m_switch = in.readString();
        type = in.readInt();
        catid = in.readString();
        catname = in.readString();
        mp3 = in.readString();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ContentEntity objects rather than untyped maps; a list written as JSON null reads back
        // as null.
        content = new Gson().fromJson(in.readString(),
                new TypeToken<ArrayList<ContentEntity>>() { }.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(playurl);
        dest.writeString(shareurl);
        dest.writeString(ting);
        dest.writeString(page);
        dest.writeString(lmpic);
        dest.writeString(m_switch);
        dest.writeInt(type);
        dest.writeString(catid);
        dest.writeString(catname);
        dest.writeString(mp3);
        // Serializes the whole list, including each item's img and des entries, into one string.
        dest.writeString(new Gson().toJson(content));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A plain Gson-mapped item that is carried only inside the JSON string above and is never
     * parcelled directly.
     */
    public static class ContentEntity {
        @SerializedName("youku")
        public String youku;
        @SerializedName("img")
        public Img img;
        @SerializedName("cn")
        public String cn;
        @SerializedName("en")
        public String en;
        @SerializedName("des")
        public ArrayList<De> des = new ArrayList<>();
    }

    public class Img {
        @SerializedName("url")
        public String url;
        @SerializedName("height")
        public String height;
        @SerializedName("width")
        public String width;
    }
}
