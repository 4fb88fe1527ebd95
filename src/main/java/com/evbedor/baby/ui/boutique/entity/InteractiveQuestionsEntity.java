/*
 * Describes a set of interactive questions. The outer holder carries counts, an audio type and the
 * ListBean list. Each ListBean is one question placed by its time: IndicatorSeekBar draws it
 * through currentLength and checked, equality goes by id, sorting goes by time, and it is passed
 * between components as a Parcelable. createOptions turns the raw option strings into lettered
 * Option objects whose checked and correct flags start false for the caller to fill in.
 */
package com.evbedor.baby.ui.boutique.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbedor.baby.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class InteractiveQuestionsEntity {


    public int is_num;
    public int goldcoin_num;
    public int audio_type;//音频的类型，1美音，2英音
    public ArrayList<ListBean> list;

    /**
     * One answer choice; createOptions assigns index as a letter, and both flags stay false until
     * set elsewhere.
     */
    public static class Option {
        public char index;//a
        public String name;//选项内容
        public boolean checked;//false没选择，true选择了
        public boolean correct;//true是选对了，false选项值
    }

    /**
     * One question. The public no-arg constructor lets it be built empty and filled field by
     * field, while the protected Parcel constructor serves CREATOR.
     */
    public static class ListBean implements IndicatorSeekBar.QPoint, Comparable<ListBean>,Parcelable {

        public ListBean() {
        }

        public int index;
        public int id;
        public int nid;//接口获取题目时关联的课程id
        public long time;
        public String question;//问题
        public String question_voice;//问题语音
        public String en;
        public String voice_url;//提示语音
        public String answer;
        public int type;//1选择题，2填空题,3听听说说的选择题
        public String en_judge;//是false则无题目选项
        public int ligature_type;//首字母大写
        public String translate;//词组
        public ArrayList<String> option;//题目选项


        public boolean isChecked;//答对了
        //enTranslate中是否有连续地下形式
        public boolean hasCompletion;

        /**
         * The seek bar position is the question time widened from long to float.
         */
        @Override
        public float currentLength() {
            return time;
        }

        @Override
        public boolean checked() {
            return isChecked;
        }

        /**
         * Two questions are equal when their ids match, whatever their other fields hold. hashCode
         * returns the same id, so HashSet and HashMap lookups agree with this check.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (this == obj)
                return true;

            if (obj instanceof ListBean) {
                return ((ListBean) obj).id == this.id;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return id;
        }

        /**
         * Orders questions by ascending time. For example, times 3000 and 1200 give 1800, which is
         * positive, so the 1200 question sorts first.
         */
        @Override
        public int compareTo(ListBean o) {
            return (int) (time - o.time);
        }

        /**
         * Builds a new list on each call and letters options by position: 65 plus the index gives
         * 'A' for the first, 'B' for the second, and so on. option must be non-null, and an empty
         * option list yields an empty result.
         */
        public List<Option> createOptions() {
            List<Option> optionList = new ArrayList<>();
            for (int i = 0; i < option.size(); i++) {
                Option temp = new Option();
                temp.index= (char) (65+i);
                temp.name=option.get(i);
                optionList.add(temp);
            }
            return optionList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the Parcel constructor exactly; each boolean goes as one
         * byte, 1 or 0, and translate comes last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeInt(this.id);
            dest.writeInt(this.nid);
            dest.writeLong(this.time);
            dest.writeString(this.question);
            dest.writeString(this.question_voice);
            dest.writeString(this.en);
            dest.writeString(this.voice_url);
            dest.writeString(this.answer);
            dest.writeInt(this.type);
            dest.writeString(this.en_judge);
            dest.writeInt(this.ligature_type);
            dest.writeStringList(this.option);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasCompletion ? (byte) 1 : (byte) 0);
            dest.writeString(this.translate);
        }

        /**
         * Reads the fields back in writeToParcel's order, treating any nonzero byte as true.
         */
        protected ListBean(Parcel in) {
            this.index = in.readInt();
            this.id = in.readInt();
            this.nid = in.readInt();
            this.time = in.readLong();
            this.question = in.readString();
            this.question_voice = in.readString();
            this.en = in.readString();
            this.voice_url = in.readString();
            this.answer = in.readString();
            this.type = in.readInt();
            this.en_judge = in.readString();
            this.ligature_type = in.readInt();
            this.option = in.createStringArrayList();
            this.isChecked = in.readByte() != 0;
            this.hasCompletion = in.readByte() != 0;
            this.translate = in.readString();
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
