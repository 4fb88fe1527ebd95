/*
 * Holds one synced exercise question: Gson fills its public fields from server JSON, and Android's
 * Parcel mechanism carries it between components. Types 1, 16 and 17 keep their answers in the
 * reply2 array; every other type uses the reply string array, and replyIsEmpty and
 * reply2ItemHasEmpty branch on type the same way. writeToParcel and the Parcel constructor must
 * handle the same fields, in the same order and with matching read/write calls. The getters and
 * setters read and write the same public fields that callers can also reach directly.
 */
package com.evbedor.baby.yuwen.sync.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.db.util.Ignore;
import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

public class CnSyncTestEntity implements Parcelable {

    /**
     * Starts as an empty string rather than null, so an instance that was never filled still
     * writes a non-null string to a Parcel.
     */
    public String hid= "";
    /*
     * type: 1 图片, 2 普通文本, 16 图片答案的多选, 17 图片答案的判断
     */
    @SerializedName("id")
    public int id;                //试题ID
    /**
     * Each id in this grouped declaration has its own getter and setter and its own Parcel slot,
     * written in declaration order.
     */
    public int book_id,              //单元id
            two_unit_id,          //二级单元id
            sunitid,              //子单元id
            listid,
            more_id,
            catid,                //分类ID
            parent_qid;           //主试题ID,0为主试题

    /**
     * Gson reads JSON key "nid" into this field and also accepts "news_id" as an alternate key.
     * When writing JSON, Gson uses "nid". The value is text, so getNewsIdInt converts it.
     */
    @SerializedName(alternate = "news_id", value = "nid")
    public String news_id= "";


    public String analyze;			//解析
    public String info;			//试题信息
    public int guide_top_id,
            guide_id ;

    /**
     * Kept as text, while catid above is an int, so the two are not interchangeable without
     * parsing.
     */
    public String category_id= "";
    /**
     * The JSON key "catname" fills this field, so renaming the field does not change the JSON
     * mapping.
     */
    @SerializedName("catname")
    public String sortname;
    @SerializedName("knowledge_name")
    public String knowLedgeName;

    public String voiceid;

    public int type,				//试题类型
            relate_id,			//关联试题ID 小题id
            flag,                 //标识(1为单元试题)
            is_picture;			//是否是图片属性
    @Ignore
    public String picture;

    public int ligature_type;	//基础类型， 1 详解(显示分析完整)，0 显示收起

    public int grade;				//试题难度

    public String question_desc;
    public ArrayList<QuestionRead> question_read;
    public ArrayList<QuestionDetail> question_detail;
    public String question;
    public String question_voice;
    public ArrayList<String> option;
    public String answer;

    public int audioid,				//0无音频
            start,				//播放开始时间
            end,					//播放结束时间=0播放全部
            listen_voice,			//是否播放选项音频
            is_listen;              //是否听写

    public String voice_url;
    /**
     * Bound explicitly to the JSON key "reply". This field and reply2 both default to null, which
     * replyIsEmpty counts as empty.
     */
    @SerializedName("reply")
    public String[] reply = null;
    public ImageReply[] reply2 = null;       //试题答案,纯文本是String[],图片类型ImageReply[]
    @Ignore
    public int replyCount; //是否显示答案  是否成功解析

    public ArrayList<WordEntity> result;   //小纸条解析内容

    public int used_time;//花费的时间
    @SerializedName("point")
    public int point;    //是否是好试题 1是  0否


    public long dateline;  //更新时间,本次服务器有数据发生变化的时间戳

    /**
     * When Gson builds an instance through this no-argument constructor, the field initializers
     * run, so hid, news_id and category_id start as "" rather than null.
     */
    public CnSyncTestEntity() {
    }

    /**
     * Chooses the answer array by type. For type 1, 16 or 17 it checks only reply2; otherwise it
     * checks only reply. Example: type 16 with reply2 of length 0 gives true even if reply holds
     * data, and type 2 with reply {"A"} gives false.
     */
    public boolean replyIsEmpty() {
        if ((type == 1 || type == 16 || type == 17)) {
            return !(reply2 != null && reply2.length != 0);
        }
        return !(reply != null && reply.length != 0);
    }

