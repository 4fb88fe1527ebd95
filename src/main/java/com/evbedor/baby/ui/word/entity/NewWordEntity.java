/*
 * Holds one vocabulary word that Gson parses from JSON and that moves between Android components
 * as a Parcelable. setFirstChar and setUpdateTime derive the display fields firstChar and
 * updatetime from word and created_time. Equality and hashing depend on word alone, while
 * compareTo puts words with more answer errors first. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, and optionList is nested recursively through
 * CREATOR.
 */
package com.evbedor.baby.ui.word.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.AbsWord;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class NewWordEntity extends AbsWord<NewWordEntity> implements Comparable {
    //单词的第一个字符 小写 用来排序显示
    public String firstChar;
    public boolean isCheck; //单词是否勾选
    public boolean isChecked = false; //单词是否选中
    public int wordTag = -1;
    public String id; //问题ID
    public String word; //单词
    public int num; //出现次数
    public int cid; //栏目ID
    public String spell; //音标
    public String pronunciation; //音频位置
    /**
     * Gson reads this value from either the meaning or the mean key and writes it under meaning.
     */
    @SerializedName(value = "meaning", alternate = "mean")
    public String meaning; //释义
    public String meaning_bdc;
    public String meaning_bdc_voice;
    public String root;
    @SerializedName("american_spell")
    public String americanSpell;
    public String updatetime; //更新日期
    public long created_time; //更新时间戳
    @SerializedName(value = "status")
    public int syncStatus; //该条数据同步状态
    public int level;
    public boolean isBack = false; //答题回倒的单词
    public int error_num; //答题时错误的次数
    public ArrayList<NewWordEntity> optionList; //答题时题目的选项
    public int wordPosition; //答题时候的位置

    public NewWordEntity() {
    }

    public static final int SYNC_STATUS_INSERT = 0;
    public static final int SYNC_STATUS_COMPLETE = 1;
    public static final int SYNC_STATUS_DELETE = 2;
    public static final int SYNC_STATUS_UPDATE = 3;

    @Override
    public long getCreateTime() {
        return created_time;
    }

    /**
     * One shared formatter turns epoch milliseconds into yyyy-MM-dd text in the default time zone.
     */
    private static final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");

    /**
     * created_time holds seconds: a zero value is first replaced by the current time in seconds,
     * then multiplied by 1000 to get milliseconds for formatting, so created_time 1500 becomes
     * 1500000 ms. A non-zero created_time is kept as is.
     */
    public void setUpdateTime() {
        if (created_time == 0) {
            created_time = System.currentTimeMillis() / 1000;
        }
        updatetime = fastDateFormat.format(created_time * 1000L);
    }

    /**
     * Runs the same steps as setUpdateTime, filling created_time when it is zero and then
     * updatetime.
     */
    public void updateTime() {
        if (created_time == 0) {
            created_time = System.currentTimeMillis() / 1000;
        }
        updatetime = fastDateFormat.format(created_time * 1000L);
    }

    /**
     * 设置单词的首字母
     */
    public void setFirstChar() {
        // A null or empty word gives an empty firstChar instead of failing on charAt.
        if (TextUtils.isEmpty(word)) {
            this.firstChar = "";
            return;
        }
        // Locale.US keeps the lowercasing independent of the device locale; for example, the word
        // Apple gives firstChar a.
        firstChar = ("" + word.charAt(0)).
                toLowerCase(Locale.US);
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public String getSpell() {
        return spell;
    }

    /**
     * Returns spell, the same value as getSpell; americanSpell is not used here.
     */
    @Override
    public String getDefaultSpell() {
        return spell;
    }

    @Override
    public String getMeaning() {
        return meaning;
    }

    /**
     * Word entries carry no example sentence, so the sentence getters return empty text and the
     * setter ignores its argument.
     */
    @Override
    public String getSentenceEn() {
        return "";
    }

    @Override
    public void setSentenceEn(String sentenceEn) {
    }

    @Override
    public String getSentenceCn() {
        return "";
    }

    @Override
    public ArrayList<NewWordEntity> getOptionList() {
        return optionList;
    }

    @Override
    public boolean isRight() {
        return isRight;
    }

    @Override
    public NewWordEntity clone() {
        // Delegates to the superclass clone; if that throws CloneNotSupportedException, the trace
        // is printed and null is returned, so callers must handle null.
        try {
            return (NewWordEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewWordEntity that = (NewWordEntity) o;

        // Two entries are equal when their word text matches, whatever their other fields hold,
        // and hashCode uses the same word so hashed collections agree with equals; word must be
        // non-null here.
        return word.equals(that.word);
    }

    @Override
    public int hashCode() {
        return word.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        if (!(another instanceof NewWordEntity)) {
            return 0;
        }
        NewWordEntity wordEntity = (NewWordEntity) another;
        // The arguments are swapped so a larger error_num sorts first: this with 3 errors against
        // another with 1 gives compare(1, 3) = -1, which places this earlier. An argument that is
        // not a NewWordEntity compares as equal.
        return NewWordEntity.compare(wordEntity.error_num, this.error_num);
    }

    /**
     * Returns -1, 0 or 1 when x is less than, equal to or greater than y, without the overflow
     * that a subtraction could cause.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the layout that the Parcel constructor reads back, so adding,
        // removing or reordering a field must be done in both places.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.word);
        dest.writeInt(this.num);
        dest.writeString(this.firstChar);
        dest.writeInt(this.cid);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.spell);
        dest.writeString(this.pronunciation);
        dest.writeString(this.meaning);
        dest.writeString(this.meaning_bdc);
        dest.writeString(this.meaning_bdc_voice);
        dest.writeString(this.root);
        dest.writeString(this.americanSpell);
        dest.writeString(this.updatetime);
        dest.writeLong(this.created_time);
        dest.writeInt(this.syncStatus);
        dest.writeInt(this.level);
        dest.writeByte(this.isBack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.error_num);
        // Options are written as nested NewWordEntity parcels and read back through CREATOR; a
        // null list stays null.
        dest.writeTypedList(this.optionList);
        dest.writeInt(this.wordTag);
        dest.writeInt(this.wordPosition);
    }

    protected NewWordEntity(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.id = in.readString();
        this.word = in.readString();
        this.num = in.readInt();
        this.firstChar = in.readString();
        this.cid = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.spell = in.readString();
        this.pronunciation = in.readString();
        this.meaning = in.readString();
        this.meaning_bdc = in.readString();
        this.meaning_bdc_voice = in.readString();
        this.root = in.readString();
        this.americanSpell = in.readString();
        this.updatetime = in.readString();
        this.created_time = in.readLong();
        this.syncStatus = in.readInt();
        this.level = in.readInt();
        this.isBack = in.readByte() != 0;
        this.error_num = in.readInt();
        this.optionList = in.createTypedArrayList(NewWordEntity.CREATOR);
        this.wordTag = in.readInt();
        this.wordPosition = in.readInt();
    }

    /**
     * Android uses this to rebuild entries from a Parcel, including the nested optionList.
     */
    public static final Parcelable.Creator<NewWordEntity> CREATOR = new Parcelable.Creator<NewWordEntity>() {
        @Override
        public NewWordEntity createFromParcel(Parcel source) {
            return new NewWordEntity(source);
        }

        @Override
        public NewWordEntity[] newArray(int size) {
            return new NewWordEntity[size];
        }
    };
}
