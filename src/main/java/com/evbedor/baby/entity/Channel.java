/*
 * Holds one playable item's fields and exposes them through overridden getters and as an
 * IMediaItem, whose media id is news_id, whose URI comes from playurl and whose description is the
 * category name. It moves between components as a Parcelable: the Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that
 * stream. Cost and status fields are stored as plain ints; nothing in this class interprets them.
 */
package com.evbedor.baby.entity;

import android.net.Uri;
import android.os.Parcel;

import com.jcodeing.kmedia.definition.IMediaItem;

/**
 * 一篇可播放的文章/节目(news_id)，也是播放队列里的一项：播放地址playurl，下载后的本地文件download，
 * 所属栏目catid/catname，收费标记playcost(按subject科目的会员判断)
 */
public class Channel extends AbsChannel implements IMediaItem {
    public String news_id;
    public String catid;
    public String catname;
    public String title;
    public String thumb;
    public String lmpic;
    public String playurl;
    public String download;
    public String updatetime;
    public String rank;
    public int type;
    public int subject;
    public int playcost;
    public int downloadcost;
    public float price;
    public int appStatus;
    public int isMingzhu;
    public int isJingting;
    public boolean denyNotification;
    public boolean isCheck;
    public boolean isChecked;

    public Channel() {
    }

    public String getPlayurl() {
        return playurl;
    }

    /**
     * getMediaId returns the same news_id, so the item id and the media id always agree.
     */
    @Override
    public String getId() {
        return news_id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDownload() {
        return download;
    }

    @Override
    public String getCatName() {
        return catname;
    }

    @Override
    public String getRank() {
        return rank;
    }

    @Override
    public String getCatId() {
        return catid;
    }

    @Override
    public String getCatImage() {
        return lmpic;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getImage() {
        return thumb;
    }

    @Override
    public String getMediaId() {
        return news_id;
    }

    /**
     * A null playurl becomes an empty Uri instead of null, so this never returns null; Uri.parse
     * does not validate the text it is given.
     */
    @Override
    public Uri getMediaUri() {
        return Uri.parse(playurl == null ? "" : playurl);
    }

    @Override
    public CharSequence getDescription() {
        return catname;
    }

    /**
     * Unlike getMediaUri, a missing thumb gives null, so callers must check for it before loading
     * an icon.
     */
    @Override
    public Uri getIconUri() {
        return thumb == null ? null : Uri.parse(thumb);
    }

    /**
     * Must read in the exact order writeToParcel writes; adding or moving a field in only one of
     * the two methods shifts every later read. Any non-zero byte reads back as true.
     */
    protected Channel(Parcel in) {
        news_id = in.readString();
        catid = in.readString();
        catname = in.readString();
        title = in.readString();
        thumb = in.readString();
        lmpic = in.readString();
        playurl = in.readString();
        download = in.readString();
        updatetime = in.readString();
        rank = in.readString();
        type = in.readInt();
        subject = in.readInt();
        playcost = in.readInt();
        downloadcost = in.readInt();
        price = in.readFloat();
        appStatus = in.readInt();
        isMingzhu = in.readInt();
        isJingting = in.readInt();
        denyNotification = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0, which the Parcel constructor turns back into a
     * boolean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(news_id);
        dest.writeString(catid);
        dest.writeString(catname);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(lmpic);
        dest.writeString(playurl);
        dest.writeString(download);
        dest.writeString(updatetime);
        dest.writeString(rank);
        dest.writeInt(type);
        dest.writeInt(subject);
        dest.writeInt(playcost);
        dest.writeInt(downloadcost);
        dest.writeFloat(price);
        dest.writeInt(appStatus);
        dest.writeInt(isMingzhu);
        dest.writeInt(isJingting);
        dest.writeByte(denyNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; it rebuilds each Channel through the protected Parcel
     * constructor.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
