/*
 * Pairs an integer count with a string key and has no behavior.
 */
package com.evbedor.baby.qiyu.entity;

public class UnreadEntity {
    public int count;
    public String key;
}
