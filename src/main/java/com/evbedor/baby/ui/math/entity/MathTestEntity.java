/*
 * Holds one exercise question: its ids and metadata, question text and images, options, the user's
 * reply and the answer and score. Gson fills it from JSON using the @SerializedName keys, and
 * Android passes it between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so any field added or moved must change both in
 * step. updateImageSize converts image sizes in place to screen pixels, so each call scales the
 * stored values again. The int constants at the end are the codes compared against type.
 */
package com.evbedor.baby.ui.math.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 练习的实例 category_id 表示单元id book_id表示书目id
 */
public class MathTestEntity implements Parcelable {
    /**
     * Applied after the density multiply in updateImageSize, so an image is drawn at 70% of its
     * density-scaled size before any width cap.
     */
    private static final float PIC_SCALE_VALUE = 0.7f; //图片缩放比例
    /**
     * Starts as an empty string with the no-arg constructor, while every other reference field
     * starts as null.
     */
    public String hid = "";// id
    public int catid;// 年级id
    public int nid;// 0
    public int paper_id;// 内容和单元id对应的试卷id
    public int id;// 0
    public int parent_qid;// 0
    public int level;// 0
    public String category_id;// 1859
    public int two_unit_id;// 单元ID
    public int book_id;// 书目id
    public String voiceid;// 0
    public int type;// 题目类型
    public int relate_id;// 0
    public int flag;// 1
    public int is_picture;// 0
    public String picture;
    public int ligature_type;// 连线类型的0竖向1横向
    public int option_show_type;

    /**
     * JSON key catname fills this field, so renaming the Java field does not break parsing, but
     * changing the annotation value does.
     */
    @SerializedName("catname")
    public String sortname;// 年级名称
    @SerializedName("knowledge_name")
    public String knowLedgeName;// 知识点名称
    @SerializedName("line_height")
    public int lineHeight;//连线题每行的高度

    public int grade;// 年级
    public String question_desc;// 00001题目默认的说明
    public String question_read;// 00002题目中需要朗读的文字
    @SerializedName("info")
    public String info;
    public String question;// 00003题干
    @SerializedName("question_img_arr")
    public ArrayList<ImageUrl> questionImgArr;
    public String question_voice;// 00000题音

    public int audioid;// 00004必须大于0
    public int start;
    public int end;
    public int listen_voice;// 00005是否有录音选项 0-没有 1-有
    public int is_listen;// 00005是否有录音选项 0-没有 1-有
    public ArrayList<String> option;// 00006选项（1，2，3，4...）
    @SerializedName("reply")
    public String[] reply;// 用户回复的答案
    public int replyCount;// 一般用于选项只有2个的 2个人选择一个选项， 一个人选择另一个，主要是处理刷新选项中人的信息

    //解析
    @SerializedName("explain_img_arr")
    public ArrayList<ImageUrl> explainImgArr;
    public String explain;// 解析
    public String remark;
    public String analyze;
    public String answer;// 答案
    public int used_time; // 答题用时
    @SerializedName("point")
    public int point;// 封装后已积分形式转换
    public long dateline; // 答题时间
    public String voice_url;// 题目的语音信息

    public MathTestEntity() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Reading
     * an int where a string was written, or skipping one field, shifts every later field. Lists
     * and the reply array come back as null when null was written, so callers still need null
     * checks after unparcelling.
     */
    protected MathTestEntity(Parcel in) {
        hid = in.readString();
        catid = in.readInt();
        nid = in.readInt();
        paper_id = in.readInt();
        id = in.readInt();
        parent_qid = in.readInt();
        level = in.readInt();
        category_id = in.readString();
        two_unit_id = in.readInt();
        book_id = in.readInt();
        voiceid = in.readString();
        type = in.readInt();
        relate_id = in.readInt();
        flag = in.readInt();
        is_picture = in.readInt();
        picture = in.readString();
        ligature_type = in.readInt();
        sortname = in.readString();
        knowLedgeName = in.readString();
        lineHeight = in.readInt();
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
        // option, then question images, explanation images and reply sit after voice_url, the same
        // as in writeToParcel.
        option = in.createStringArrayList();
        questionImgArr = in.createTypedArrayList(ImageUrl.CREATOR);
        explainImgArr = in.createTypedArrayList(ImageUrl.CREATOR);
        reply = in.createStringArray();
        info = in.readString();
        replyCount = in.readInt();
        option_show_type = in.readInt();
        explain = in.readString();
        remark = in.readString();
        analyze = in.readString();
        answer = in.readString();
        used_time = in.readInt();
        point = in.readInt();
        dateline = in.readLong();
    }

