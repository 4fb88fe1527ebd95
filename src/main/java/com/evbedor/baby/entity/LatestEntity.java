/*
 * Implemented by each kind of record; getLatestType returns an int that tells the kinds apart.
 */
package com.evbedor.baby.entity;

/**
 * 最近学习记录里的条目
 */
public interface LatestEntity {
    int getLatestType();
}
