/*
 * Groups a dictation's words into three lists: matched, extra, and wrong or missed, as the field
 * comments say. It moves them through a Parcel as three typed lists in that fixed order.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DictationResult implements Parcelable {
    //正确的单词
    public ArrayList<DictationWord> scoredWords;
    //多出来的单词
    public ArrayList<DictationWord> extraWords;
    //错误或漏掉的单词
    public ArrayList<DictationWord> notScoredWords;

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up in
     * this result.
     */
    public DictationResult(ArrayList<DictationWord> scoredWords, ArrayList<DictationWord> extraWords, ArrayList<DictationWord> notScoredWords) {
        this.scoredWords = scoredWords;
        this.extraWords = extraWords;
        this.notScoredWords = notScoredWords;
    }

    public DictationResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.scoredWords);
        dest.writeTypedList(this.extraWords);
        dest.writeTypedList(this.notScoredWords);
    }

    /**
     * Reads the lists in the same order writeToParcel wrote them; swapping any two would put words
     * in the wrong group. A list that was written as null comes back null.
     */
    protected DictationResult(Parcel in) {
        this.scoredWords = in.createTypedArrayList(DictationWord.CREATOR);
        this.extraWords = in.createTypedArrayList(DictationWord.CREATOR);
        this.notScoredWords = in.createTypedArrayList(DictationWord.CREATOR);
    }

    public static final Parcelable.Creator<DictationResult> CREATOR = new Parcelable.Creator<DictationResult>() {
        @Override
        public DictationResult createFromParcel(Parcel source) {
            return new DictationResult(source);
        }

        @Override
        public DictationResult[] newArray(int size) {
            return new DictationResult[size];
        }
    };
}
