/*
 * Holds one synced test question: its ids, text, media, options, answer and analysis, along with
 * the replies, reply count, score and time used. The @SerializedName annotations fix the JSON keys
 * Gson uses for the renamed fields. Instances move between Android components as Parcelables.
 * writeToParcel writes every field except explain and remark in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two lists must always be edited together.
 * The nested QuestionReadBean, with its DescBean and ImageBean parts, is parcelled the same way
 * and is carried in question_read_arr.
 */
package com.evbedor.baby.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.db.util.Encrypted;
import com.evbedor.baby.db.util.Ignore;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.math.entity.ImageUrl;

import java.util.ArrayList;

/**
 * Description: 同步试题
 */
public class SyncTestEntity implements Parcelable {

    public static final int MAX_REPLY_COUNT = 2;

    /**
     * Leaves every field at its default except table_question, whose initializer gives an empty
     * list. Gson uses this constructor when it exists, so a JSON object without table_question
     * still yields an empty list rather than null.
     */
    public SyncTestEntity() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. Parcel data carries no field names,
     * so each read must match the type and position of its write; one slip shifts every later
     * field. explain and remark are not read, so they come back null. Arrays and lists written as
     * null come back null, and that includes table_question, whose empty-list initializer is
     * overwritten here.
     */
    protected SyncTestEntity(Parcel in) {
        // The boolean travels as a single byte, and any nonzero value reads as true.
        isUnitTest = in.readByte() != 0;
        hid = in.readString();
        id = in.readLong();
        qid = in.readLong();
        sunitid = in.readInt();
        unitid = in.readInt();
        listid = in.readInt();
        more_id = in.readInt();
        catid = in.readInt();
        bookid = in.readInt();
        parent_qid = in.readLong();
        child_qid = in.readLong();
        guide_top_id = in.readInt();
        guide_id = in.readInt();
        category_id = in.readString();
        news_id = in.readString();
        voiceid = in.readString();
        type = in.readInt();
        relate_id = in.readInt();
        flag = in.readInt();
        is_picture = in.readInt();
        picture = in.readString();
        ligature_type = in.readInt();
        sortname = in.readString();
        knowLedgeName = in.readString();
        grade = in.readInt();
        question_desc = in.readString();
        question_read = in.readString();
        question = in.readString();
        question_voice = in.readString();
        audioid = in.readInt();
        start = in.readInt();
        end = in.readInt();
        listen_voice = in.readInt();
        is_listen = in.readInt();
        voice_url = in.readString();
        // createStringArray returns null when a null array was written, so null and empty replies
        // stay distinct after a round trip.
        reply = in.createStringArray();
        replyCount = in.readInt();
        // Each typed list is rebuilt with its element class's CREATOR, and that class must match
        // what writeToParcel passed to writeTypedList at the same position.
        result = in.createTypedArrayList(WordEntity.CREATOR);
        used_time = in.readInt();
        score = in.readInt();
        dateline = in.readLong();
        question_img_arr = in.createTypedArrayList(ImageUrl.CREATOR);
        explain_img_arr = in.createTypedArrayList(ImageUrl.CREATOR);
        question_read_arr = in.createTypedArrayList(QuestionReadBean.CREATOR);
        table_question = in.createTypedArrayList(TrainingEntity.TableQuestionBean.CREATOR);
        // option was written with writeStringList, so createStringArrayList is its matching
        // reader.
        option = in.createStringArrayList();
        answer = in.readString();
        analyze = in.readString();
        translate = in.readString();
        info = in.readString();
        source = in.readString();
    }

    /**
     * Gives news_id as an int. A decimal string parses directly, so "42" gives 42. Text that is
     * not a valid int, such as "n42" or "3000000000" (which is past the int range), falls back to
     * the string's hashCode, and that result is not the numeric id.
     */
    public int getNewsIdInt() {
        try {
            return Integer.parseInt(news_id);
        } catch (Exception e) {
            return news_id.hashCode();
        }
    }

