/*
 * One sentence of a read-aloud text. Gson fills its id, start and end positions, Chinese text,
 * pinyin and per-word result entries. pyDescs, which maps Chinese ranges to pinyin, and the
 * prepared cnPySpanString have no SerializedName and are meant to be filled in code. It travels as
 * a Parcelable that carries every field except the span string.
 */
package com.evbedor.baby.ui.readaloud.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

public class ReadSentence implements Parcelable {

    @SerializedName(value = "sid")
    public int sid;

    @SerializedName(value = "start")
    public int start;

    @SerializedName(value = "end")
    public int end;

    @SerializedName(value = "cn")
    public String cn;

    @SerializedName(value = "py")
    public String py;

    @SerializedName(value = "result")
    public ArrayList<WordEntity> result;

    // 自定义 CN PY 对应 的匹配范围
    public ArrayList<PyDesc> pyDescs;

    /**
     * Not written to the parcel, so it is null in an unparcelled copy and has to be rebuilt from
     * cn and pyDescs.
     */
    public SpannableString cnPySpanString;

    public ReadSentence() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.cn);
        dest.writeString(this.py);
        // writeTypedList records a null list as null, and createTypedArrayList gives null back, so
        // a missing list stays missing. The two lists are written after the scalar fields, and the
        // constructor reads them in the same order.
        dest.writeTypedList(this.result);
        dest.writeTypedList(this.pyDescs);
    }

    protected ReadSentence(Parcel in) {
        this.sid = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.cn = in.readString();
        this.py = in.readString();
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
        this.pyDescs = in.createTypedArrayList(PyDesc.CREATOR);
    }

    public static final Parcelable.Creator<ReadSentence> CREATOR = new Parcelable.Creator<ReadSentence>() {
        @Override
        public ReadSentence createFromParcel(Parcel source) {
            return new ReadSentence(source);
        }

        @Override
        public ReadSentence[] newArray(int size) {
            return new ReadSentence[size];
        }
    };
}
