/*
 * Gson model of a homework list plus a class list; with no @SerializedName, JSON keys must equal
 * field names such as homework_list and class_num.
 */
package com.evbedor.baby.main.entity;

import com.evbedor.baby.ui.class_.entity.OperationEntity;

import java.util.List;

public class HomeworkAllEntity {


    /**
     * 作业列表
     */
    public List<OperationEntity> homework_list;

    public List<ClassListBean> class_list;


    public static class ClassListBean {
        public String class_num;

        public String class_name;


    }
}
