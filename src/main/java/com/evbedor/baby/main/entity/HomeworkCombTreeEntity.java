/*
 * Groups homework entries under one class name and start state; its view type is always 1, the
 * value of OPERATION_BASE_TITLE.
 */
package com.evbedor.baby.main.entity;

import com.evbedor.baby.ui.class_.entity.OperationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 进一步封装课堂作业
 */
public class HomeworkCombTreeEntity implements OperationBase {
    public String className;//班级名称
    public String workStart;//开启状态
    public List<OperationEntity> operationEntities = new ArrayList<>();

    @Override
    public int getHomeWorkTypeView() {
        return 1;
    }
}
