/*
 * A class record read from JSON, which also serves as an IHomeWork item of type CLASS. Its title
 * and description are fixed placeholder texts saying that no homework has been assigned yet.
 * Equality depends on classNum alone, and the grade selects a badge drawable. Every field,
 * annotated or not, goes through the Parcel in one fixed order, shared by writeToParcel and the
 * Parcel constructor.
 */
package com.evbedor.baby.ui.class_.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.BaseEntity;

public class ClassInfo extends BaseEntity implements Parcelable ,IHomeWork{
    /**
     * class_cnt : 2
     * class_num : 588563
     * student_id : 613
     * teacher_name : test计算机网络班级
     * teacher_id : 118
     * class_name : test计算机网络班级
     * delete_flag : 1
     * date :
     * grade : 6
     * uid : 6
     * dateline : 1411296037
     * user_name : 老师1
     * real_name : 老师1
     * organization :
     * teacher_uid : 118
     */

    @SerializedName("class_num")     public String classNum;
    @SerializedName("student_id")    public String studentId;
    @SerializedName("teacher_name")  public String teacherName;
    @SerializedName("teacher_id")    public String teacherId;
    @SerializedName("class_name")    public String className;
    @SerializedName("delete_flag")   public String deleteFlag;
    @SerializedName("date")          public String date;
    @SerializedName("grade")         public int    grade;
    @SerializedName("uid")           public String uid;
    @SerializedName("dateline")      public long   dateline;
    @SerializedName("user_name")     public String userName;
    @SerializedName("real_name")     public String realName;
    @SerializedName("organization")  public String organization;
    @SerializedName("teacher_uid")   public String teacherUid;
                     /**
                      * These fields have no SerializedName, so Gson matches them to JSON keys
                      * spelled exactly like the field names.
                      */
                     public String school_name;
                     public String school_area;
                     public int    school_id;
                     public int    class_year;
                     public int    student_cnt;
                     public int    class_cnt;
                     public String join_date;
                     public int    class_idx;


    @Override
    public int getWorkType() {
        // Returns CLASS (0), so code handling mixed IHomeWork items can tell this entry apart from
        // WORK (1) items.
        return CLASS;
    }

    @Override
    public String getTitle() {
        // A fixed message for a class whose teacher has set no homework. It does not depend on
        // this record's fields.
        return "老师还没布置任何作业";
    }

    @Override
    public String getDesc() {
        // A fixed prompt suggesting practice in the synchronized training section.
        return "先去同步训练预习一下吧";
    }



    public ClassInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassInfo other = (ClassInfo) o;

        // Only classNum counts: two records with the same classNum are equal whatever else
        // differs, and two records with null classNum are also equal.
        return classNum != null ? classNum.equals(other.classNum) : other.classNum == null;
    }

    /**
     * 获取班级对应的年级图片
     */

    public int getGradePic() {
        // Grades 2 through 6 each have their own drawable. Any other value, such as 0, 1 or 9,
        // falls through to grade_1.
        switch (grade) {
            case 2:
                return R.drawable.grade_2;
            case 3:
                return R.drawable.grade_3;
            case 4:
                return R.drawable.grade_4;
            case 5:
                return R.drawable.grade_5;
            case 6:
                return R.drawable.grade_6;
        }

        return R.drawable.grade_1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written here, and a new field must be added at the same position in the
        // Parcel constructor.
        dest.writeString(this.classNum);
        dest.writeString(this.studentId);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherId);
        dest.writeString(this.className);
        dest.writeString(this.deleteFlag);
        dest.writeString(this.date);
        dest.writeInt(this.grade);
        dest.writeString(this.uid);
        dest.writeLong(this.dateline);
        dest.writeString(this.userName);
        dest.writeString(this.realName);
        dest.writeString(this.organization);
        dest.writeString(this.teacherUid);
        dest.writeString(this.school_name);
        dest.writeString(this.school_area);
        dest.writeInt(this.school_id);
        dest.writeInt(this.class_year);
        dest.writeInt(this.student_cnt);
        dest.writeInt(this.class_cnt);
        dest.writeString(this.join_date);
        dest.writeInt(this.class_idx);
    }

    /**
     * Reads in the exact order of writeToParcel. A mismatch would put values into the wrong
     * fields.
     */
    protected ClassInfo(Parcel in) {
        this.classNum = in.readString();
        this.studentId = in.readString();
        this.teacherName = in.readString();
        this.teacherId = in.readString();
        this.className = in.readString();
        this.deleteFlag = in.readString();
        this.date = in.readString();
        this.grade = in.readInt();
        this.uid = in.readString();
        this.dateline = in.readLong();
        this.userName = in.readString();
        this.realName = in.readString();
        this.organization = in.readString();
        this.teacherUid = in.readString();
        this.school_name = in.readString();
        this.school_area = in.readString();
        this.school_id = in.readInt();
        this.class_year = in.readInt();
        this.student_cnt = in.readInt();
        this.class_cnt = in.readInt();
        this.join_date = in.readString();
        this.class_idx = in.readInt();
    }

    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
