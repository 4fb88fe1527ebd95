/*
 * Holds a single public string key and defines no behavior of its own.
 */
package com.evbedor.baby.entity;

/**
 * QQ群信息实体
 */

public class QQGroupEntity {
    public String key;
}
