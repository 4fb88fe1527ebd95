/*
 * Models a parcelable unit record that holds book and unit ids, a title and a list of child items,
 * where each child is parcelable too. Both types report a module type code through getModuleType:
 * the unit always returns one fixed code, and each child picks one of two codes from its left
 * flag. Each writeToParcel must write fields in exactly the order its matching Parcel constructor
 * reads them, because a Parcel has no field names and a mismatch shifts every later value.
 */
package com.evbedor.baby.yuwen.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YuWenUnityEntity implements Parcelable, YuWenModuleBaseEntity {
    public int book_id;
    public int unit_id;
    public String title;
    public List<ChildBean> child;

    /**
     * Reads two ints, a string and then the typed child list, in the same order writeToParcel
     * writes them.
     */
    protected YuWenUnityEntity(Parcel in) {
        book_id = in.readInt();
        unit_id = in.readInt();
        title = in.readString();
        // Rebuilds each child through ChildBean.CREATOR, pairing with the writeTypedList call in
        // writeToParcel.
        child = in.createTypedArrayList(ChildBean.CREATOR);
    }

    /**
     * The Android framework uses this CREATOR to rebuild instances from a Parcel, so the field
     * must stay public static and keep this name.
     */
    public static final Creator<YuWenUnityEntity> CREATOR = new Creator<YuWenUnityEntity>() {
        @Override
        public YuWenUnityEntity createFromParcel(Parcel in) {
            return new YuWenUnityEntity(in);
        }

        @Override
        public YuWenUnityEntity[] newArray(int size) {
            return new YuWenUnityEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(book_id);
        dest.writeInt(unit_id);
        dest.writeString(title);
        // Each element is written by ChildBean.writeToParcel, so the child layout is nested inside
        // this one.
        dest.writeTypedList(child);
    }

    /**
     * Fixed code for every unit record, whatever its contents.
     */
    @Override
    public int getModuleType() {
        return 10001;
    }

    public static class ChildBean implements Parcelable,YuWenModuleBaseEntity {

        public int book_id;
        /**
         * Starts as an empty string, so a bean built with the no-arg constructor never holds a
         * null hid. The Parcel constructor overwrites it.
         */
        public String hid = "";
        public int unit_id;
        public int two_unit_id;
        public String two_unit_name;
        public String thumb;
        public int point;
        public boolean left;
        public boolean unityFirst;
        public boolean isHere;
        public boolean needVip;
        public int point1;
        public int point2;
        public int mode;
        public int fromid;
        public int level;

        public ChildBean() {
        }

        /**
         * Field order: int, string, int, int, string, string, int, four boolean bytes, then five
         * ints. It must match writeToParcel below.
         */
        protected ChildBean(Parcel in) {
            book_id = in.readInt();
            hid = in.readString();
            unit_id = in.readInt();
            two_unit_id = in.readInt();
            two_unit_name = in.readString();
            thumb = in.readString();
            point = in.readInt();
            // Booleans travel as single bytes, and any nonzero byte reads as true, matching the 1
            // or 0 written in writeToParcel.
            left = in.readByte() != 0;
            unityFirst = in.readByte() != 0;
            isHere = in.readByte() != 0;
            needVip = in.readByte() != 0;
            point1 = in.readInt();
            point2 = in.readInt();
            mode = in.readInt();
            fromid = in.readInt();
            level = in.readInt();
        }



        @Override
        public int getModuleType() {
            // Chooses by the left flag only: left true gives 10002, and left false gives 10003.
            if(left)
            {
                return 10002;
            }else
            {
                return 10003;
            }
        }

        public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel source) {
                return new ChildBean(source);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the same sequence the Parcel constructor reads, so adding a field means
            // adding it at the same position in both.
            dest.writeInt(book_id);
            dest.writeString(hid);
            dest.writeInt(unit_id);
            dest.writeInt(two_unit_id);
            dest.writeString(two_unit_name);
            dest.writeString(thumb);
            dest.writeInt(point);
            dest.writeByte((byte) (left ? 1 : 0));
            dest.writeByte((byte) (unityFirst ? 1 : 0));
            dest.writeByte((byte) (isHere ? 1 : 0));
            dest.writeByte((byte) (needVip ? 1 : 0));
            dest.writeInt(point1);
            dest.writeInt(point2);
            dest.writeInt(mode);
            dest.writeInt(fromid);
            dest.writeInt(level);
        }
    }
}
