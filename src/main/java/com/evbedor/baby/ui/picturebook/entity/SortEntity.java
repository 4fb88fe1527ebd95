/*
 * Extends UserEntity with a score and keeps it Parcelable. writeToParcel first lets UserEntity
 * write its fields, then appends the score. The Parcel constructor reads in the same order,
 * super(in) then the score, and its own CREATOR returns SortEntity instances rather than plain
 * users.
 */
package com.evbedor.baby.ui.picturebook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.entity.UserEntity;

public class SortEntity extends UserEntity {

    public int score;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, since the constructor below reads them through
        // super(in) before reading score.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.score);
    }

    public SortEntity() {
    }

    protected SortEntity(Parcel in) {
        super(in);
        this.score = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SortEntity> CREATOR = new Parcelable.Creator<SortEntity>() {
        @Override
        public SortEntity createFromParcel(Parcel source) {
            return new SortEntity(source);
        }

        @Override
        public SortEntity[] newArray(int size) {
            return new SortEntity[size];
        }
    };


}
