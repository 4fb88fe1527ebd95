/*
 * Contract giving each homework item a view type: title 1 or content 2.
 */
package com.evbedor.baby.main.entity;

/**
 * 作业基类，方便统筹管理
 */
public interface OperationBase {
    int OPERATION_BASE_TITLE = 1;
    int OPERATION_BASE_CONTENT = 2;

    int getHomeWorkTypeView();
}
