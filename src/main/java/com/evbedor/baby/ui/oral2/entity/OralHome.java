/*
 * Gson target for a course home payload. It holds the course name and counts, a list of banner
 * entries and a list of units, each field mapped by the key in its @SerializedName.
 */
package com.evbedor.baby.ui.oral2.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.List;

public class OralHome {

    @SerializedName("course_name")
    public String courseName;
    @SerializedName("book_people")
    public int bookPeople;
    @SerializedName("unit_lists_name")
    public String unitListsName;
    @SerializedName("edition_type")
    public int editionType;
    @SerializedName("comment_cnt")
    public int commentCnt;
    @SerializedName("top_figure")
    public List<HomeBannerEntity> topFigure;
    /**
     * Gson builds each element of this list as a UnitEntity.
     */
    @SerializedName("unit_lists")
    public List<UnitEntity> unitLists;

    /**
     * Holds per-unit fields (title, thumbnail, ids, people count, subhead) under their own JSON
     * keys.
     */
    public static class UnitListsBean {
        @SerializedName("title")
        public String title;
        @SerializedName("unit_thumb")
        public String unitThumb;
        @SerializedName("unitid")
        public int unitid;
        @SerializedName("bookid")
        public int bookid;
        @SerializedName("unit_people")
        public int unitPeople;
        @SerializedName("subhead")
        public String subhead;
    }
}
