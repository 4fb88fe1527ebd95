/*
 * A Parcelable holder for one cell-like record. It stores a width share, row and column spans, an
 * alignment, a text flag with its text, a column index and a parent size. The only constructor
 * declared takes a Parcel, so code builds instances through CREATOR.
 */
package com.evbedor.baby.ui.listening.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TdMsgBean implements Parcelable {

    public float width_per;
    public int rowspan;
    public int colspan;
    public int align;
    public int txt_flag;
    public String txt;
    public int columnIndex;
    public int parentSize;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // parentSize is written before columnIndex, unlike the field order. The Parcel constructor
        // reads them in this same order, so the two methods must change together.
        dest.writeFloat(this.width_per);
        dest.writeInt(this.rowspan);
        dest.writeInt(this.colspan);
        dest.writeInt(this.align);
        dest.writeInt(this.txt_flag);
        dest.writeString(this.txt);
        dest.writeInt(this.parentSize);
        dest.writeInt(this.columnIndex);
    }

    protected TdMsgBean(Parcel in) {
        this.width_per = in.readFloat();
        this.rowspan = in.readInt();
        this.colspan = in.readInt();
        this.align = in.readInt();
        this.txt_flag = in.readInt();
        this.txt = in.readString();
        this.parentSize=in.readInt();
        this.columnIndex = in.readInt();
    }

    public static final Parcelable.Creator<TdMsgBean> CREATOR = new Parcelable.Creator<TdMsgBean>() {
        @Override
        public TdMsgBean createFromParcel(Parcel source) {
            return new TdMsgBean(source);
        }

        @Override
        public TdMsgBean[] newArray(int size) {
            return new TdMsgBean[size];
        }
    };
}
