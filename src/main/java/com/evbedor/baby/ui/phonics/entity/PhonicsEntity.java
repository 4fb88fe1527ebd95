/*
 * Holds one exercise question: its content, type, and the learner's score and answers. Gson fills
 * it from JSON using the @SerializedName keys, it is passed between Android components as a
 * Parcelable, and the score, replies and results are saved through PhonicsDbManager.
 */
package com.evbedor.baby.ui.phonics.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

public class PhonicsEntity implements Parcelable {
    /**
     * 选词
     */
    public static final int TYPE_XUAN_CI_1 = 1;
    /**
     * 选图
     */
    public static final int TYPE_XUAN_TU_2 = 2;
    /**
     * 会写
     */
    public static final int TYPE_HUI_XIE_3 = 3;
    /**
     * 翻转
     */
    public static final int TYPE_FAN_ZHUAN_4 = 4;
    /**
     * 跟读句子
     */
    public static final int TYPE_GENDU_JUZI_5 = 5;
    /**
     * 排序
     */
    public static final int TYPE_PAI_XU_6 = 6;
    /**
     * 朗读
     */
    public static final int TYPE_NENGDU_7 = 7;
    /**
     * 会写句
     */
    public static final int TYPE_HUI_XIE_JU_8 = 8;
    /**
     * 跟读
     */
    public static final int TYPE_GENDU_9 = 9;
    /**
     * 选音
     */
    public static final int TYPE_XUAN_YIN_10 = 10;

    /**
     * Together with nid, this is the key PhonicsDbManager.updateSyncTest uses to find the stored
     * answer.
     */
    @SerializedName("id")
    public int id;
    /**
     * 训练nid
     */
    @SerializedName("nid")
    public int nid;
    @SerializedName("question_desc")
    public String questionDesc;
    @SerializedName("question")
    public String question;
    /**
     * question_voice:题目语音
     */
    @SerializedName("question_voice")
    public String questionVoice;
    /**
     * picture:题目对应图片
     */
    @SerializedName("picture")
    public String picture;
    /**
     * voice_url:用户朗读用到的音频
     */
    @SerializedName("voice_url")
    public String voiceUrl;
    /**
     * answer:正确答案
     */
    @SerializedName("answer")
    public String answer;
    /**
     * grade:得分
     */
    @SerializedName("grade")
    public int grade;
    /**
     * type:问题类型 1选词 2选图 3会写 4翻转
     */
    @SerializedName("type")
    public int type;
    /**
     * catid:对应大题id
     */
    @SerializedName("catid")
    public int catid;
    @SerializedName("question_type_desc")
    public String questionTypeDesc;
    /**
     * 题目选项
     */
    @SerializedName("option")
    public List<String> option;
    /**
     * 得分
     */
    @SerializedName("point")
    public int point;
    /**
     * The learner's answers; replyIsEmpty treats null and a zero-length array alike.
     */
    @SerializedName("reply")
    public String[] reply;
    @SerializedName("result")
    public ArrayList<WordEntity> result;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both.
     */
    protected PhonicsEntity(Parcel in) {
        id = in.readInt();
        nid = in.readInt();
        questionDesc = in.readString();
        question = in.readString();
        questionVoice = in.readString();
        picture = in.readString();
        voiceUrl = in.readString();
        answer = in.readString();
        grade = in.readInt();
        type = in.readInt();
        catid = in.readInt();
        questionTypeDesc = in.readString();
        // Gives null when a null list was written, so option can still be null after unparceling.
        option = in.createStringArrayList();
        point = in.readInt();
        reply = in.createStringArray();
        // Rebuilds each result element with WordEntity's own CREATOR.
        result = in.createTypedArrayList(WordEntity.CREATOR);
    }

    public static final Creator<PhonicsEntity> CREATOR = new Creator<PhonicsEntity>() {
        @Override
        public PhonicsEntity createFromParcel(Parcel in) {
            return new PhonicsEntity(in);
        }

        @Override
        public PhonicsEntity[] newArray(int size) {
            return new PhonicsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(nid);
        dest.writeString(questionDesc);
        dest.writeString(question);
        dest.writeString(questionVoice);
        dest.writeString(picture);
        dest.writeString(voiceUrl);
        dest.writeString(answer);
        dest.writeInt(grade);
        dest.writeInt(type);
        dest.writeInt(catid);
        dest.writeString(questionTypeDesc);
        dest.writeStringList(option);
        dest.writeInt(point);
        dest.writeStringArray(reply);
        dest.writeTypedList(result);
    }

    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }

    public PhonicsEntity() {
        // Gson uses this constructor, so JSON without a "point" key leaves point at -1, meaning
        // unscored, rather than 0.
        this.point = -1;//默认不评分
    }

    public String getQuestionSource() {
        if (TextUtils.isEmpty(question)) {
            return question;
        }
        return question.replaceAll("[\\{\\}]*", "");
    }

    /**
     * Sets only the seven stored fields; the question text, option list and other fields stay null
     * or 0.
     */
    public PhonicsEntity(int id, int nid, int type, int catid, int point, String[] reply, ArrayList<WordEntity> result) {
        this.id = id;
        this.nid = nid;
        this.type = type;
        this.catid = catid;
        this.point = point;
        this.reply = reply;
        this.result = result;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return this.nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String[] getReply() {
        return this.reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

}
