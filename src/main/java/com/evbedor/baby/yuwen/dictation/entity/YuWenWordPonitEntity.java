/*
 * Plain holder pairing a word id with an integer point value.
 */
package com.evbedor.baby.yuwen.dictation.entity;

public class YuWenWordPonitEntity{

    public int wid;
    public int point;
}
