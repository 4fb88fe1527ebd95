/*
 * Holds one top-level unit of a book as parsed by Gson, with each field filled from the JSON key
 * named in its @SerializedName annotation. Counts, a name and a grade describe the unit. videoInfo
 * carries one nested video object, and unitList carries the child units as UnitEntity objects.
 * Keys missing from the JSON leave fields at 0 or null.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.List;

public class SyncTopUnit {

    @SerializedName("people_count")
    public int peopleCount;
    @SerializedName("grade")
    public String grade;
    @SerializedName("top_unit_id")
    public int topUnitId;
    @SerializedName("catid")
    public int catid;
    @SerializedName("top_unit_name")
    public String topUnitName;

    @SerializedName("sync_exam_num")
    public int syncExamNum;
    @SerializedName("sync_video_num")
    public int syncVideoNum;

    /**
     * Decoded into VideoInfoBean; null when the key is absent or JSON null.
     */
    @SerializedName("video_info")
    public VideoInfoBean videoInfo;
    @SerializedName("unit_list")
    public List<UnitEntity> unitList;

    public static class VideoInfoBean {
        @SerializedName("book_id")
        public int bookId;
        @SerializedName("top_unit_id")
        public int topUnitId;
        @SerializedName("catid")
        public int catid;
        @SerializedName("title")
        public String title;
        /**
         * Declared as a String, unlike the other counters, so a numeric JSON value is kept as
         * text.
         */
        @SerializedName("num")
        public String num;
        @SerializedName("type")
        public int type;
        @SerializedName("price")
        public int price;
        @SerializedName("dir_type")
        public int dirType;
        @SerializedName("hits")
        public int hits;
        @SerializedName("is_book")
        public int isBook;
        @SerializedName("playcost")
        public int playcost;
    }

    /**
     * Per-unit fields with a book id and three levels of unit id; the unitList field above is
     * typed as UnitEntity, not as this class.
     */
    public static class UnitListBean {
        @SerializedName("book_id")
        public int bookId;
        @SerializedName("top_unit_id")
        public int topUnitId;
        @SerializedName("two_unit_id")
        public int twoUnitId;
        @SerializedName("three_unit_id")
        public int threeUnitId;
        @SerializedName("three_unit_name")
        public String threeUnitName;
        @SerializedName("editor")
        public String editor;
        @SerializedName("src/xueyuan/teacher")
        public String teacher;
        @SerializedName("point")
        public int point;
        @SerializedName("status")
        public int status;
        @SerializedName("is_more")
        public int isMore;
        @SerializedName("is_unit")
        public int isUnit;
    }
}