    /**
     * Any text that is not a valid int falls back to 0. Example: "12" gives 12, while the default
     * "", a null, "abc" or "99999999999" (beyond int range) all throw NumberFormatException inside
     * parseInt and give 0. A real id of 0 therefore cannot be told apart from a bad one.
     */
    public int getNewsIdInt() {
        try {
            return Integer.parseInt(news_id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns true only for types 1, 16 and 17, and only when reply2 is null or holds at least one
     * null slot. An empty reply2 array gives false because the loop never runs. Every other type
     * gives false without looking at either answer array.
     */
    public boolean reply2ItemHasEmpty() {
        if (type == 1 || type == 16 || type == 17) {
            if (reply2 == null) {
                return true;
            }
            for (ImageReply r : reply2) {
                if (r == null) {
                    return true;
                }
            }

        }
        return false;
    }

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public int getTwo_unit_id() {
		return two_unit_id;
	}

	public void setTwo_unit_id(int two_unit_id) {
		this.two_unit_id = two_unit_id;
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

	public int getMore_id() {
		return more_id;
	}

	public void setMore_id(int more_id) {
		this.more_id = more_id;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public int getParent_qid() {
		return parent_qid;
	}

	public void setParent_qid(int parent_qid) {
		this.parent_qid = parent_qid;
	}

	public String getAnalyze() {
		return analyze;
	}

	public void setAnalyze(String analyze) {
		this.analyze = analyze;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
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

	public ImageReply[] getReply2() {
		return reply2;
	}

	public void setReply2(ImageReply[] reply2) {
		this.reply2 = reply2;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public ArrayList<WordEntity> getResult() {
		return result;
	}

	public void setResult(ArrayList<WordEntity> result) {
		this.result = result;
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


    /**
     * Sets every field from its matching argument except picture, question_desc, question_read,
     * question_detail, question, question_voice, option and answer. Those keep their defaults of
     * null. The arrays and lists passed in are stored by reference, so later changes by the caller
     * show through.
     */
    public CnSyncTestEntity(String hid, int id, int book_id, int two_unit_id, int sunitid, int listid, int more_id,
                            int catid, int parent_qid, String analyze, String info, int guide_top_id,
                            int guide_id, String category_id, String news_id, String voiceid, int type,
                            int relate_id, int flag, int is_picture, int ligature_type,String sortname, String knowLedgeName,
                            int grade, int audioid, int start, int end, int listen_voice, int is_listen,
                            String voice_url, String[] reply, ImageReply[] reply2, int replyCount,
                            ArrayList<WordEntity> result, int used_time,int point,long dateline) {
        this.hid = hid;
        this.id = id;
        this.book_id = book_id;
        this.two_unit_id = two_unit_id;
        this.sunitid = sunitid;
        this.listid = listid;
        this.more_id = more_id;
        this.catid = catid;
        this.parent_qid = parent_qid;
        this.analyze = analyze;
        this.info = info;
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
        this.reply2 = reply2;
        this.replyCount = replyCount;
        this.result = result;
        this.used_time = used_time;
        this.point =point;
        this.dateline = dateline;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each read is the
     * counterpart of that write, such as readInt for writeInt or readLong for writeLong.
     * Inserting, removing or reordering a field on only one side shifts every later value into the
     * wrong field.
     */
    protected CnSyncTestEntity(Parcel in) {
        hid = in.readString();
        id = in.readInt();
        book_id = in.readInt();
        two_unit_id = in.readInt();
        sunitid = in.readInt();
        listid = in.readInt();
        more_id = in.readInt();
        catid = in.readInt();
        parent_qid = in.readInt();
        analyze = in.readString();
        info = in.readString();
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
        // The nested question lists are rebuilt through the CREATOR of each element type, so
        // QuestionRead and QuestionDetail must themselves be Parcelable.
        question_read = in.createTypedArrayList(QuestionRead.CREATOR);
        question_detail = in.createTypedArrayList(QuestionDetail.CREATOR);
        question = in.readString();
        question_voice = in.readString();
        option = in.createStringArrayList();
        answer = in.readString();
        audioid = in.readInt();
        start = in.readInt();
        end = in.readInt();
        listen_voice = in.readInt();
        is_listen = in.readInt();
        voice_url = in.readString();
        // Both answer arrays are restored whatever the type, so the type-based checks work the
        // same after unparceling.
        reply = in.createStringArray();
        reply2 = in.createTypedArray(ImageReply.CREATOR);
        replyCount = in.readInt();
        // The parsed word results are rebuilt through WordEntity.CREATOR, mirroring writeTypedList
        // on the write side.
        result = in.createTypedArrayList(WordEntity.CREATOR);
        used_time = in.readInt();
        point = in.readInt();
        dateline = in.readLong();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CnSyncTestEntity> CREATOR = new Creator<CnSyncTestEntity>() {
        @Override
        public CnSyncTestEntity createFromParcel(Parcel in) {
            return new CnSyncTestEntity(in);
        }

        @Override
        public CnSyncTestEntity[] newArray(int size) {
            return new CnSyncTestEntity[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order, including the question_* fields and picture that the
     * all-argument constructor does not set. Any new field must be added here and in the Parcel
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hid);
        dest.writeInt(id);
        dest.writeInt(book_id);
        dest.writeInt(two_unit_id);
        dest.writeInt(sunitid);
        dest.writeInt(listid);
        dest.writeInt(more_id);
        dest.writeInt(catid);
        dest.writeInt(parent_qid);
        dest.writeString(analyze);
        dest.writeString(info);
        dest.writeInt(guide_top_id);
        dest.writeInt(guide_id);
        dest.writeString(category_id);
        dest.writeString(news_id);
        dest.writeString(voiceid);
        dest.writeInt(type);
        dest.writeInt(relate_id);
        dest.writeInt(flag);
        dest.writeInt(is_picture);
        dest.writeString(picture);
        dest.writeInt(ligature_type);
        dest.writeString(sortname);
        dest.writeString(knowLedgeName);
        dest.writeInt(grade);
        dest.writeString(question_desc);
        dest.writeTypedList(question_read);
        dest.writeTypedList(question_detail);
        dest.writeString(question);
        dest.writeString(question_voice);
        dest.writeStringList(option);
        dest.writeString(answer);
        dest.writeInt(audioid);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(listen_voice);
        dest.writeInt(is_listen);
        dest.writeString(voice_url);
        dest.writeStringArray(reply);
        // Passes the incoming flags on to each ImageReply's own writeToParcel.
        dest.writeTypedArray(reply2, flags);
        dest.writeInt(replyCount);
        dest.writeTypedList(result);
        dest.writeInt(used_time);
        dest.writeInt(point);
        // Written last as a long; the reader must use readLong at the same position, or the value
        // will be read wrongly.
        dest.writeLong(dateline);
    }
}
