/*
 * Carries one math question. The prompt, up to four options and the answer code come from JSON
 * through Gson, while the arithmetic operands and operator are filled in locally. A subset of
 * fields is stored by MathExamEntityDao through the eight-argument constructor and the getters and
 * setters. getAnswerIndex turns the answer code into a zero-based option index. The object also
 * travels between Android components as a Parcelable, whose constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.mathpk.entity.BlackDesc;

import java.util.ArrayList;

public class MathExamEntity implements Parcelable {

    @SerializedName("question")
    public String question;
    @SerializedName("question_desc")
    public String question_desc;
    @SerializedName("answer")
    public String answer;
    /**
     * With no SerializedName, Gson under its default naming policy looks for a JSON key named
     * answerCount; it is also one of the stored database columns.
     */
    public int answerCount;
    @SerializedName("option1")
    public String option1;
    @SerializedName("option2")
    public String option2;
    @SerializedName("option3")
    public String option3;
    @SerializedName("option4")
    public String option4;
    @SerializedName("type")
    public int type;
    @SerializedName("level")
    public int level;
    @SerializedName("mode")
    public int mode;
    @SerializedName("is_remain")
    public int isRemain;
    @SerializedName("pk_res")
    public PkResBean pk_res;
    /**
     * Neither blackDescs nor pk_res is parcelled or stored, so a copy rebuilt from a Parcel or a
     * database row has them null.
     */
    public ArrayList<BlackDesc> blackDescs;
    @SerializedName("question_img_arr")
    public ArrayList<QuestionImg> question_img_arr;
    public String remain;
    public int point;
    public int used_time;
    /**
     * Both constructors set -1, so -1 is the value before any count is assigned.
     */
    public int pk_point;//红包的数目
    //计算的时候用的参数
    public String leftNum;//左边的数
    /**
     * Parcelled as its int code and cast back to char on read.
     */
    public char operator;//运算符
    public String rightNum;//右边的数

    @SerializedName("hid")
    public String hid = "";
    @SerializedName("bookid")
    public int bookid;
    @SerializedName("unitid")
    public int unitid;
    @SerializedName("id")
    public int id;
    /**
     * Empty until filled in; it is parcelled but not stored in the database.
     */
    public String user_answer = "";

    public MathExamEntity() {
        pk_point = -1;
    }

    // 数据库用的构造器
    public MathExamEntity(int id, String hid, int bookid, int unitid, int mode, int level, int point, int answerCount) {
        this.id = id;
        this.hid = hid;
        this.bookid = bookid;
        this.unitid = unitid;
        this.mode = mode;
        this.level = level;
        this.point = point;
        this.answerCount = answerCount;
        pk_point = -1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Accepts a digit, an upper-case letter or a lower-case letter for each option; for example
     * "2", "C" and "c" all give 2. Any other text falls through to 0, the same as option A, and a
     * null answer makes the String switch throw NullPointerException.
     */
    public int getAnswerIndex() {
        int index = 0;
        switch (answer) {
            case "0":
            case "A":
            case "a":
                index = 0;
                break;

            case "1":
            case "B":
            case "b":
                index = 1;
                break;

            case "2":
            case "C":
            case "c":
                index = 2;
                break;

            case "3":
            case "D":
            case "d":
                index = 3;
                break;
        }
        return index;
    }

    /**
     * Resolves the answer code to the matching option's text with the same mapping as
     * getAnswerIndex; for example "b" returns option2, and unrecognised codes fall back to
     * option1.
     */
    private String getAnswerText(){
        switch (answer) {
            case "0":
            case "A":
            case "a":
                return option1;

            case "1":
            case "B":
            case "b":
                return option2;

            case "2":
            case "C":
            case "c":
                return option3;

            case "3":
            case "D":
            case "d":
                return option4;

            default:
                return option1;
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering either side without
     * the other shifts every later field. A null image list written by writeTypedList comes back
     * as null.
     */
    protected MathExamEntity(Parcel in) {
        id = in.readInt();
        hid = in.readString();
        bookid = in.readInt();
        unitid = in.readInt();
        question = in.readString();
        question_desc = in.readString();
        answer = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        question_img_arr = in.createTypedArrayList(QuestionImg.CREATOR);
        type = in.readInt();
        mode = in.readInt();
        level = in.readInt();
        isRemain = in.readInt();
        leftNum = in.readString();
        // Undoes the int widening applied in writeToParcel.
        operator = (char) in.readInt();
        rightNum = in.readString();
        remain = in.readString();
        point = in.readInt();
        user_answer = in.readString();
        pk_point = in.readInt();
        used_time = in.readInt();
        answerCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // None of the parcelled fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value written here must be read at the same position by the Parcel constructor; the
        // flags argument is not used.
        dest.writeInt(id);
        dest.writeString(hid);
        dest.writeInt(bookid);
        dest.writeInt(unitid);
        dest.writeString(question);
        dest.writeString(question_desc);
        dest.writeString(answer);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeTypedList(question_img_arr);
        dest.writeInt(type);
        dest.writeInt(mode);
        dest.writeInt(level);
        dest.writeInt(isRemain);
        dest.writeString(leftNum);
        dest.writeInt((int) operator);
        dest.writeString(rightNum);
        dest.writeString(remain);
        dest.writeInt(point);
        dest.writeString(user_answer);
        dest.writeInt(pk_point);
        dest.writeInt(used_time);
        dest.writeInt(answerCount);
    }

    /**
     * Lets Android rebuild single instances and arrays; single instances go through the Parcel
     * constructor.
     */
    public static final Creator<MathExamEntity> CREATOR = new Creator<MathExamEntity>() {
        @Override
        public MathExamEntity createFromParcel(Parcel in) {
            return new MathExamEntity(in);
        }

        @Override
        public MathExamEntity[] newArray(int size) {
            return new MathExamEntity[size];
        }
    };

    /**
     * Gson-only holder for the object nested under pk_res; it is not Parcelable.
     */
    public static class PkResBean {

        @SerializedName("is_right")
        public int isRight;
        @SerializedName("point")
        public int point;
        @SerializedName("used_time")
        public int usedTime;
    }

    /**
     * Image entry from question_img_arr. Its only declared constructor reads url, width and height
     * in that order, which writeToParcel must match.
     */
    public static class QuestionImg implements Parcelable {
        public String url;
        public int width;
        public int height;

        protected QuestionImg(Parcel in) {
            url = in.readString();
            width = in.readInt();
            height = in.readInt();
        }

        public static final Creator<QuestionImg> CREATOR = new Creator<QuestionImg>() {
            @Override
            public QuestionImg createFromParcel(Parcel in) {
                return new QuestionImg(in);
            }

            @Override
            public QuestionImg[] newArray(int size) {
                return new QuestionImg[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(width);
            dest.writeInt(height);
        }
    }
}
