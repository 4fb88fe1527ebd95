/*
 * Holds one question of a book sync test together with the learner's last answer (reply, score,
 * time used, answer date), and carries it between Gson JSON and Android parcels. Gson fills the
 * public fields, and @SerializedName maps the JSON keys qid or id, catname, point, reply and
 * table_question onto them. writeToParcel and the Parcel constructor must list the fields in
 * exactly the same order and with matching types, because a Parcel stores no field names; CREATOR
 * calls that constructor to rebuild an instance. The nested QuestionReadBean, DescBean and
 * ImageBean carry a block of question text with its spans and picture, and they flatten themselves
 * to a parcel the same way.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.db.util.Encrypted;
import com.evbedor.baby.db.util.Ignore;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.math.entity.ImageUrl;

import java.util.ArrayList;

public class SyncTestEntity implements Parcelable {
    public static final int MAX_REPLY_COUNT = 2;

    public boolean isUnitTest;
    public String hid;

    /**
     * 接口返回的字段可能是qid，也可能是id，两者都映射到这里
     */
    @SerializedName(alternate = {"id"}, value = "qid")
    public long id;//题目qid
    public int bookid;//共读绘本id
    public int unitid;//顶级id，这个id可以统计学了多少课
    public int sunitid;//次级id

    public int guide_top_id;
    public int guide_id;

    public int listid;//当前课id，
    public int more_id;//id的集合多选用
    public int catid;//大分类
    public long child_qid;
    public int parent_qid;//父id

    public String voiceid;
    public int type;//题型ID 1，选择2，判断3，排序4,5,选词6，补给

    public int flag;//状态--- 是预习题
    public int is_picture;
    @Ignore
    public String picture;
    public int ligature_type;
    /**
     * Gson reads this field from the key catname and also writes it back under catname, so
     * sortname never appears as a JSON key.
     */
    @SerializedName("catname")
    public String sortname;//类型名称--- 是预习题，是复习题

    public int grade;
    public String question_desc;
    public String question_read;
    @Encrypted
    public String question; //大题问题
    public String question_voice;
    public ArrayList<ImageUrl> question_img_arr;
    public ArrayList<ImageUrl> explain_img_arr;
    public ArrayList<QuestionReadBean> question_read_arr;
    @Ignore
    public ArrayList<String> option; //选项
    public String answer; //答案
    @Encrypted
    public String analyze; //解析
    public String translate; //解析中文文本
    public String info;//上次做题时的信息
    public String source;//上次做题信息来源 1 终端 2网页

    public int audioid;
    public int start;
    public int end;

    public int is_listen;//播放类型:  0 独立播放 1 头部上面 2 头部中间 3 头部下面
    public int listen_voice;
    public String voice_url;

    @SerializedName("reply")
    public String[] reply; //做题选项
    @Ignore
    public int replyCount;//完成作答次数
    public ArrayList<BookWord> result;//答案数据集合
    public int used_time;//用时
    /**
     * Gson reads and writes this field under the key point, so score never appears as a JSON key.
     */
    @SerializedName("point")
    public int score;//得分
    public long dateline;//答题时间

    /**
     * This list starts out empty for every constructor. That includes the no-arg constructor that
     * Gson uses, so it stays empty when the key is missing. The Parcel constructor replaces it
     * with whatever was written, which is null if null was written.
     */
    @SerializedName("table_question")
    public ArrayList<TrainingEntity.TableQuestionBean> table_question = new ArrayList<>(); //判断题附属答题卡

    /**
     * Leaves every field at its default value, except table_question, which starts as an empty
     * list.
     */
    public SyncTestEntity() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. If you add, remove or
     * reorder a field on one side only, every later read lands on the wrong slot and gets shifted
     * or garbled values.
     */
    protected SyncTestEntity(Parcel in) {
        // The boolean arrives as one byte, and any non-zero value counts as true.
        isUnitTest = in.readByte() != 0;
        hid = in.readString();
        id = in.readLong();
        bookid = in.readInt();
        unitid = in.readInt();
        sunitid = in.readInt();
        guide_top_id = in.readInt();
        guide_id = in.readInt();
        listid = in.readInt();
        more_id = in.readInt();
        catid = in.readInt();
        // This second bookid slot pairs with the second writeInt(bookid) in writeToParcel. It
        // overwrites the field with the same value, but dropping it on only one side would
        // misalign every read after it.
        bookid = in.readInt();
        child_qid = in.readLong();
        parent_qid = in.readInt();
        voiceid = in.readString();
        type = in.readInt();
        flag = in.readInt();
        is_picture = in.readInt();
        picture = in.readString();
        ligature_type = in.readInt();
        sortname = in.readString();
        grade = in.readInt();
        question_desc = in.readString();
        question_read = in.readString();
        question = in.readString();
        question_voice = in.readString();
        audioid = in.readInt();
        start = in.readInt();
        end = in.readInt();
        // listen_voice is read before is_listen on both sides, which is the reverse of the
        // declaration order, so keep this pair as it is.
        listen_voice = in.readInt();
        is_listen = in.readInt();
        voice_url = in.readString();
        // createStringArray returns null when writeStringArray was given null, so reply can be
        // null after unparcelling; replyIsEmpty handles that case.
        reply = in.createStringArray();
        replyCount = in.readInt();
        // Each typed-list read rebuilds its elements with that class's CREATOR and returns null
        // for a list that was written as null, so this field, the image lists, question_read_arr
        // and table_question can all come back null.
        result = in.createTypedArrayList(BookWord.CREATOR);
        used_time = in.readInt();
        score = in.readInt();
        dateline = in.readLong();
        question_img_arr = in.createTypedArrayList(ImageUrl.CREATOR);
        explain_img_arr = in.createTypedArrayList(ImageUrl.CREATOR);
        question_read_arr = in.createTypedArrayList(QuestionReadBean.CREATOR);
        table_question = in.createTypedArrayList(TrainingEntity.TableQuestionBean.CREATOR);
        // createStringArrayList pairs with writeStringList, and a null option list stays null.
        option = in.createStringArrayList();
        answer = in.readString();
        analyze = in.readString();
        translate = in.readString();
        info = in.readString();
        source = in.readString();
    }

    /**
     * Sets only the listed fields. isUnitTest, child_qid, picture, question_desc, question_read,
     * question, question_voice, the image and read lists, option, info and source keep their
     * defaults, and table_question stays an empty list. The reply array and result list are stored
     * by reference, so the caller's later edits show through.
     */
    public SyncTestEntity(String hid, long id, int bookid, int unitid, int sunitid, int guide_top_id, int guide_id,
                          int listid, int more_id, int catid, int parent_qid, String voiceid, int type, int flag, int is_picture,
                          int ligature_type, String sortname, int grade, int audioid, int start, int end, int listen_voice,
                          int is_listen, String voice_url, String[] reply, int replyCount, ArrayList<BookWord> result, int used_time,
                          int score, long dateline, String answer, String analyze, String translate) {
        this.hid = hid;
        this.id = id;
        this.bookid = bookid;
        this.unitid = unitid;
        this.sunitid = sunitid;
        this.guide_top_id = guide_top_id;
        this.guide_id = guide_id;
        this.listid = listid;
        this.more_id = more_id;
        this.catid = catid;
        this.parent_qid = parent_qid;
        this.voiceid = voiceid;
        this.type = type;
        this.flag = flag;
        this.is_picture = is_picture;
        this.ligature_type = ligature_type;
        this.sortname = sortname;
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

    /**
     * Returns true both for a null array, as left by JSON without a reply key or by unparcelling a
     * null, and for a zero-length array.
     */
    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }

    /**
     * id holds whichever of the keys qid or id the JSON carried. If both keys appear, Gson keeps
     * the one it reads last.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getBookid() {
        return this.bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public int getUnitid() {
        return this.unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getSunitid() {
        return this.sunitid;
    }

    public void setSunitid(int sunitid) {
        this.sunitid = sunitid;
    }

    public int getListid() {
        return this.listid;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getParent_qid() {
        return this.parent_qid;
    }

    public void setParent_qid(int parent_qid) {
        this.parent_qid = parent_qid;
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

    public int getLigature_type() {
        return this.ligature_type;
    }

    public void setLigature_type(int ligature_type) {
        this.ligature_type = ligature_type;
    }

    public String getQuestion_desc() {
        return this.question_desc;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }

    public String getQuestion_read() {
        return this.question_read;
    }

    public void setQuestion_read(String question_read) {
        this.question_read = question_read;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the list itself, not a copy, so a caller that edits it changes this entity.
     */
    public ArrayList<String> getOption() {
        return this.option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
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

    public String getTranslate() {
        return this.translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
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


    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIs_picture() {
        return this.is_picture;
    }

    public void setIs_picture(int is_picture) {
        this.is_picture = is_picture;
    }

    public ArrayList<BookWord> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<BookWord> result) {
        this.result = result;
    }

    public int getMore_id() {
        return this.more_id;
    }

    public void setMore_id(int more_id) {
        this.more_id = more_id;
    }

    public String getSortname() {
        return this.sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    /**
     * Returns the live array, so changing its elements changes this entity's stored reply.
     */
    public String[] getReply() {
        return this.reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getAudioid() {
        return this.audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public long getDateline() {
        return this.dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }


    public int getReplyCount() {
        return this.replyCount;
    }


    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }


    public String getHid() {
        return this.hid;
    }


    public void setHid(String hid) {
        this.hid = hid;
    }


    public String getVoiceid() {
        return this.voiceid;
    }


    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
    }

    /**
     * Returns zero because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field, the nested lists included. This order is the wire format that
     * the Parcel constructor reads, so the two methods must always change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as the byte 1 or 0 because the reader turns it back with
        // readByte() != 0.
        dest.writeByte(this.isUnitTest ? (byte) 1 : (byte) 0);
        dest.writeString(this.hid);
        dest.writeLong(this.id);
        dest.writeInt(this.bookid);
        dest.writeInt(this.unitid);
        dest.writeInt(this.sunitid);
        dest.writeInt(this.guide_top_id);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.listid);
        dest.writeInt(this.more_id);
        dest.writeInt(this.catid);
        // This second write of bookid is consumed by the second bookid read in the Parcel
        // constructor.
        dest.writeInt(this.bookid);
        dest.writeLong(this.child_qid);
        dest.writeInt(this.parent_qid);
        dest.writeString(this.voiceid);
        dest.writeInt(this.type);
        dest.writeInt(this.flag);
        dest.writeInt(this.is_picture);
        dest.writeString(this.picture);
        dest.writeInt(this.ligature_type);
        dest.writeString(this.sortname);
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
        dest.writeStringArray(this.reply);
        dest.writeInt(this.replyCount);
        // writeTypedList writes each element through that element's own writeToParcel, so
        // BookWord, ImageUrl, QuestionReadBean and TableQuestionBean must keep their own read and
        // write orders in step as well.
        dest.writeTypedList(this.result);
        dest.writeInt(this.used_time);
        dest.writeInt(this.score);
        dest.writeLong(this.dateline);
        dest.writeTypedList(this.question_img_arr);
        dest.writeTypedList(this.explain_img_arr);
        dest.writeTypedList(this.question_read_arr);
        dest.writeTypedList(this.table_question);
        // writeStringList pairs with the createStringArrayList read, and a null list is written as
        // null.
        dest.writeStringList(this.option);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeString(this.translate);
        dest.writeString(this.info);
        dest.writeString(this.source);
    }


    public int getGuide_top_id() {
        return this.guide_top_id;
    }


    public void setGuide_top_id(int guide_top_id) {
        this.guide_top_id = guide_top_id;
    }


    public int getGuide_id() {
        return this.guide_id;
    }


    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }


    public int getListen_voice() {
        return this.listen_voice;
    }


    public void setListen_voice(int listen_voice) {
        this.listen_voice = listen_voice;
    }


    public int getIs_listen() {
        return this.is_listen;
    }


    public void setIs_listen(int is_listen) {
        this.is_listen = is_listen;
    }


    public String getVoice_url() {
        return this.voice_url;
    }


    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and final
     * and be named CREATOR. newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<SyncTestEntity> CREATOR = new Parcelable.Creator<SyncTestEntity>() {
        @Override
        public SyncTestEntity createFromParcel(Parcel source) {
            return new SyncTestEntity(source);
        }

        @Override
        public SyncTestEntity[] newArray(int size) {
            return new SyncTestEntity[size];
        }
    };

    /**
     * Flattens its fields in the order cn, gravity, des, img, and the Parcel constructor reads
     * them back in that same order. The comment below shows the JSON shape that Gson fills.
     */
    public static class QuestionReadBean implements Parcelable {
        /**
         * cn : 段落文本
         * gravity : 1
         * des : [{"start":18,"len":6,"bold":0,"underline":1}]
         * img : {"url":"...","width":"182px","height":"222px"}
         */

        public String cn;
        public int gravity;
        public ArrayList<DescBean> des;
        public ImageBean img;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cn);
            dest.writeInt(this.gravity);
            // writeList writes each DescBean as a tagged value that includes its class name, which
            // is why the reader needs DescBean's class loader to rebuild it.
            dest.writeList(this.des);
            // writeParcelable records the class name and also accepts null, so a block without img
            // round-trips as null.
            dest.writeParcelable(this.img, flags);
        }

        public QuestionReadBean() {
        }

        protected QuestionReadBean(Parcel in) {
            this.cn = in.readString();
            this.gravity = in.readInt();
            // The list is created before readList fills it, so a des that was written as null
            // comes back as an empty list rather than null.
            this.des = new ArrayList<DescBean>();
            in.readList(this.des, DescBean.class.getClassLoader());
            // The class loader lets the recorded class name resolve to ImageBean, and the result
            // is null when null was written.
            this.img = in.readParcelable(ImageBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<QuestionReadBean> CREATOR = new Parcelable.Creator<QuestionReadBean>() {
            @Override
            public QuestionReadBean createFromParcel(Parcel source) {
                return new QuestionReadBean(source);
            }

            @Override
            public QuestionReadBean[] newArray(int size) {
                return new QuestionReadBean[size];
            }
        };

        public static class DescBean implements Parcelable {
            /**
             * start : 18
             * len : 6
             * bold : 0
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
                dest.writeInt(this.start);
                dest.writeInt(this.len);
                dest.writeInt(this.bold);
                dest.writeInt(this.underline);
            }

            public DescBean() {
            }

            protected DescBean(Parcel in) {
                this.start = in.readInt();
                this.len = in.readInt();
                this.bold = in.readInt();
                this.underline = in.readInt();
            }

            public static final Parcelable.Creator<DescBean> CREATOR = new Parcelable.Creator<DescBean>() {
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
         * width and height are kept as strings with their unit suffix, as in the sample 182px, and
         * nothing in this class parses them into numbers.
         */
        public static class ImageBean implements Parcelable {
            /**
             * width : 182px
             * height : 222px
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
                dest.writeString(this.url);
                dest.writeString(this.width);
                dest.writeString(this.height);
            }

            public ImageBean() {
            }

            /**
             * Reads url, width and height in the order writeToParcel wrote them, and any of them
             * may be null.
             */
            protected ImageBean(Parcel in) {
                this.url = in.readString();
                this.width = in.readString();
                this.height = in.readString();
            }

            public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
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
    }

}
