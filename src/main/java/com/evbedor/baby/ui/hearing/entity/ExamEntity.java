/*
 * Holds one exam question, its options, answer and audio clip, together with the user's choice,
 * score and spelling progress. The same object is filled from JSON, stored in the hearing database
 * and passed between components as a Parcelable. In the database the spelling list is saved as
 * JSON text through ExamSpellWordConverter. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same order; option1 to option4 and reply are not parcelled and
 * come back null.
 */
package com.evbedor.baby.ui.hearing.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.db.util.CursorName;
import com.evbedor.baby.db.util.Ignore;
import com.evbedor.lib.utils.JsonFactory;

import fliptables.Filter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExamEntity implements Parcelable {

    @CursorName(value = "examId")
    public long id;
    @CursorName(value = "bookid")
    public int bookId;                  //课本id
    @CursorName(value = "topid")
    public int topId;                   //大题
    @CursorName(value = "unitid")
    public int unitId;                  //单元id
    @CursorName(value = "voiceid")
    public int voiceId;                 //音频播放顺序
    @SerializedName(value = "guide_top_id")
    public int guide_top_id;
    @SerializedName(value = "guide_id")
    public int guide_id;                //引导大题id
    public String description;          //大题介绍内容
    public String question;             //题干
    @Ignore
    public ArrayList<String> option;    //选择题选项A选项B,
    public String answer;               //选择题答案
    public String analyze;              //题目解析
    public int type;                    //类型
    public int flag;                    //角标或图片
    public String picture;              //图片
    public int start;                   //音频开始时间
    public int end;                     //音频结束时间
    @CursorName(value = "audioid")
    public int audioId;                 //音频id
    public String en;
    public String cn;
    public String audio_url;            //音频的URL
    @Ignore
    public int reCommit;                //是否可以再次提交
    public String option1;
    public String option2;
    public String option3;
    public String option4;

    /**
     * Neither parcelled nor set by either constructor.
     */
    public String[] reply;
    @Ignore
    public String userChoose;           //用户选择第答案
    /**
     * Together with spellWordList, holds the spelling result; clearSpellResult resets both.
     */
    @Ignore
    public int score;                   //用户得分

    @Ignore
    public int useTime;                //耗时

    /**
     * Null and empty are treated alike by spellIsEmpty, spellIsOver and isSpellRight.
     */
    public List<ExamSpellWord> spellWordList;

    /**
     * Leaves every field at null or 0, to be filled field by field.
     */
    public ExamEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. The Parcel constructor reads each value back in exactly
        // this sequence, and a mismatch would shift every later field.
        dest.writeLong(this.id);
        dest.writeInt(this.bookId);
        dest.writeInt(this.topId);
        dest.writeInt(this.unitId);
        dest.writeInt(this.voiceId);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeString(this.description);
        dest.writeString(this.question);
        dest.writeString(this.picture);
        // writeStringList and writeTypedList record a null list, which the reader turns back into
        // null.
        dest.writeStringList(this.option);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeInt(this.type);
        dest.writeInt(this.flag);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.audioId);
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.audio_url);
        dest.writeString(this.userChoose);
        dest.writeTypedList(spellWordList);
        dest.writeInt(this.reCommit);
        dest.writeInt(this.score);
        dest.writeInt(this.useTime);
    }

    public int getGuide_top_id() {
        return guide_top_id;
    }

    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }

    public int getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getQuestion() {
        return question;
    }

    @Filter
    public ArrayList<String> getOption() {
        return option;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Two questions share audio when clip id, start and end all match. audioId 12 with start 3 and
     * end 9 on both sides gives true, a different end gives false, and a null argument gives
     * false.
     */
    public boolean audioEquals(ExamEntity entity) {
        if (entity == null) {
            return false;
        }
        return audioId == entity.audioId && start == entity.start && end == entity.end;
    }

    public List<ExamSpellWord> getSpellWordList() {
        return spellWordList;
    }

    public void setSpellWordList(List<ExamSpellWord> spellWordList) {
        this.spellWordList = spellWordList;
    }


    /**
     * Sets only the listed fields. description, question, answer, analyze, picture, the option
     * list, en, cn, audio_url and reply keep their defaults.
     */
    public ExamEntity(long id, int bookId, int topId, int unitId, int voiceId,
            int guide_top_id, int guide_id, String option1, String option2, String option3,
            String option4, int type, int flag, int start, int end, int audioId, String userChoose,
            List<ExamSpellWord> spellWordList, int reCommit, int score, int useTime) {
        this.id = id;
        this.bookId = bookId;
        this.topId = topId;
        this.unitId = unitId;
        this.voiceId = voiceId;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.type = type;
        this.flag = flag;
        this.start = start;
        this.end = end;
        this.audioId = audioId;
        this.userChoose = userChoose;
        this.spellWordList = spellWordList;
        this.reCommit = reCommit;
        this.score = score;
        this.useTime = useTime;
    }

    /**
     * True for both a null and an empty list.
     */
    public boolean spellIsEmpty() {
        return spellWordList == null || spellWordList.size() == 0;
    }

    /**
     * Dropping the list makes spellIsEmpty true and spellIsOver false until new spelling is set.
     */
    public void clearSpellResult() {
        score = 0;
        spellWordList = null;
    }

    /**
     * 拼音是否全部输入
     */
    public boolean spellIsOver() {
        // An absent list counts as not finished, while isSpellRight treats the same case as right.
        if (spellWordList == null || spellWordList.size() == 0) {
            return false;
        }
        for (ExamSpellWord word : spellWordList) {
            // One blank value is enough to report the spelling unfinished.
            if (TextUtils.isEmpty(word.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only words whose isJoin is true are checked. With 100 on two joined words and 60 on a word
     * not joined, the result is true. Any joined word scoring other than exactly 100 makes it
     * false.
     */
    public boolean isSpellRight() {
        if (spellWordList == null || spellWordList.size() == 0) {
            return true;
        }
        for (ExamSpellWord word : spellWordList) {
            if (word.isJoin() && word.getScore() != 100) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads in the order writeToParcel writes; option1 to option4 and reply are not read and stay
     * null.
     */
    protected ExamEntity(Parcel in) {
        this.id = in.readLong();
        this.bookId = in.readInt();
        this.topId = in.readInt();
        this.unitId = in.readInt();
        this.voiceId = in.readInt();
        this.guide_top_id = in.readInt();
        this.guide_id = in.readInt();
        this.description = in.readString();
        this.question = in.readString();
        this.picture = in.readString();
        this.option = in.createStringArrayList();
        this.answer = in.readString();
        this.analyze = in.readString();
        this.type = in.readInt();
        this.flag = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.audioId = in.readInt();
        this.en = in.readString();
        this.cn = in.readString();
        this.audio_url = in.readString();
        this.userChoose = in.readString();
        // The element creator rebuilds each ExamSpellWord from the parcel.
        this.spellWordList = in.createTypedArrayList(ExamSpellWord.CREATOR);
        this.reCommit = in.readInt();
        this.score = in.readInt();
        this.useTime = in.readInt();
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getTopId() {
        return this.topId;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    public int getUnitId() {
        return this.unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getVoiceId() {
        return this.voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getAudioId() {
        return this.audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getUserChoose() {
        return this.userChoose;
    }

    public void setUserChoose(String userChoose) {
        this.userChoose = userChoose;
    }

    public int getReCommit() {
        return this.reCommit;
    }

    public void setReCommit(int reCommit) {
        this.reCommit = reCommit;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * Stores the spelling list as one JSON text column and rebuilds it on load. Null maps to null
     * both ways, so a missing list is not stored as an empty array.
     */
    public static class ExamSpellWordConverter implements PropertyConverter<List<ExamSpellWord>,String> {

        /**
         * The TypeToken keeps the generic element type, which a plain List class literal would
         * lose to erasure, so the JSON is read back as ExamSpellWord objects.
         */
        private Type type = new TypeToken<List<ExamSpellWord>>() {}.getType();

        @Override
        public List<ExamSpellWord> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);

        }

        @Override
        public String convertToDatabaseValue(List<ExamSpellWord> entityProperty) {
            if(entityProperty == null){
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }

    /**
     * Android uses this to rebuild entities from a parcel and to make typed arrays of them.
     */
    public static final Parcelable.Creator<ExamEntity> CREATOR = new Parcelable.Creator<ExamEntity>() {
        @Override
        public ExamEntity createFromParcel(Parcel source) {
            return new ExamEntity(source);
        }

        @Override
        public ExamEntity[] newArray(int size) {
            return new ExamEntity[size];
        }
    };
}