    /**
     * A missing array and a zero-length one both count as empty. An array holding only empty
     * strings counts as not empty.
     */
    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }

    /**
     * Fills only the fields it is given. qid, unitid, bookid, child_qid, picture, question_desc,
     * question_read, question, question_voice, the image and read lists, option, info, source,
     * explain and remark keep their defaults. table_question keeps its empty list and isUnitTest
     * stays false.
     */
    public SyncTestEntity(String hid, long id, int sunitid, int listid, int more_id, int catid
            , long parent_qid, int guide_top_id, int guide_id, String category_id, String news_id
            , String voiceid, int type, int relate_id, int flag, int is_picture, int ligature_type
            , String sortname, String knowLedgeName, int grade, int audioid, int start, int end
            , int listen_voice, int is_listen, String voice_url, String[] reply, int replyCount
            , ArrayList<WordEntity> result, int used_time, int score, long dateline, String answer
            , String analyze, String translate) {
        this.hid = hid;
        this.id = id;
        this.sunitid = sunitid;
        this.listid = listid;
        this.more_id = more_id;
        this.catid = catid;
        this.parent_qid = parent_qid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.category_id = category_id;
        this.news_id = news_id;
        this.voiceid = voiceid;
        this.type = type;
        this.relate_id = relate_id;
        this.flag = flag;
        this.is_picture = is_picture;
        this.ligature_type = ligature_type;
        this.sortname = sortname;
        this.knowLedgeName = knowLedgeName;
        this.grade = grade;
        this.audioid = audioid;
        this.start = start;
        this.end = end;
        this.listen_voice = listen_voice;
        this.is_listen = is_listen;
        this.voice_url = voice_url;
        this.reply = reply;
        this.replyCount = replyCount;
        this.result = result;
        this.used_time = used_time;
        this.score = score;
        this.dateline = dateline;
        this.answer = answer;
        this.analyze = analyze;
        this.translate = translate;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSunitid() {
        return sunitid;
    }

    public void setSunitid(int sunitid) {
        this.sunitid = sunitid;
    }

    public int getListid() {
        return listid;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public long getParent_qid() {
        return parent_qid;
    }

    public void setParent_qid(long parent_qid) {
        this.parent_qid = parent_qid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLigature_type() {
        return ligature_type;
    }

    public void setLigature_type(int ligature_type) {
        this.ligature_type = ligature_type;
    }

    public String getQuestion_desc() {
        return question_desc;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }

    public String getQuestion_read() {
        return question_read;
    }

    public void setQuestion_read(String question_read) {
        this.question_read = question_read;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIs_picture() {
        return is_picture;
    }

    public void setIs_picture(int is_picture) {
        this.is_picture = is_picture;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<WordEntity> getResult() {
        return result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }

    public int getMore_id() {
        return more_id;
    }

    public void setMore_id(int more_id) {
        this.more_id = more_id;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    /**
     * Returns the stored array itself, so writing into it changes this entity's replies.
     */
    public String[] getReply() {
        return reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getAudioid() {
        return audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getVoiceid() {
        return voiceid;
    }

    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getListen_voice() {
        return listen_voice;
    }

    public void setListen_voice(int listen_voice) {
        this.listen_voice = listen_voice;
    }

    public int getIs_listen() {
        return is_listen;
    }

    public void setIs_listen(int is_listen) {
        this.is_listen = is_listen;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getKnowLedgeName() {
        return knowLedgeName;
    }

    public void setKnowLedgeName(String knowLedgeName) {
        this.knowLedgeName = knowLedgeName;
    }


    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public int getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(int relate_id) {
        this.relate_id = relate_id;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. Adding a field means
     * inserting its write here and its read there at the same position. Null strings, arrays and
     * lists are written as markers that the matching reader turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel gets the boolean as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isUnitTest ? (byte) 1 : (byte) 0);
        dest.writeString(this.hid);
        dest.writeLong(this.id);
        dest.writeLong(this.qid);
        dest.writeInt(this.sunitid);
        dest.writeInt(this.unitid);
        dest.writeInt(this.listid);
        dest.writeInt(this.more_id);
        dest.writeInt(this.catid);
        dest.writeInt(this.bookid);
        dest.writeLong(this.parent_qid);
        dest.writeLong(this.child_qid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeString(this.voiceid);
        dest.writeInt(this.type);
        dest.writeInt(this.relate_id);
        dest.writeInt(this.flag);
        dest.writeInt(this.is_picture);
        dest.writeString(this.picture);
        dest.writeInt(this.ligature_type);
        dest.writeString(this.sortname);
        dest.writeString(this.knowLedgeName);
        dest.writeInt(this.grade);
        dest.writeString(this.question_desc);
        dest.writeString(this.question_read);
        dest.writeString(this.question);
        dest.writeString(this.question_voice);
        dest.writeInt(this.audioid);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.listen_voice);
        dest.writeInt(this.is_listen);
        dest.writeString(this.voice_url);
        // A null array is written as length -1, which createStringArray turns back into null.
        dest.writeStringArray(this.reply);
        dest.writeInt(this.replyCount);
        // writeTypedList calls each WordEntity's own writeToParcel, and a null list is written as
        // -1.
        dest.writeTypedList(this.result);
        dest.writeInt(this.used_time);
        dest.writeInt(this.score);
        dest.writeLong(this.dateline);
        dest.writeTypedList(this.question_img_arr);
        dest.writeTypedList(this.explain_img_arr);
        dest.writeTypedList(this.question_read_arr);
        dest.writeTypedList(this.table_question);
        // option is a list of strings, so it uses the string-list writer rather than
        // writeTypedList.
        dest.writeStringList(this.option);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeString(this.translate);
        dest.writeString(this.info);
        dest.writeString(this.source);
    }

    /**
     * Among the constructors only the Parcel one sets this, so both other constructors leave it
     * false.
     */
    public boolean isUnitTest;

    public String hid;
    /**
     * 传输时id
     */
    public long id;
    /**
     * 真实id
     */
    @Ignore
    public long qid;
    /**
     * 子单元id
     */
    public int sunitid;
    /**
     * 单元id
     */
    public int unitid;

    public int listid;
    /**
     * 更多id(多物)
     */
    public int more_id;
    /**
     * 分类id
     */
    public int catid;
    /**
     * bookid
     */
    public int bookid;
    /**
     * 单词id
     */
    public long parent_qid;
    /**
     * 付单词id
     */
    public long child_qid;
    /**
     * 课外 guide id
     */
    public int guide_top_id;

    public int guide_id;

    /**
     * 分类名(课外)
     */
    public String category_id;
    /**
     * 新闻id(课外)
     */
    public String news_id;

    public String voiceid;
    /**
     * 类型
     */
    public int type;

    public int relate_id;
    /**
     * 试题标识 1新词 2复习 默认0
     */
    public int flag;
    /**
     * 是否有图(用于听力)
     */
    public int is_picture;
    /**
     * [pname].[id]说明
     */
    @Ignore
    public String picture;
    /**
     * 连读类型 0 单词，2为连读单词 默认0
     */
    public int ligature_type;
    /**
     * 目录名
     */
    @SerializedName("catname")
    public String sortname;

    /**
     * Gson reads and writes this field under the JSON key knowledge_name.
     */
    @SerializedName("knowledge_name")
    public String knowLedgeName;
    /**
     * 年级
     */
    public int grade;

    public String question_desc;
    /**
     * 带空格的单词
     */
    public String question_read;
    /**
     * 纯单词
     */
    @Encrypted
    public String question;
    /**
     * 单题音频用词
     */
    public String question_voice;

    public int audioid;
    /**
     * 开始时间
     */
    public int start;
    /**
     * 结束时间
     */
    public int end;

    public int listen_voice;

    public int is_listen;
    /**
     * 句子音频
     */
    public String voice_url;
    /**
     * The key equals the field name, so the annotation only keeps the JSON key fixed if the field
     * is renamed.
     */
    @SerializedName("reply")
    public String[] reply;
    /**
     * 答题次数
     */
    @Ignore
    public int replyCount;
    /**
     * Parcelled through WordEntity's CREATOR, and a null list stays null after a round trip.
     */
    public ArrayList<WordEntity> result;
    /**
     * 用时
     */
    public int used_time;
    /**
     * 得分
     */
    @SerializedName("point")
    public int score;

    public long dateline;
    /**
     * 题干图片
     */
    public ArrayList<ImageUrl> question_img_arr;
    /**
     * 解析图片
     */
    public ArrayList<ImageUrl> explain_img_arr;
    /**
     * 带标记的单词
     */
    public ArrayList<QuestionReadBean> question_read_arr;
    /**
     * 图解
     */
    @SerializedName("table_question")
    public ArrayList<TrainingEntity.TableQuestionBean> table_question = new ArrayList<>();
    /**
     * 选项
     */
    @Ignore
    public ArrayList<String> option;
    /**
     * 答案
     */
    public String answer;
    /**
     * 解析
     */
    @Encrypted
    public String analyze;
    /**
     * 译文
     */
    public String translate;
    /**
     * info
     */
    public String info;
    /**
     * 来源
     */
    public String source;
    /**
     * 解释 本地添加 不做序列化
     */
    @Ignore
    public String explain;
    /**
     * 难度 本地添加 不做序列化
     */
    @Ignore
    public String remark;

    /**
     * One entry of question_read_arr: a string, an int, a list of DescBean and one ImageBean. Its
     * own writeToParcel and Parcel constructor must keep these four in the same order.
     */
    public static class QuestionReadBean implements Parcelable {

        public String cn;
        public int gravity;
        /**
         * Parcelled with the generic writeList, which stores each element's class name, so reading
         * back needs DescBean's class loader.
         */
        public ArrayList<DescBean> des;
        /**
         * Parcelled with writeParcelable, so a null image is written as a null class name and
         * reads back as null.
         */
        public ImageBean img;

        /**
         * Four ints written and read in declaration order. The comment above lists sample values.
         */
        public static class DescBean implements Parcelable {
            /**
             * start : 0
             * len : 3
             * bold : 1
             * underline : 1
             */
            @SerializedName("start")
            public int start;
            @SerializedName("len")
            public int len;
            @SerializedName("bold")
            public int bold;
            @SerializedName("underline")
            public int underline;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the reads in the Parcel constructor below.
                dest.writeInt(this.start);
                dest.writeInt(this.len);
                dest.writeInt(this.bold);
                dest.writeInt(this.underline);
            }

            public DescBean() {
            }

            /**
             * Reads the four ints in the order writeToParcel wrote them.
             */
            protected DescBean(Parcel in) {
                this.start = in.readInt();
                this.len = in.readInt();
                this.bold = in.readInt();
                this.underline = in.readInt();
            }

            /**
             * Parcel uses this creator to rebuild each DescBean in des.
             */
            public static final Creator<DescBean> CREATOR = new Creator<DescBean>() {
                @Override
                public DescBean createFromParcel(Parcel source) {
                    return new DescBean(source);
                }

                @Override
                public DescBean[] newArray(int size) {
                    return new DescBean[size];
                }
            };
        }

        /**
         * width and height are Strings even though the sample values are numbers. Gson's String
         * adapter accepts a JSON number for a String field and keeps its text, so a width of 237
         * is read as "237".
         */
        public static class ImageBean implements Parcelable {
            /**
             * width : 237
             * height : 64
             */
            @SerializedName("url")
            public String url;
            @SerializedName("width")
            public String width;
            @SerializedName("height")
            public String height;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // url, width and height are written in this order, which the Parcel constructor
                // reads back in the same order.
                dest.writeString(this.url);
                dest.writeString(this.width);
                dest.writeString(this.height);
            }

            public ImageBean() {
            }

            /**
             * Mirrors writeToParcel; each string may come back null if it was null when written.
             */
            protected ImageBean(Parcel in) {
                this.url = in.readString();
                this.width = in.readString();
                this.height = in.readString();
            }

            /**
             * readParcelable for the img field uses this creator.
             */
            public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                @Override
                public ImageBean createFromParcel(Parcel source) {
                    return new ImageBean(source);
                }

                @Override
                public ImageBean[] newArray(int size) {
                    return new ImageBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // cn, gravity, des and img are written in this order, and the Parcel constructor must
            // read them in the same order.
            dest.writeString(this.cn);
            dest.writeInt(this.gravity);
            dest.writeList(this.des);
            dest.writeParcelable(this.img, flags);
        }

        public QuestionReadBean() {
        }

        /**
         * des is created first because readList only appends to an existing list. A des written as
         * null has no elements to read, so it comes back as an empty list, not null.
         */
        protected QuestionReadBean(Parcel in) {
            this.cn = in.readString();
            this.gravity = in.readInt();
            this.des = new ArrayList<DescBean>();
            in.readList(this.des, DescBean.class.getClassLoader());
            // readParcelable returns null when a null img was written, and otherwise uses
            // ImageBean's CREATOR.
            this.img = in.readParcelable(ImageBean.class.getClassLoader());
        }

        public static final Creator<QuestionReadBean> CREATOR = new Creator<QuestionReadBean>() {
            @Override
            public QuestionReadBean createFromParcel(Parcel source) {
                return new QuestionReadBean(source);
            }

            @Override
            public QuestionReadBean[] newArray(int size) {
                return new QuestionReadBean[size];
            }
        };
    }

    /**
     * Parcel and Intent extras use this creator to rebuild entities. createFromParcel delegates to
     * the protected Parcel constructor, and newArray gives a typed array of nulls.
     */
    public static final Creator<SyncTestEntity> CREATOR = new Creator<SyncTestEntity>() {
        @Override
        public SyncTestEntity createFromParcel(Parcel source) {
            return new SyncTestEntity(source);
        }

        @Override
        public SyncTestEntity[] newArray(int size) {
            return new SyncTestEntity[size];
        }
    };
}
