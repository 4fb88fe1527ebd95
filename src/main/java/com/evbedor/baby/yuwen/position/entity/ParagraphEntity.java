/*
 * Holds one essay paragraph: its id, its text and the sentences it contains. It is Parcelable so
 * it can pass between components. The sentence list is written as a typed list and read back with
 * the sentence bean's CREATOR, so that bean must itself be Parcelable.
 */
package com.evbedor.baby.yuwen.position.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParagraphEntity implements Parcelable {
    public int paragraphId;
    public String paragraph;
    /**
     * Starts empty so sentences can be added without a null check. A null list sent through a
     * Parcel comes back null and replaces this default.
     */
    public ArrayList<CnCompositionResultEntity.OriginalEssayInfoBean.OriginalSentenceListBean> sentenceList=new ArrayList<>();


    public ParagraphEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paragraphId);
        dest.writeString(this.paragraph);
        dest.writeTypedList(this.sentenceList);
    }

    protected ParagraphEntity(Parcel in) {
        this.paragraphId = in.readInt();
        this.paragraph = in.readString();
        this.sentenceList = in.createTypedArrayList(CnCompositionResultEntity.OriginalEssayInfoBean.OriginalSentenceListBean.CREATOR);
    }

    public static final Parcelable.Creator<ParagraphEntity> CREATOR = new Parcelable.Creator<ParagraphEntity>() {
        @Override
        public ParagraphEntity createFromParcel(Parcel source) {
            return new ParagraphEntity(source);
        }

        @Override
        public ParagraphEntity[] newArray(int size) {
            return new ParagraphEntity[size];
        }
    };
}
