/*
 * Holds picture-book data as plain containers: a Page with its ids, page number and anchors, and a
 * Location anchor that can be written to a Parcel. A Location's identity depends only on contentID
 * and pageID, so its coordinates and audio id affect neither equality nor hashing. AnchorImageView
 * depends on this to highlight the tapped anchor when it receives a different instance.
 */
package com.evbedor.baby.ui.picturebook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeMap;

/**
 * 绘本信息：页和页上的句子锚点，由绘本数据库（PBookDaoManager）读出
 */
public class PBook {

    /**
     * 页信息
     */
    public static class Page {
        //页id
        public int id;
        //本页音频id
        public int aid;
        //页码
        public int page_num;
        //<句子id,位置>
        public TreeMap<Integer, Location> locations;
    }

    /**
     * 句子锚点，坐标为占图片宽高的比例
     */
    public static class Location implements Parcelable {
        /**
         * These are fractions of the image width or height, which AnchorImageView multiplies by
         * the displayed size.
         */
        public float top;
        public float left;
        public float right;
        public float bottom;
        //句子id
        public int contentID;
        public int pageID;
        //音频id
        public int aID;

        public Location() {
        }

        /**
         * Two anchors are the same sentence when their content and page ids match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Location) {
                Location location = (Location) obj;
                return location.contentID == contentID && location.pageID == pageID;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // This uses the same two fields as equals, so equal anchors always hash alike.
            // Example: contentID 2 and pageID 5 give 31·2+5 = 67.
            return 31 * contentID + pageID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here has to match the read order in the Parcel constructor field for
            // field, or the fields come back shifted.
            dest.writeFloat(top);
            dest.writeFloat(left);
            dest.writeFloat(right);
            dest.writeFloat(bottom);
            dest.writeInt(contentID);
            dest.writeInt(pageID);
            dest.writeInt(aID);
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them.
         */
        protected Location(Parcel in) {
            top = in.readFloat();
            left = in.readFloat();
            right = in.readFloat();
            bottom = in.readFloat();
            contentID = in.readInt();
            pageID = in.readInt();
            aID = in.readInt();
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }
}
