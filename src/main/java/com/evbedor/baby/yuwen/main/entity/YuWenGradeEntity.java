/*
 * Grade row of the grade list, bound from Gson keys, holding its presses, each with its own course
 * books. Both the grade and each press report a distinct view type, so one list can mix them.
 */
package com.evbedor.baby.yuwen.main.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.CourseBook;

import java.util.List;

public class YuWenGradeEntity implements YuWenGradeBase {
    @Override
    public int getViewType() {
        return GRADLE_BASE_GRADE;
    }

    public boolean checked;

    @SerializedName("grade")
    public int grade;
    @SerializedName("grade_name")
    public String gradeName;
    @SerializedName("press_list")
    public List<PressListBean> pressList;

    public static class PressListBean implements YuWenGradeBase {
        @Override
        public int getViewType() {
            return GRADLE_BASE_PRESS;
        }

        public boolean checked;
        @SerializedName("press_id")
        public int pressId;
        @SerializedName("name")
        public String name;
        @SerializedName("course_list")
        public List<CourseBook> courseList;
        /**
         * Unannotated like checked, so Gson matches it only by the name "grade".
         */
        public int grade;
    }
}
