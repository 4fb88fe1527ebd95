/*
 * Records the playback progress of one item, keyed by cateId and newsId, and travels between
 * components as a Parcelable. equals and hashCode look only at the two ids, so a set or map keeps
 * one entry per item whatever its progress.
 */
package com.evbedor.baby.ui.boutique.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PlayItem implements Parcelable {

    public PlayItem(String cateId, String newsId, long playingProgress) {
        this.cateId = cateId;
        this.newsId = newsId;
        this.playingProgress = playingProgress;
    }

    public String cateId;
    public String newsId;
    public long playingProgress;

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class, so a subclass instance never equals a PlayItem.
        // Objects.equals lets either id be null, and two nulls count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        PlayItem item = (PlayItem) o;
        return Objects.equals(cateId, item.cateId) &&
                Objects.equals(newsId, item.newsId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cateId, newsId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateId);
        dest.writeString(this.newsId);
        dest.writeLong(this.playingProgress);
    }

    public PlayItem() {
    }

    protected PlayItem(Parcel in) {
        this.cateId = in.readString();
        this.newsId = in.readString();
        this.playingProgress = in.readLong();
    }

    public static final Parcelable.Creator<PlayItem> CREATOR = new Parcelable.Creator<PlayItem>() {
        @Override
        public PlayItem createFromParcel(Parcel source) {
            return new PlayItem(source);
        }

        @Override
        public PlayItem[] newArray(int size) {
            return new PlayItem[size];
        }
    };
}
