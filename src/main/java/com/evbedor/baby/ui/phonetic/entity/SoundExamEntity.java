/*
 * Carries one exam exercise between screens as a Parcelable and into the SOUND_EXAM table as JSON.
 * It holds both the question and the user's answer state. writeToParcel and the Parcel constructor
 * go through the fields in the same order, and each must keep that order for the other to read
 * correctly. On reload, PhoneticExamDbManager copies back only the answer fields: point, point2,
 * userSelect, replyCount, the two indicator scores and result.
 */
package com.evbedor.baby.ui.phonetic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One exercise of a phonetic symbol: listen and choose (option, answer, voices), repeat a word
 * (questionHtml, result) or repeat a pair of words (questionWords, vodeiourlWords, point2). point
 * and point2 stay -1 and userSelect -1 until the exercise is done; isLast marks the final one.
 */
public class SoundExamEntity implements Parcelable {
    /**
     * Key of this exercise's SOUND_EXAM row, so two exercises sharing an id overwrite each other's
     * saved answer.
     */
    public int id;
    public int type;
    public String questionTypeDesc;
    public String questionDesc;
    public WordBean questionHtml;
    public String translate;
    public String soundmark;
    public String ymark;
    public String voiceUrl;
    public String enter_mp3;
    public String enter_two_mp3;
    public List<String> option;
    public List<String> optionVoice;
    public String answer;
    public List<String> questionWords;
    public List<String> vodeiourlWords;
    public int point = -1;
    public int point2 = -1;
    public int userSelect = -1;
    /**
     * Raised by one for each scored recording on the sentence page.
     */
    public int replyCount;
    public int indicatorScore1;
    public int indicatorScore2;
    /**
     * Per-word scores of the last recording. The sentence page reads null as not yet answered.
     */
    public ArrayList<WordEntity> result;
    public boolean isLast;

    public SoundExamEntity() {
    }

    /**
     * Reads the fields back in writeToParcel's order; the written values replace the -1 defaults.
     */
    protected SoundExamEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        questionTypeDesc = in.readString();
        questionDesc = in.readString();
        // WordBean's class loader is passed so that the nested Parcelable can be rebuilt.
        questionHtml = in.readParcelable(WordBean.class.getClassLoader());
        translate = in.readString();
        soundmark = in.readString();
        ymark = in.readString();
        voiceUrl = in.readString();
        enter_mp3 = in.readString();
        enter_two_mp3 = in.readString();
        option = in.createStringArrayList();
        optionVoice = in.createStringArrayList();
        answer = in.readString();
        questionWords = in.createStringArrayList();
        vodeiourlWords = in.createStringArrayList();
        point = in.readInt();
        point2 = in.readInt();
        userSelect = in.readInt();
        replyCount = in.readInt();
        indicatorScore1 = in.readInt();
        indicatorScore2 = in.readInt();
        result = in.createTypedArrayList(WordEntity.CREATOR);
        // isLast travels as one byte: 1 for true, 0 for false.
        isLast = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(questionTypeDesc);
        dest.writeString(questionDesc);
        dest.writeParcelable(questionHtml, flags);
        dest.writeString(translate);
        dest.writeString(soundmark);
        dest.writeString(ymark);
        dest.writeString(voiceUrl);
        dest.writeString(enter_mp3);
        dest.writeString(enter_two_mp3);
        dest.writeStringList(option);
        dest.writeStringList(optionVoice);
        dest.writeString(answer);
        dest.writeStringList(questionWords);
        dest.writeStringList(vodeiourlWords);
        dest.writeInt(point);
        dest.writeInt(point2);
        dest.writeInt(userSelect);
        dest.writeInt(replyCount);
        dest.writeInt(indicatorScore1);
        dest.writeInt(indicatorScore2);
        dest.writeTypedList(result);
        dest.writeByte((byte) (isLast ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable readers find this static field by the name CREATOR to rebuild single entities and
     * arrays.
     */
    public static final Creator<SoundExamEntity> CREATOR = new Creator<SoundExamEntity>() {
        @Override
        public SoundExamEntity createFromParcel(Parcel source) {
            return new SoundExamEntity(source);
        }

        @Override
        public SoundExamEntity[] newArray(int size) {
            return new SoundExamEntity[size];
        }
    };
}
