package com.evbedor.baby.main.entity;

/**
 * 合并实体类 排序
 */

public class MergeEntity {
    /** 等级 一年级 */
    public int need;
}
