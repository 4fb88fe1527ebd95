/*
 * Models one training question, filled from JSON through Gson's SerializedName names, read and
 * written as a row by TrainingDbManager through TrainingEntityDao, and passed between Android
 * components as a Parcelable. Answer state (reply, replyCount, point, used_time) sits beside the
 * question content, and TrainingDbManager.updateTrainingEntity copies point, reply and replyCount
 * from a stored row onto a fresh entity. The parcel form carries only part of the fields: hid,
 * reply, replyCount, used_time, point and dateline are not written, so an unparcelled copy has
 * them at their initial values. Tables inside a question are nested as TableQuestionBean rows of
 * TdMsgBean entries, each parcelled in a fixed field order.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.db.util.Ignore;
import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

public class TrainingEntity implements Parcelable {
    public static final int MAX_REPLY_COUNT = 2;

    /**
     * Fields marked with Expose are the only ones Gson handles when it is built to exclude fields
     * without that annotation; here those are id, term, unitid, lessonid, type, reply and point.
     */
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("term")
    public int term;

    @Expose
    @SerializedName("unitid")
    public int unitid;

    @Expose
    @SerializedName("lessonid")
    public int lessonid;

    /**
     * Starts as an empty string, which TrainingDbManager.updateTrainingEntity reads as "no hid"
     * and matches the stored row without it; the full constructors may still set it to null.
     */
    public String hid = "";

    @SerializedName("voice_url")
    public String voiceUrl;

    @SerializedName("parent_qid")
    public int parentQid;

    @SerializedName("question_desc")
    public String questionDesc;

    @SerializedName("question_read")
    public String questionRead;

    @SerializedName("translate")
    public String translate;

    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public String answer;

    @SerializedName("analyze")
    public String analyze;

    @Expose
    @SerializedName("type")
    public int type; //题目类型:1,选择;2,听力填空;3,对位填空;4,对位排序;5,单词匹配;6,听力选择;7,话题;8,故事;

    @SerializedName("grade")
    public int grade;

    @SerializedName("is_listen")
    public int isListen;

    @SerializedName("picture")
    public String picture;

    @SerializedName("tapescript")
    public String tapescript;

    @SerializedName("is_picture")
    public int isPicture;

    @SerializedName("ligature_type")
    public int ligatureType;
    @SerializedName("catid")
    public int catid;
    @SerializedName("knowledge_name")
    public String knowledgeName;

    @SerializedName("voiceid")
    public String voiceid;

    @SerializedName("start")
    public int start;

    @SerializedName("end")
    public int end;

    @SerializedName("option")
    public List<String> option;//选项，拼接值

    /**
     * Starts as an empty list, so an object from the no-arg or Parcel constructor never holds null
     * here unless the full constructor or JSON supplies null.
     */
    @SerializedName("table_question")
    public ArrayList<TableQuestionBean> table_question = new ArrayList<>();

    /**
     * The answers given; a null array and a zero-length array both count as empty in replyIsEmpty.
     */
    @Expose
    @SerializedName("reply")
    public String[] reply;

    /**
     * Copied from the stored row together with point and reply by
     * TrainingDbManager.updateTrainingEntity.
     */
    @Ignore
    public int replyCount;

    public int used_time;//答题用时

    @SerializedName("info")
    public String info;


    @Expose
    @SerializedName("point")
    public int point;

    public long dateline;

    /**
     * Written to the parcel last and read back last; the listening-row constructor always leaves
     * it null.
     */
    public ArrayList<WordEntity> result;

    /**
     * 1 for a question of a listening group (set by the listening screens), else 0.
     */
    public int isGroup;


    public boolean replyIsEmpty(){
        // The null check comes first so a missing array reports empty instead of throwing.
        return reply==null||reply.length==0;
    }

        /**
         * Assigns every field except isGroup, which stays 0 unless the listening-row constructor
         * or setIsGroup sets it.
         */
        public TrainingEntity(int id, int term, int unitid, int lessonid,
                String hid, String voiceUrl, int parentQid,
                String questionDesc, String questionRead, String translate,
                String question, String answer, String analyze, int type, int grade,
                int isListen, String picture, String tapescript, int isPicture,
                int ligatureType, int catid, String knowledgeName, String voiceid,
                int start, int end, List<String> option,
                ArrayList<TableQuestionBean> table_question, String info,
                String[] reply, int replyCount, int used_time, int point, long dateline,
                ArrayList<WordEntity> result) {
            this.id = id;
            this.term = term;
            this.unitid = unitid;
            this.lessonid = lessonid;
            this.hid = hid;
            this.voiceUrl = voiceUrl;
            this.parentQid = parentQid;
            this.questionDesc = questionDesc;
            this.questionRead = questionRead;
            this.translate = translate;
            this.question = question;
            this.answer = answer;
            this.analyze = analyze;
            this.type = type;
            this.grade = grade;
            this.isListen = isListen;
            this.picture = picture;
            this.tapescript = tapescript;
            this.isPicture = isPicture;
            this.ligatureType = ligatureType;
            this.catid = catid;
            this.knowledgeName = knowledgeName;
            this.voiceid = voiceid;
            this.start = start;
            this.end = end;
            this.option = option;
            this.table_question = table_question;
            this.info = info;
            this.reply = reply;
            this.replyCount = replyCount;
            this.used_time = used_time;
            this.point = point;
            this.dateline = dateline;
            this.result = result;
        }

        /**
         * Leaves hid as "" and table_question as an empty list, with every other field at its Java
         * default.
         */
        public TrainingEntity() {
        }

    /**
     * The listening database's row: isGroup instead of the word results.
     */
    public TrainingEntity(int id, int term, int unitid, int lessonid,
            String hid, String voiceUrl, int parentQid,
            String questionDesc, String questionRead, String translate,
            String question, String answer, String analyze, int type, int grade,
            int isListen, String picture, String tapescript, int isPicture,
            int ligatureType, int catid, String knowledgeName, String voiceid,
            int start, int end, int isGroup, List<String> option,
            ArrayList<TableQuestionBean> table_question, String info,
            String[] reply, int replyCount, int used_time, int point, long dateline) {
        // Passes null for the word results and then sets isGroup, which the delegated constructor
        // does not take.
        this(id, term, unitid, lessonid, hid, voiceUrl, parentQid, questionDesc, questionRead,
                translate, question, answer, analyze, type, grade, isListen, picture, tapescript,
                isPicture, ligatureType, catid, knowledgeName, voiceid, start, end, option,
                table_question, info, reply, replyCount, used_time, point, dateline, null);
        this.isGroup = isGroup;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in one method must be mirrored in the other or every later value is read
     * into the wrong field.
     */
    protected TrainingEntity(Parcel in) {
        id = in.readInt();
        term = in.readInt();
        unitid = in.readInt();
        lessonid = in.readInt();
        voiceUrl = in.readString();
        parentQid = in.readInt();
        questionDesc = in.readString();
        questionRead = in.readString();
        translate = in.readString();
        question = in.readString();
        answer = in.readString();
        analyze = in.readString();
        type = in.readInt();
        grade = in.readInt();
        isListen = in.readInt();
        picture = in.readString();
        tapescript = in.readString();
        isPicture = in.readInt();
        ligatureType = in.readInt();
        catid = in.readInt();
        knowledgeName = in.readString();
        voiceid = in.readString();
        start = in.readInt();
        end = in.readInt();
        // A null option list written by writeStringList comes back as null.
        option = in.createStringArrayList();
        // Each table row is rebuilt through TableQuestionBean.CREATOR, so that nested class must
        // keep its own read and write orders in step.
        table_question = in.createTypedArrayList(TableQuestionBean.CREATOR);
        info = in.readString();
        // isGroup travels in the parcel, unlike reply, point and the other answer fields, which
        // keep their initial values here.
        isGroup = in.readInt();
        result = in.createTypedArrayList(WordEntity.CREATOR);
    }

    public static final Creator<TrainingEntity> CREATOR = new Creator<TrainingEntity>() {
        @Override
        public TrainingEntity createFromParcel(Parcel in) {
            return new TrainingEntity(in);
        }

        @Override
        public TrainingEntity[] newArray(int size) {
            return new TrainingEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values whose order must stay matched with the Parcel constructor; the answer
     * fields listed in the class overview are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(term);
        dest.writeInt(unitid);
        dest.writeInt(lessonid);
        dest.writeString(voiceUrl);
        dest.writeInt(parentQid);
        dest.writeString(questionDesc);
        dest.writeString(questionRead);
        dest.writeString(translate);
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(analyze);
        dest.writeInt(type);
        dest.writeInt(grade);
        dest.writeInt(isListen);
        dest.writeString(picture);
        dest.writeString(tapescript);
        dest.writeInt(isPicture);
        dest.writeInt(ligatureType);
        dest.writeInt(catid);
        dest.writeString(knowledgeName);
        dest.writeString(voiceid);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeStringList(option);
        dest.writeTypedList(table_question);
        dest.writeString(info);
        dest.writeInt(isGroup);
        dest.writeTypedList(result);
    }


    /**
     * These accessors read and write the public fields directly with no checks, so callers may use
     * either the fields or the accessors.
     */
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTerm() {
        return this.term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getUnitid() {
        return this.unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getLessonid() {
        return this.lessonid;
    }

    public void setLessonid(int lessonid) {
        this.lessonid = lessonid;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getParentQid() {
        return this.parentQid;
    }

    public void setParentQid(int parentQid) {
        this.parentQid = parentQid;
    }

    public String getQuestionDesc() {
        return this.questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getQuestionRead() {
        return this.questionRead;
    }

    public void setQuestionRead(String questionRead) {
        this.questionRead = questionRead;
    }

    public String getTranslate() {
        return this.translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return this.analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIsListen() {
        return this.isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTapescript() {
        return this.tapescript;
    }

    public void setTapescript(String tapescript) {
        this.tapescript = tapescript;
    }

    public int getIsPicture() {
        return this.isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public int getLigatureType() {
        return this.ligatureType;
    }

    public void setLigatureType(int ligatureType) {
        this.ligatureType = ligatureType;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getKnowledgeName() {
        return this.knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getVoiceid() {
        return this.voiceid;
    }

    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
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

    public ArrayList<TableQuestionBean> getTable_question() {
        return this.table_question;
    }

    public void setTable_question(ArrayList<TableQuestionBean> table_question) {
        this.table_question = table_question;
    }

    public String[] getReply() {
        return this.reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getDateline() {
        return this.dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Only the exact class and id are compared, so two questions with id 7 from different terms or
     * lessons are equal, which affects List.contains, indexOf and remove.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrainingEntity entity = (TrainingEntity) o;
        return id == entity.id;
    }

    public List<String> getOption() {
        return this.option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }


    /**
     * Parcels its entries with writeList and readList, which write each entry as a Parcelable
     * value together with its class.
     */
    public static class TableQuestionBean implements Parcelable {
        public List<TdMsgBean> td_msg;

        /**
         * The list is created before readList fills it, so a null td_msg written by writeList is
         * read back as an empty list rather than null.
         */
        public TableQuestionBean(Parcel in) {
            td_msg = new ArrayList<>();
            in.readList(td_msg, TdMsgBean.class.getClassLoader());
        }

        public static final Creator<TableQuestionBean> CREATOR = new Creator<TableQuestionBean>() {
            @Override
            public TableQuestionBean createFromParcel(Parcel in) {
                return new TableQuestionBean(in);
            }

            @Override
            public TableQuestionBean[] newArray(int size) {
                return new TableQuestionBean[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each TdMsgBean through its own writeToParcel, preceded by its class name so
            // readList can find TdMsgBean.CREATOR with the given class loader.
            dest.writeList(td_msg);
        }

        public static class TdMsgBean implements Parcelable {
            public float width_per;
            public int rowspan;
            public int colspan;
            public int align;
            public int txt_flag;
            public String txt;
            public int parentSize; //  how many column
            public int columnIndex;

            /**
             * Reads the same eight values in the same order as writeToParcel writes them.
             */
            public TdMsgBean(Parcel in) {
                width_per = in.readFloat();
                rowspan = in.readInt();
                colspan = in.readInt();
                align = in.readInt();
                txt_flag = in.readInt();
                txt = in.readString();
                parentSize = in.readInt();
                columnIndex = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight values in the order the Parcel constructor reads them; a change here must
                // be mirrored there.
                dest.writeFloat(width_per);
                dest.writeInt(rowspan);
                dest.writeInt(colspan);
                dest.writeInt(align);
                dest.writeInt(txt_flag);
                dest.writeString(txt);
                dest.writeInt(parentSize);
                dest.writeInt(columnIndex);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by readList in TableQuestionBean to rebuild each entry from the parcel.
             */
            public static final Creator<TdMsgBean> CREATOR = new Creator<TdMsgBean>() {
                @Override
                public TdMsgBean createFromParcel(Parcel in) {
                    return new TdMsgBean(in);
                }

                @Override
                public TdMsgBean[] newArray(int size) {
                    return new TdMsgBean[size];
                }
            };
        }
    }
}