    /**
     * For each image, width and height are multiplied by density and 0.7, and adding 0.5 before
     * the int cast rounds to nearest. Example: width 200, height 100, density 2 gives
     * 200*2*0.7+0.5 = 280.5, so 280, and 100*2*0.7+0.5 = 140.5, so 140. A null or empty list is
     * skipped. The values are overwritten, not copied, so a second call scales the stored sizes
     * again.
     */
    public void updateImageSize(float density, float widthPixels) {
        if (questionImgArr != null && !questionImgArr.isEmpty()) {
            for (ImageUrl imageUrl : questionImgArr) {
                imageUrl.width = (int) (imageUrl.width * density * PIC_SCALE_VALUE + 0.5f);
                imageUrl.height = (int) (imageUrl.height * density * PIC_SCALE_VALUE + 0.5f);

                // The width cap uses the already scaled width. Height is recomputed first because
                // the ratio needs the scaled width before it is replaced. With widthPixels 140 and
                // the 280×140 image above, height becomes (140/280)*140 = 70, then width becomes
                // 140.
                if (imageUrl.width > widthPixels) {
                    // widthPixels is a float, so the ratio is a float division and is not cut to 0
                    // before the multiply.
                    imageUrl.height = (int) ((widthPixels / imageUrl.width) * imageUrl.height);
                    imageUrl.width = (int) widthPixels;
                }
            }
        }

        // The explanation images get the same rounding and the same width cap, independent of the
        // question images.
        if (explainImgArr != null && !explainImgArr.isEmpty()) {
            for (ImageUrl imageUrl : explainImgArr) {
                imageUrl.width = (int) (imageUrl.width * density * PIC_SCALE_VALUE + 0.5f);
                imageUrl.height = (int) (imageUrl.height * density * PIC_SCALE_VALUE + 0.5f);

                if (imageUrl.width > widthPixels) {
                    imageUrl.height = (int) ((widthPixels / imageUrl.width) * imageUrl.height);
                    imageUrl.width = (int) widthPixels;
                }
            }
        }
    }

