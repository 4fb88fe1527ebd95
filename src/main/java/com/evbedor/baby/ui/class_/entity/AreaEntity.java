/*
 * An area or school entry that a LetterBarView can index and sort by its first letter, and that
 * can be passed in a Parcel.
 */
package com.evbedor.baby.ui.class_.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.widget.LetterBarView;

public class AreaEntity implements Comparable<AreaEntity>, LetterBarView.ILetter, Parcelable {
    public int id;
    public int area_code;
    public String name;
    public String schoolname;
    public String pinyin;
    public String firstchar;

    @Override
    public String letter() {
        return firstchar;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof AreaEntity) {
            AreaEntity other = (AreaEntity) obj;
            // Two entries are equal whenever their firstchar strings match, even if they are
            // different areas. The other entry's firstchar must be non-null.
            if (other.firstchar.equals(firstchar)) {
                return true;
            }
        }

        return super.equals(obj);
    }

    @Override
    public int compareTo(AreaEntity o) {
        if (o != null) {
            // Sorts by the first character only: 'B' minus 'A' gives 1, so B sorts after A. Both
            // firstchar strings must be non-empty.
            return firstchar.charAt(0) - o.firstchar.charAt(0);
        }

        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below.
        dest.writeInt(this.id);
        dest.writeInt(this.area_code);
        dest.writeString(this.name);
        dest.writeString(this.schoolname);
        dest.writeString(this.pinyin);
        dest.writeString(this.firstchar);
    }

    public AreaEntity() {
    }

    protected AreaEntity(Parcel in) {
        this.id = in.readInt();
        this.area_code = in.readInt();
        this.name = in.readString();
        this.schoolname = in.readString();
        this.pinyin = in.readString();
        this.firstchar = in.readString();
    }

    public static final Creator<AreaEntity> CREATOR = new Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel source) {
            return new AreaEntity(source);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };
}
