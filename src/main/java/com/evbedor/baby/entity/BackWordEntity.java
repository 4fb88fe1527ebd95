/*
 * Represents one word with its spellings, meaning, example sentences, study flags and answer
 * options; Gson fills it through @SerializedName keys, and it moves between components as a
 * Parcelable. Three int fields (errorType, errorTypeReview, usedType) act as bit sets, each read
 * and changed one bit at a time by a position-based getter and setter pair. Instances convert to
 * and from WordInfo and to NewWordEntity, compare equal by word text, and sort by error_num from
 * highest to lowest. The Parcel constructor and writeToParcel must list fields in the same order;
 * isRight, currentType and playing are not parcelled.
 */
package com.evbedor.baby.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.dao.book.WordInfo;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class BackWordEntity extends AbsWord<BackWordEntity> implements
        Comparable<BackWordEntity> {
    private static final FastDateFormat fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    public static final Parcelable.Creator<BackWordEntity> CREATOR = new Parcelable.Creator<BackWordEntity>() {
        @Override
        public BackWordEntity createFromParcel(Parcel source) {
            return new BackWordEntity(source);
        }

        @Override
        public BackWordEntity[] newArray(int size) {
            return new BackWordEntity[size];
        }
    };
    public int id;
    public int sectionid;
    public int guide_top_id;
    public int guide_id;
    @Expose
    public int wid;
    @Expose
    public String word;
    public String word_standard;
    public String pronunciation;
    @SerializedName("uk")
    public String spell;
    @SerializedName("us")
    public String spellUs;
    @SerializedName("abstract")
    public String meaning;
    public String root;
    @SerializedName("en")
    public String sentence_en;
    @SerializedName("cn")
    public String sentence_cn;
    /**
     * Defaults to -1 rather than 0 for new instances, and fromGreenWord leaves it at that value.
     */
    @Expose
    public int score = -1;
    @SerializedName("picture")
    public String picturePath;
    public int is_picture;
    public boolean isBack;
    public String letterspell;
    /**
     * 是否是生词
     */
    public int is_black;
    /**
     * 是否收藏
     */
    public int is_attach;
    /**
     * 是否是拼写生词
     */
    public int is_spell;
    /**
     * 是否是听写生词
     */
    public int is_envoice;
    public String envoice;
    public boolean playing;
    public long created_time;
    public String updatetime;
    public String firstChar;
    /**
     * 计划中的难易程度
     */
    @Expose
    public int level;
    /**
     * 错误类型的位标记
     */
    @Expose
    @SerializedName("error_type")
    public int errorType;
    /**
     * 复习配置的位标记
     */
    public int errorTypeReview;
    /**
     * 已复习的位标记
     */
    public int usedType;
    /**
     * 错误类型对应的结果item
     */
    public List<WordEntity> result;
    /**
     * 是否是删除标记
     */
    public boolean isDelete;
    /**
     * 来源词汇表对应的词汇位置
     */
    public int wordPosition;
    /**
     * isChecked defaults to true and error_num to 0 for a new instance; both are parcelled.
     */
    public boolean isChecked = true;
    public int error_num = 0;
    public ArrayList<BackWordEntity> optionList;

    public BackWordEntity() {

    }

    /**
     * Booleans come back from one byte each, where any nonzero byte means true, and optionList is
     * rebuilt recursively with this class's own CREATOR.
     */
    protected BackWordEntity(Parcel in) {
        this.id = in.readInt();
        this.sectionid = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.wid = in.readInt();
        this.word = in.readString();
        this.word_standard = in.readString();
        this.pronunciation = in.readString();
        this.spell = in.readString();
        this.spellUs = in.readString();
        this.meaning = in.readString();
        this.root = in.readString();
        this.sentence_en = in.readString();
        this.sentence_cn = in.readString();
        this.score = in.readInt();
        this.picturePath = in.readString();
        this.is_picture = in.readInt();
        this.isBack = in.readByte() != 0;
        this.letterspell = in.readString();
        this.is_black = in.readInt();
        this.is_attach = in.readInt();
        this.is_spell = in.readInt();
        this.is_envoice = in.readInt();
        this.envoice = in.readString();
        this.created_time = in.readLong();
        this.updatetime = in.readString();
        this.firstChar = in.readString();
        this.level = in.readInt();
        this.errorType = in.readInt();
        this.errorTypeReview = in.readInt();
        this.usedType = in.readInt();
        this.result = in.createTypedArrayList(WordEntity.CREATOR);
        this.isDelete = in.readByte() != 0;
        this.wordPosition = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.error_num = in.readInt();
        this.optionList = in.createTypedArrayList(BackWordEntity.CREATOR);
    }

    @Override
    public long getCreateTime() {
        return created_time;
    }

    /**
     * created_time is in seconds: if it is 0 it becomes the current time in seconds, then it is
     * multiplied by 1000 for the formatter, e.g. 1700000000 becomes 1700000000000 ms; because it
     * is a long, that product does not overflow.
     */
    public void setUpdateTime() {
        if (created_time == 0)
            created_time = System.currentTimeMillis() / 1000;
        updatetime = fastDateFormat.format(created_time * 1000);
    }

    /**
     * Takes the word's first character and lower-cases it with Locale.US, e.g. "Apple" gives "a";
     * a null or empty word gives "".
     */
    public void setFirstChar() {
        if (TextUtils.isEmpty(word))
            firstChar = "";
        else
            firstChar = "" + word.charAt(0);
        firstChar = firstChar.toLowerCase(Locale.US);
    }

    /**
     * Tests one bit of errorTypeReview; e.g. position 2 uses mask 4, so a stored value of 5
     * (binary 101) returns true.
     */
    public boolean isErrorTypeReview(int position) {
        int result = 1 << position;
        return (result & errorTypeReview) > 0;
    }

    /**
     * Sets the bit with OR, or clears it by ANDing with the inverted mask, leaving the other bits
     * unchanged; e.g. clearing position 0 in 5 gives 4.
     */
    public void setErrorTypeReview(int position, boolean select) {
        if (select) {
            int result = 1 << position;
            errorTypeReview = result | errorTypeReview;
        } else {
            int result = ~(1 << position);
            errorTypeReview = result & errorTypeReview;
        }
    }

    /**
     * Applies the same bit test and update as the errorTypeReview pair, but to usedType.
     */
    public boolean isUsedType(int position) {
        int result = 1 << position;
        return (result & usedType) > 0;
    }

    public void setUsedType(int position, boolean select) {
        if (select) {
            int result = 1 << position;
            usedType = result | usedType;
        } else {
            int result = ~(1 << position);
            usedType = result & usedType;
        }
    }

    /**
     * Applies the same bit test and update scheme to errorType.
     */
    public boolean isErrorType(int position) {
        int result = 1 << position;
        return (result & errorType) > 0;
    }

    public void setErrorType(int position, boolean select) {
        if (select) {
            int result = 1 << position;
            errorType = result | errorType;
        } else {
            int result = ~(1 << position);
            errorType = result & errorType;
        }
    }

    public void setResult(List<WordEntity> result) {
        this.result = result;
    }

    @Override
    public String getDefaultSpell() {
        // Reads the stored play type, which defaults to 1 when unset; only type 2 with a non-empty
        // US spelling returns spellUs, and every other case returns the UK spell, which may itself
        // be null.
        int play_type = (int) SPUtil.get("WORD_STUDY_play_type", 1);
        if (play_type == 2 && !TextUtils.isEmpty(spellUs)) {
            return spellUs;
        }
        return spell;
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException, so
     * callers need to check the result for null.
     */
    @Override
    public BackWordEntity clone() {
        BackWordEntity o = null;
        try {
            o = (BackWordEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Hands word, meaning, both spellings, the inherited isRight flag and the given phase to
     * WordInfo; every other field is dropped.
     */
    public WordInfo toGreenWord(long phase) {
        return new WordInfo(word, meaning, spell, spellUs, isRight,
                phase);
    }

    /**
     * Copies back only those same five values; the other fields keep new-instance defaults, such
     * as score -1 and isChecked true.
     */
    public static BackWordEntity fromGreenWord(WordInfo word) {
        BackWordEntity backWordEntity = new BackWordEntity();
        backWordEntity.word = word.getWord();
        backWordEntity.meaning = word.getMeaning();
        backWordEntity.spell = word.getUk();
        backWordEntity.spellUs = word.getUs();
        backWordEntity.isRight = word.getIsRight();
        return backWordEntity;
    }

    /**
     * Copies word, both spellings and meaning, then lets NewWordEntity compute its own first
     * character and update time.
     */
    public NewWordEntity toNewWord() {
        NewWordEntity entity = new NewWordEntity();
        entity.word = this.word;
        entity.spell = this.spell;
        entity.americanSpell = this.spellUs;
        entity.meaning = this.meaning;
        entity.setFirstChar();
        entity.setUpdateTime();
        return entity;
    }

    /**
     * Equality rests on word text alone; if the other entity's word is null the call throws and
     * the catch turns that into false, and a null word here never equals a non-null one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (o instanceof BackWordEntity) {
            try {
                return ((BackWordEntity) o).word.equals(word);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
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

    @Override
    public String getMeaning() {
        return meaning;
    }

    @Override
    public String getSentenceEn() {
        return this.sentence_en;
    }

    @Override
    public void setSentenceEn(String s) {
        this.sentence_en = s;
    }

    @Override
    public String getSentenceCn() {
        return sentence_cn;
    }

    @Override
    public ArrayList<BackWordEntity> getOptionList() {
        return optionList;
    }

    /**
     * Expects optionList to be non-null; it empties the list, which any other holder of the same
     * list will also see, then drops the reference.
     */
    @Override
    public void clear() {
        optionList.clear();
        optionList = null;
    }

    @Override
    public boolean isRight() {
        return this.isRight;
    }

    /**
     * The arguments are swapped so that a larger error_num sorts first: with this at 5 and another
     * at 2, compare(2, 5) returns -1 and places this before another.
     */
    @Override
    public int compareTo(BackWordEntity another) {
        return compare(another.error_num, error_num);
    }

    /**
     * Returns -1, 0 or 1 by numeric order, the same way Integer.compare does.
     */
    public static int compare(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; each boolean goes out as one byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.sectionid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.wid);
        dest.writeString(this.word);
        dest.writeString(this.word_standard);
        dest.writeString(this.pronunciation);
        dest.writeString(this.spell);
        dest.writeString(this.spellUs);
        dest.writeString(this.meaning);
        dest.writeString(this.root);
        dest.writeString(this.sentence_en);
        dest.writeString(this.sentence_cn);
        dest.writeInt(this.score);
        dest.writeString(this.picturePath);
        dest.writeInt(this.is_picture);
        dest.writeByte(this.isBack ? (byte) 1 : (byte) 0);
        dest.writeString(this.letterspell);
        dest.writeInt(this.is_black);
        dest.writeInt(this.is_attach);
        dest.writeInt(this.is_spell);
        dest.writeInt(this.is_envoice);
        dest.writeString(this.envoice);
        dest.writeLong(this.created_time);
        dest.writeString(this.updatetime);
        dest.writeString(this.firstChar);
        dest.writeInt(this.level);
        dest.writeInt(this.errorType);
        dest.writeInt(this.errorTypeReview);
        dest.writeInt(this.usedType);
        dest.writeTypedList(this.result);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.wordPosition);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.error_num);
        dest.writeTypedList(this.optionList);
    }
}