    /**
     * True for a null array and for a zero-length one. A non-empty array of empty strings counts
     * as answered.
     */
    public boolean replyIsEmpty() {
        return reply == null || reply.length == 0;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_qid() {
        return parent_qid;
    }

    public void setParent_qid(int parent_qid) {
        this.parent_qid = parent_qid;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getVoiceid() {
        return voiceid;
    }

    public void setVoiceid(String voiceid) {
        this.voiceid = voiceid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(int relate_id) {
        this.relate_id = relate_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIs_picture() {
        return is_picture;
    }

    public void setIs_picture(int is_picture) {
        this.is_picture = is_picture;
    }

    public int getLigature_type() {
        return ligature_type;
    }

    public void setLigature_type(int ligature_type) {
        this.ligature_type = ligature_type;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public String getKnowLedgeName() {
        return knowLedgeName;
    }

    public void setKnowLedgeName(String knowLedgeName) {
        this.knowLedgeName = knowLedgeName;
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

    public String[] getReply() {
        return reply;
    }

    public void setReply(String[] reply) {
        this.reply = reply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getOption_show_type() {
        return option_show_type;
    }

    public void setOption_show_type(int option_show_type) {
        this.option_show_type = option_show_type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * Android calls this static CREATOR, under this exact name, to rebuild instances from a
     * Parcel. newArray only allocates an empty typed array.
     */
    public static final Creator<MathTestEntity> CREATOR = new Creator<MathTestEntity>() {
        @Override
        public MathTestEntity createFromParcel(Parcel in) {
            return new MathTestEntity(in);
        }

        @Override
        public MathTestEntity[] newArray(int size) {
            return new MathTestEntity[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTwo_unit_id() {
        return two_unit_id;
    }

    public void setTwo_unit_id(int two_unit_id) {
        this.two_unit_id = two_unit_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field, and flags is not used. The order is the contract with the
     * Parcel constructor, so a field added here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hid);
        dest.writeInt(catid);
        dest.writeInt(nid);
        dest.writeInt(paper_id);
        dest.writeInt(id);
        dest.writeInt(parent_qid);
        dest.writeInt(level);
        dest.writeString(category_id);
        dest.writeInt(two_unit_id);
        dest.writeInt(book_id);
        dest.writeString(voiceid);
        dest.writeInt(type);
        dest.writeInt(relate_id);
        dest.writeInt(flag);
        dest.writeInt(is_picture);
        dest.writeString(picture);
        dest.writeInt(ligature_type);
        dest.writeString(sortname);
        dest.writeString(knowLedgeName);
        dest.writeInt(lineHeight);
        dest.writeInt(grade);
        dest.writeString(question_desc);
        dest.writeString(question_read);
        dest.writeString(question);
        dest.writeString(question_voice);
        dest.writeInt(audioid);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(listen_voice);
        dest.writeInt(is_listen);
        dest.writeString(voice_url);
        // writeStringList and writeTypedList accept null lists, which the reading side turns back
        // into null.
        dest.writeStringList(option);
        dest.writeTypedList(questionImgArr);
        dest.writeTypedList(explainImgArr);
        dest.writeStringArray(reply);
        dest.writeString(info);
        dest.writeInt(replyCount);
        dest.writeInt(option_show_type);
        dest.writeString(explain);
        dest.writeString(remark);
        dest.writeString(analyze);
        dest.writeString(answer);
        dest.writeInt(used_time);
        dest.writeInt(point);
        // dateline is a long, so it is written with writeLong to match readLong.
        dest.writeLong(dateline);
    }

    //题目类型定义为
    public static final int TYPE_CHOOSE_STRING = 37;//1.选择题-String  带图
    public static final int TYPE_CHOOSE_PICTURE = 39;//2.选择题-Picture  带图
    public static final int TYPE_WRITE_1 = 40;//3.填空题1 带图
    public static final int TYPE_CHOOSE_JUDGE = 43;//4.判断
    public static final int TYPE_GOUXUAN = 59;//5.勾选
    public static final int TYPE_GOUXUAN_PIC = 60;//6.勾选——连图片
    public static final int TYPE_SHUXIE = 61;//7.输入答案
    public static final int TYPE_LIAN_XIAN = 6;//8.连线题
    public static final int TYPE_DIAN_XUAN = 62;//9.点选
    public static final int TYPE_SORT = 63;//10.排序

    /**
     * Sets only the metadata, reply and scoring fields in its parameter list. picture, question
     * text, option, images, info, explain, remark and analyze keep their defaults (null) until set
     * separately. hid takes the argument, which may replace the empty-string default with null.
     */
    public MathTestEntity(String hid, int catid, int nid, int paper_id, int id, int parent_qid, int level,
                          String category_id, int two_unit_id, int book_id, String voiceid, int type, int relate_id, int flag,
                          int is_picture, int ligature_type,
                          String sortname, String knowLedgeName, int lineHeight, int grade,
                          int audioid, int start, int end, int listen_voice, int is_listen, String voice_url,
                          String[] reply, int replyCount, int option_show_type,
                          String answer, int used_time, int point, long dateline) {
        super();
        this.hid = hid;
        this.catid = catid;
        this.nid = nid;
        this.paper_id = paper_id;
        this.id = id;
        this.parent_qid = parent_qid;
        this.level = level;
        this.category_id = category_id;
        this.two_unit_id = two_unit_id;
        this.book_id = book_id;
        this.voiceid = voiceid;
        this.type = type;
        this.relate_id = relate_id;
        this.flag = flag;
        this.is_picture = is_picture;
        this.ligature_type = ligature_type;
        this.sortname = sortname;
        this.knowLedgeName = knowLedgeName;
        this.lineHeight = lineHeight;
        this.grade = grade;
        this.audioid = audioid;
        this.start = start;
        this.end = end;
        this.listen_voice = listen_voice;
        this.is_listen = is_listen;
        this.voice_url = voice_url;
        this.reply = reply;
        this.replyCount = replyCount;
        this.option_show_type = option_show_type;
        this.answer = answer;
        this.used_time = used_time;
        this.point = point;
        this.dateline = dateline;
    }
}
