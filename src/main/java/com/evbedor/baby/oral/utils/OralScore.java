/*
 * Parcelable holder for the four int scores that OralManager.saveResult copies from an evaluation
 * result and passes to OralCallback.onResult.
 */
package com.evbedor.baby.oral.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class OralScore implements Parcelable {
    /**
     * 流畅度得分
     */
    public int fluency;
    /**
     * 完整度得分
     */
    public int integrity;
    /**
     * 发音标准度得分
     */
    public int pronunciation;
    /**
     * 综合得分
     */
    public int point;


    public OralScore() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: fluency, integrity,
     * pronunciation, point. Changing one order without the other mixes up the scores between
     * fields.
     */
    protected OralScore(Parcel in) {
        fluency = in.readInt();
        integrity = in.readInt();
        pronunciation = in.readInt();
        point = in.readInt();
    }

    public static final Creator<OralScore> CREATOR = new Creator<OralScore>() {
        @Override
        public OralScore createFromParcel(Parcel in) {
            return new OralScore(in);
        }

        @Override
        public OralScore[] newArray(int size) {
            return new OralScore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fluency);
        dest.writeInt(integrity);
        dest.writeInt(pronunciation);
        dest.writeInt(point);
    }
}
