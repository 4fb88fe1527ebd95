/*
 * Gson model of one card: the ids of its book, top guide and unit, a title, a type that selects
 * the card's header, and the units the card lists.
 */
package com.evbedor.baby.ui.keshi.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.ArrayList;
import java.util.List;

public class GuidePartEntity {

    @SerializedName("book_id")
    public int bookId;
    @SerializedName("guide_top_id")
    public int guideTopId;
    @SerializedName("guide_top_title")
    public String guideTopTitle;
    //0 基础训练营 其他 勇者竞技场
    @SerializedName("type")
    public int type;
    @SerializedName("unit_top_id")
    public int unitTopId;
    @SerializedName("unit_list")
    public List<UnitListBean> unitList;

    /**
     * One row of a card. ModulePagerAdapter checks childList before videoList, and mode decides
     * which screen enterItem opens.
     */
    public static class UnitListBean {

        @SerializedName("guide_id")
        public int guideId;
        @SerializedName("guide_title")
        public String guideTitle;
        /**
         * enterItem routes only the values 0 to 9; any other value opens nothing.
         */
        @SerializedName("mode")
        public int mode;
        @SerializedName("ave_point")
        public int avePoint;
        @SerializedName("type")
        public int type;
        /**
         * A tapped child view's tag indexes this list, and each entry's point must reach 60 before
         * the next entry unlocks.
         */
        @SerializedName("child_list")
        public ArrayList<UnitEntity> childList;
        @SerializedName("video_list")
        public List<ProgramDetailItem> videoList;

        public static class ChildListBean {

            @SerializedName("catid")
            public int catid;
            @SerializedName("catname")
            public String catname;
            @SerializedName("playcost")
            public int playcost;
            @SerializedName("download")
            public String download;
            @SerializedName("price")
            public int price;
            @SerializedName("is_free")
            public int isFree;
            @SerializedName("playurl")
            public String playurl;
            @SerializedName("total")
            public int total;
            @SerializedName("is_finish")
            public int isFinish;
            @SerializedName("type")
            public int type;
            /**
             * Named switchX because switch is a Java keyword; SerializedName keeps the JSON key.
             */
            @SerializedName("switch")
            public int switchX;
        }
    }
}
