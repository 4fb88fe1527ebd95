/*
 * Holds a grade list and a class list that share GradeBean, which has grade fields, class fields
 * and a select flag.
 */
package com.evbedor.baby.ui.class_.entity;

import java.util.ArrayList;

public class SchoolClassEntity {

    public ArrayList<GradeBean> grade_list;
    public ArrayList<GradeBean> class_list;

    public static class GradeBean {
        public int grade;
        public String grade_name;

        public int class_idx;
        public String class_name;
        public int class_year;
        public boolean select;
    }
}
