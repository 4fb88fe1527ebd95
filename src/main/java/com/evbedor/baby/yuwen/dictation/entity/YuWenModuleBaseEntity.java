/*
 * Common type for module list entries; the constants are YuWenModlueListAdapter's view types.
 */
package com.evbedor.baby.yuwen.dictation.entity;

/**
 * 语文听写-模块接口
 *
 */
public interface YuWenModuleBaseEntity {
    /**
     * 获取模块类型：标题or左侧or右侧
     */
    int getModuleType();


    int YUWEN_TITLE = 10001;
    int YUWEN_CONTENT_LEFT = 10002;
    int YUWEN_CONTENT_RIGHT = 10003;
}
