package com.evbedor.baby.ui.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recognised formula of a checked photo: its box in the photo's pixels (left, top, right,
 * bottom), its text and whether it is right (total_score 1). The getters give the box on the
 * shown picture, scaled by widthFlexible/heightFlexible (shown size / photo size).
 */
public class AnchorEntity implements Parcelable {
    public int index;
    public String word_content;
    public int total_score;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float widthFlexible = 1f;
    public float heightFlexible = 1f;

    public float getLeft() {
        return left * widthFlexible;
    }

    public float getTop() {
        return top * heightFlexible;
    }

    public float getRight() {
        return right * widthFlexible;
    }

    public float getBottom() {
        return bottom * heightFlexible;
    }

    public AnchorEntity() {
    }

    protected AnchorEntity(Parcel in) {
        index = in.readInt();
        word_content = in.readString();
        total_score = in.readInt();
        left = in.readInt();
        top = in.readInt();
        right = in.readInt();
        bottom = in.readInt();
        widthFlexible = in.readFloat();
        heightFlexible = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(word_content);
        dest.writeInt(total_score);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
        dest.writeFloat(widthFlexible);
        dest.writeFloat(heightFlexible);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorEntity> CREATOR = new Creator<AnchorEntity>() {
        @Override
        public AnchorEntity createFromParcel(Parcel in) {
            return new AnchorEntity(in);
        }

        @Override
        public AnchorEntity[] newArray(int size) {
            return new AnchorEntity[size];
        }
    };
}
