package com.evbedor.baby.ui.photo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recognised expression of a photographed sheet: its box in the picture's pixels (w×h of the
 * result), its text and its mark (total_score 1 = right). The getters give the box scaled to the
 * decoded bitmap by widthFlexible/heightFlexible.
 */
public class AnchorEntity implements Parcelable {
    public int index;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public String word_content;
    public int total_score;

    /**
     * 界面使用：图片实际宽高与识别宽高的比例，不写入 Parcel
     */
    public transient float widthFlexible = 1;
    public transient float heightFlexible = 1;

    public AnchorEntity() {
    }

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

    protected AnchorEntity(Parcel in) {
        index = in.readInt();
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
        word_content = in.readString();
        total_score = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
        dest.writeString(word_content);
        dest.writeInt(total_score);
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
