/*
 * Holds one homework assignment that Gson parses from a server response and that is passed between
 * Android components as a Parcelable. Gson fills the fields through their serialized names.
 * workStart goes through StringDataTypeAdapter, and planDetail holds the nested task list as
 * PlanDetailEntity items. The Parcel constructor and writeToParcel move the same nineteen values
 * in the same order, so any added field must go at the same position in both. The IHomeWork and
 * OperationBase methods return the title or fixed values, not the parsed type.
 */
package com.evbedor.baby.ui.class_.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.adapter.StringDataTypeAdapter;
import com.evbedor.baby.main.entity.OperationBase;

import java.util.List;

public class OperationEntity implements Parcelable, IHomeWork, OperationBase {
    @SerializedName("hid")
    public String hid;// 作业id
    @SerializedName("work_title")
    public String workTitle;// 作业标题
    @SerializedName("work_type")
    public int workType;// 作业类型
    /**
     * workStart is read through StringDataTypeAdapter instead of Gson's default String handling.
     */
    @JsonAdapter(StringDataTypeAdapter.class)
    @SerializedName("work_start")
    public String workStart;// 开始时间
    @SerializedName("remark_content")
    public String remarkContent;// 备注
    @SerializedName("work_require")
    public String mWorkRequire;// 作业要求
    /**
     * The end time is kept as a long and parcelled with writeLong, unlike workStart, which is a
     * String.
     */
    @SerializedName("work_end")
    public long workEnd;// 结束时间
    @SerializedName("work_past")
    public int workPast;//已过期多少天
    @SerializedName("work_repast") //剩余多少天
    public int workRepast;
    @SerializedName("work_flag")//作业状态
    public int workFlag;
    @SerializedName("avg_score")
    public int avgScore;
    @SerializedName("star_num")
    public int starNum;
    @SerializedName("subject_type")
    public int subject_type;

    @SerializedName("plan_detail") //作业内容计划详情
    public List<PlanDetailEntity> planDetail;

    @SerializedName("class_name")//班级名称
    public String className;
    @SerializedName("grade")//年级id
    public int grade;
    @SerializedName("class_num")//	年级班级id
    public String classNum;

    /**
     * This field has no serialized name, so Gson sets it only from a key literally named showType.
     * Otherwise it keeps 0. It is parcelled last.
     */
    public int showType = 0;


    /**
     * This field is not annotated and defaults to false. It travels through the Parcel as one
     * byte, 1 for true and 0 for false.
     */
    public boolean isRead;

    public OperationEntity() {
    }

    /**
     * Values are read in exactly the order writeToParcel writes them. If one side is reordered,
     * every later field gets the wrong value.
     */
    protected OperationEntity(Parcel in) {
        hid = in.readString();
        workTitle = in.readString();
        workType = in.readInt();
        workStart = in.readString();
        remarkContent = in.readString();
        mWorkRequire = in.readString();
        workEnd = in.readLong();
        workPast = in.readInt();
        workRepast = in.readInt();
        workFlag = in.readInt();
        avgScore = in.readInt();
        starNum = in.readInt();
        subject_type = in.readInt();
        // The list is rebuilt through PlanDetailEntity.CREATOR, so each item follows that class's
        // own parcel order. A null list written by writeTypedList comes back as null.
        planDetail = in.createTypedArrayList(PlanDetailEntity.CREATOR);
        isRead = in.readByte() != 0;
        className = in.readString();
        grade = in.readInt();
        classNum = in.readString();
        showType = in.readInt();
    }

    @Override
    public String getTitle() {
        return workTitle;
    }

    @Override
    public String getDesc() {
        // Every assignment returns the same fixed notice; remarkContent and mWorkRequire are not
        // used here.
        return "作业已发布，请同学们尽快完成";
    }


    public static final Creator<OperationEntity> CREATOR = new Creator<OperationEntity>() {
        @Override
        public OperationEntity createFromParcel(Parcel in) {
            return new OperationEntity(in);
        }

        @Override
        public OperationEntity[] newArray(int size) {
            return new OperationEntity[size];
        }
    };

    @Override
    public int getHomeWorkTypeView() {
        // This always returns 2, whatever fields were parsed.
        return 2;
    }

    @Override
    public int getWorkType() {
        // This always returns 1; the parsed workType field is not consulted.
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hid);
        dest.writeString(workTitle);
        dest.writeInt(workType);
        dest.writeString(workStart);
        dest.writeString(remarkContent);
        dest.writeString(mWorkRequire);
        dest.writeLong(workEnd);
        dest.writeInt(workPast);
        dest.writeInt(workRepast);
        dest.writeInt(workFlag);
        dest.writeInt(avgScore);
        dest.writeInt(starNum);
        dest.writeInt(subject_type);
        dest.writeTypedList(planDetail);
        // The boolean is written as a single byte, and the constructor reads it back with
        // readByte() != 0.
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeString(className);
        dest.writeInt(grade);
        dest.writeString(classNum);
        dest.writeInt(showType);
    }

    @Override
    public int describeContents() {
        // None of the parcelled fields is a file descriptor, so this returns 0.
        return 0;
    }
}
