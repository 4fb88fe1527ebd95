/*
 * Describes one task inside a homework plan. Gson fills it from the plan_detail array, and it is
 * carried through a Parcel together with its parent OperationEntity. Two ids accept two JSON
 * spellings through alternate names, and the one unannotated field, hid, maps by its own name. The
 * Parcel constructor and writeToParcel handle all thirty-seven fields in one fixed order that
 * differs from the declaration order, so both must be changed together.
 */
package com.evbedor.baby.ui.class_.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanDetailEntity implements Parcelable {
    /**
     * Gson builds this object with the no-argument constructor, so is_unit stays -1 when the JSON
     * has no is_unit key. A parcelled copy keeps whatever value it holds.
     */
    @SerializedName("is_unit")
    public int is_unit = -1;
    //是否是单元章节

    public String hid;// 作业id

    @SerializedName("top_unit_id")
    public int topUnitId;
    @SerializedName("top_title")
    public String topTitle;
    @SerializedName("two_unit_id")
    public int twoUnitId;
    @SerializedName("three_unit_id")
    public int threeUnitId;
    @SerializedName("three_unit_name")
    public String threeUnitName;
    @SerializedName("top_unit_name")
    public String topUnitName;

    /**
     * point, point1 and point2 are three independent ints, each parcelled in turn right after
     * topUnitName.
     */
    @SerializedName("point")
    public int point;
    @SerializedName("point1")
    public int point1;
    @SerializedName("point2")
    public int point2;
    @SerializedName("finish_flag")
    public int finishFlag; // 是否完成
    @SerializedName("join_flag")
    public int joinFlag;  // 是否参与
    /**
     * Accepts either book_id or bookid. If both appear in one object, Gson keeps the one it reads
     * last.
     */
    @SerializedName(value = "book_id", alternate = "bookid")
    public int bookId;   // 书本id
    /**
     * The primary name here is unitid and the alternate is unit_id, the reverse of bookId's
     * pattern of underscore first.
     */
    @SerializedName(value = "unitid", alternate = "unit_id")
    public int unitId;   // 单元数字id
    @SerializedName("partid")
    public int partId;   // 部分数字id
    @SerializedName("new_flag")
    public int newFlag;  // 是否新单元
    @SerializedName("unit_name")
    public String unitName;
    @SerializedName("part_name")
    public String partName;
    @SerializedName("words_str")
    public String wordsStr; // 包含的生词
    @SerializedName("type")
    public int type;    // 任务类型
    @SerializedName("is_kouyu")
    public int is_kouyu; // 是否是口语
    @SerializedName("title")
    public String title;  // 任务标题
    @SerializedName("title_cn")
    public String title_cn;//任务中文名

    @SerializedName("sub_title")
    public String subTitle; // 任务副标题
    @SerializedName("two_unit_name")
    public String two_unit_name;
    @SerializedName("level_title")
    public String level_title;

    @SerializedName("imgid")
    public int imgid;      // 图片id
    @SerializedName("back_thumb")
    public String backThumb; // 图片Url
    @SerializedName("img_mp3")
    public String imgMp3;

    @SerializedName("exam_type")
    public int examType;  // 检测类型
    @SerializedName("pinyin_type")
    public int pinyin_type; // 是否是拼音
    @SerializedName("sentence_num")
    public int sentenceNum; // 句子数量

    @SerializedName("vid")
    public int vid;         // 视频id
    @SerializedName("fromid")
    public int fromid;      // 教材id
    @SerializedName("level")
    public int level;       // 阶段
    @SerializedName("mode")
    public int mode;        // 评测模式


    /**
     * Gson relies on this constructor, which is what keeps the -1 default of is_unit.
     */
    public PlanDetailEntity() {
    }

    /**
     * Reads in writeToParcel's order: hid, then topUnitId, topTitle, twoUnitId, threeUnitId, and
     * only after those is_unit.
     */
    protected PlanDetailEntity(Parcel in) {
        hid = in.readString();
        topUnitId = in.readInt();
        topTitle = in.readString();
        twoUnitId = in.readInt();
        threeUnitId = in.readInt();
        // is_unit is fifth in the parcel although it is declared first. Moving it on only one side
        // would shift its value onto the neighbouring ints.
        is_unit = in.readInt();
        threeUnitName = in.readString();
        topUnitName = in.readString();
        point = in.readInt();
        point1 = in.readInt();
        point2 = in.readInt();
        finishFlag = in.readInt();
        joinFlag = in.readInt();
        bookId = in.readInt();
        unitId = in.readInt();
        partId = in.readInt();
        newFlag = in.readInt();
        unitName = in.readString();
        partName = in.readString();
        wordsStr = in.readString();
        type = in.readInt();
        is_kouyu = in.readInt();
        title = in.readString();
        title_cn = in.readString();
        subTitle = in.readString();
        two_unit_name = in.readString();
        level_title = in.readString();
        imgid = in.readInt();
        backThumb = in.readString();
        imgMp3 = in.readString();
        examType = in.readInt();
        pinyin_type = in.readInt();
        sentenceNum = in.readInt();
        vid = in.readInt();
        fromid = in.readInt();
        level = in.readInt();
        mode = in.readInt();
    }

    /**
     * OperationEntity's createTypedArrayList uses this creator to rebuild each plan item.
     */
    public static final Creator<PlanDetailEntity> CREATOR = new Creator<PlanDetailEntity>() {
        @Override
        public PlanDetailEntity createFromParcel(Parcel in) {
            return new PlanDetailEntity(in);
        }

        @Override
        public PlanDetailEntity[] newArray(int size) {
            return new PlanDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor, field for field. A slip
        // hands every later field the wrong value.
        dest.writeString(hid);
        dest.writeInt(topUnitId);
        dest.writeString(topTitle);
        dest.writeInt(twoUnitId);
        dest.writeInt(threeUnitId);
        dest.writeInt(is_unit);
        dest.writeString(threeUnitName);
        dest.writeString(topUnitName);
        dest.writeInt(point);
        dest.writeInt(point1);
        dest.writeInt(point2);
        dest.writeInt(finishFlag);
        dest.writeInt(joinFlag);
        dest.writeInt(bookId);
        dest.writeInt(unitId);
        dest.writeInt(partId);
        dest.writeInt(newFlag);
        dest.writeString(unitName);
        dest.writeString(partName);
        dest.writeString(wordsStr);
        dest.writeInt(type);
        dest.writeInt(is_kouyu);
        dest.writeString(title);
        dest.writeString(title_cn);
        dest.writeString(subTitle);
        dest.writeString(two_unit_name);
        dest.writeString(level_title);
        dest.writeInt(imgid);
        dest.writeString(backThumb);
        dest.writeString(imgMp3);
        dest.writeInt(examType);
        dest.writeInt(pinyin_type);
        dest.writeInt(sentenceNum);
        dest.writeInt(vid);
        dest.writeInt(fromid);
        dest.writeInt(level);
        // mode is the last value; any new field must be appended after it on both sides.
        dest.writeInt(mode);
    }
}
