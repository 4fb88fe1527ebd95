/*
 * Models one error category for display: an id, a total, a sort name and a list of child
 * categories. Each child carries its own id, name and count. Only the child type can go through an
 * Android Parcel.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ErrorExpandEntity {
    public int id;
    public int total;
    public String sortname;
    public List<ErrorChildEntity> list;
    /**
     * One sub-category under a group; count is its own number, kept apart from the group total.
     */
    public static class ErrorChildEntity implements Parcelable{
        public static final Creator<ErrorChildEntity> CREATOR = new Creator<ErrorChildEntity>() {
            @Override
            public ErrorChildEntity createFromParcel(Parcel source) {
                return new ErrorChildEntity(source);
            }

            @Override
            public ErrorChildEntity[] newArray(int size) {
                return new ErrorChildEntity[size];
            }
        };
        public int id;
        public String sortname;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, sortname, count, and it must match the Parcel constructor
            // below.
            dest.writeInt(this.id);
            dest.writeString(this.sortname);
            dest.writeInt(this.count);
        }

        public ErrorChildEntity() {
        }

        protected ErrorChildEntity(Parcel in) {
            this.id = in.readInt();
            this.sortname = in.readString();
            this.count = in.readInt();
        }

    }
}
