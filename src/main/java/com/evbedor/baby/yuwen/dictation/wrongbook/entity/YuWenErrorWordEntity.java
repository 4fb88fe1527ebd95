/*
 * Carries one second-level group of the wrong-word book between Android components as a Parcel: an
 * id, a name, a selection flag and its word list. The group and each nested word bean write their
 * fields in a fixed order and read them back in that same order through their constructors, so
 * both sides must change together. Word beans are told apart by wid alone.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * @说明：错题本的二级分区实体
 */
public class YuWenErrorWordEntity implements Parcelable {

    public int two_unit_id;
    public String two_unit_name;
    public boolean select;
    public List<WordsListBean> words_list;


    /**
     * Reads in the order writeToParcel writes: int id, string name, typed list of beans, then the
     * flag byte. The list is read with the bean CREATOR, so the bean's own order governs the
     * nested part.
     */
    protected YuWenErrorWordEntity(Parcel in) {
        two_unit_id = in.readInt();
        two_unit_name = in.readString();
        words_list = in.createTypedArrayList(WordsListBean.CREATOR);
        // The boolean travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        select = in.readByte() != 0;
    }

    public static final Creator<YuWenErrorWordEntity> CREATOR = new Creator<YuWenErrorWordEntity>() {
        @Override
        public YuWenErrorWordEntity createFromParcel(Parcel in) {
            return new YuWenErrorWordEntity(in);
        }

        @Override
        public YuWenErrorWordEntity[] newArray(int size) {
            return new YuWenErrorWordEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(two_unit_id);
        dest.writeString(two_unit_name);
        dest.writeTypedList(words_list);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class WordsListBean implements Parcelable {

        @Expose
        public int wid;
        @Expose
        public int two_unit_id; //单独重组字段
        @Expose
        public int point;
        public String name;
        public String pinyin;
        public String voice_ting;
        public boolean select;
        public String pathStr;
        public String two_unit_name;// 单独重组的字符串


        /**
         * Field order here mirrors writeToParcel below: wid, name, pinyin, voice_ting, select,
         * two_unit_id, point, pathStr, two_unit_name.
         */
        protected WordsListBean(Parcel in) {
            wid = in.readInt();
            name = in.readString();
            pinyin = in.readString();
            voice_ting = in.readString();
            select = in.readByte() != 0;
            two_unit_id = in.readInt();
            point = in.readInt();
            pathStr = in.readString();
            two_unit_name = in.readString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(wid);
            dest.writeString(name);
            dest.writeString(pinyin);
            dest.writeString(voice_ting);
            dest.writeByte((byte) (select ? 1 : 0));
            dest.writeInt(two_unit_id);
            dest.writeInt(point);
            dest.writeString(pathStr);
            dest.writeString(two_unit_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WordsListBean> CREATOR = new Creator<WordsListBean>() {
            @Override
            public WordsListBean createFromParcel(Parcel in) {
                return new WordsListBean(in);
            }

            @Override
            public WordsListBean[] newArray(int size) {
                return new WordsListBean[size];
            }
        };

        /**
         * Equality depends only on wid, so beans with wid 7 from two different units match each
         * other. List contains and remove calls on beans follow this rule.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof WordsListBean) {
                return ((WordsListBean) obj).wid == wid;
            }
            return false;
        }
    }
}
