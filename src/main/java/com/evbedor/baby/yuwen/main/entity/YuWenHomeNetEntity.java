/*
 * Home-screen response parsed by Gson, bundling the current book, reading records, recommended
 * courses, PK data and banners. Only banner has @SerializedName; the other fields match JSON keys
 * by their own names, which is why they use snake_case. ReadListBean doubles as a home row of type
 * HOME_BASE_ITEM, while RecommendListBean is plain data with no row type.
 */
package com.evbedor.baby.yuwen.main.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.ui.book.CourseBook;

import java.util.ArrayList;
import java.util.List;

public class YuWenHomeNetEntity {
    public CourseBook book_info;
    public List<ReadListBean> read_list;
    public List<RecommendListBean> recommend_list;
    public List<PkItem> pk_item;
    /**
     * Unlike its snake_case neighbours, Gson binds this only from a key spelled "unitPk".
     */
    public UnitPk unitPk;
    @SerializedName("banner")
    public ArrayList<HomeBannerEntity> banner;

    //阅读
    public static class ReadListBean implements YuWenHomeBase {
        /**
         * Shares HOME_BASE_ITEM with YuWenItemEntity, so both use the same row type.
         */
        @Override
        public int getHomeViewType() {
            return HOME_BASE_ITEM;
        }

        public String dateline;
        public String id;
        public String icon;
        public String user_name;
        public int user_id;
        public int level;
        public String two_unit_name;
        public int two_unit_id;
        public int point;
        public String book_name;
        public int book_id;
        public int list_type;
    }

    //推荐
    public static class RecommendListBean {
        public int course_id;
        public String cover;
        public String course_name;

    }
}
