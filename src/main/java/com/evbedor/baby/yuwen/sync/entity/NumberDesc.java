/*
 * Describes one blank in a question: its character range for span styling, the expected answer or
 * answers, and its place in the question. It is passed between components as a Parcelable.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evbedor.baby.utils.Spannable;

public class NumberDesc implements Spannable, Parcelable {
    public String answer;
    public String[] answers;
    public String answerFirst;//第一个字母
    public int position;//位置0-n
    public int maxLength;//最大长度
    /**
     * start and end give the character range that getStart and getEnd report to the Spannable
     * interface.
     */
    public int start;
    public int end;
    public int questIndex;


    public NumberDesc() {

    }

    /**
     * Checks an answer. The answers list is used only when it holds two or more entries, and then
     * any match is accepted. A null array, or one with a single entry, falls back to comparing
     * with the answer field. TextUtils.equals treats two nulls as equal, so a null input matches a
     * null answer.
     */
    public boolean isRight(String str) {
        if (answers != null && answers.length > 1) {
            for (String item : answers) {
                if (TextUtils.equals(str, item)) {
                    return true;
                }
            }
            return false;
        }
        return TextUtils.equals(this.answer, str);
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public int getTypeface() {
        return 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is start, end, answer, answers, maxLength, answerFirst, position,
     * questIndex, and the Parcel constructor must read in the same order or the values shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.answer);
        dest.writeStringArray(this.answers);
        dest.writeInt(this.maxLength);
        dest.writeString(this.answerFirst);
        dest.writeInt(this.position);
        dest.writeInt(this.questIndex);
    }

    protected NumberDesc(Parcel in) {
        this.start = in.readInt();
        this.end = in.readInt();
        this.answer = in.readString();
        // createStringArray pairs with writeStringArray above and gives back null when a null
        // array was written.
        this.answers = in.createStringArray();
        this.maxLength = in.readInt();
        this.answerFirst = in.readString();
        this.position = in.readInt();
        this.questIndex = in.readInt();
    }

    public static final Creator<NumberDesc> CREATOR = new Creator<NumberDesc>() {
        @Override
        public NumberDesc createFromParcel(Parcel source) {
            return new NumberDesc(source);
        }

        @Override
        public NumberDesc[] newArray(int size) {
            return new NumberDesc[size];
        }
    };
}
