/*
 * Plain holder for one praise record, with public fields and matching getters and setters. The
 * no-argument constructor leaves type and isPraise at 0 and fromId null.
 */
package com.evbedor.baby.ui.rank.entity;

/**
 * 排行榜里的点赞状态：哪类榜单(type)里给哪个作品(fromId)点过赞(isPraise为1)。
 */
public class PraiseEntity {
    public int type;
    public String fromId;
    /**
     * Stored as an int, not a boolean; no value is checked or limited here.
     */
    public int isPraise;

    public PraiseEntity(int type, String fromId, int isPraise) {
        this.type = type;
        this.fromId = fromId;
        this.isPraise = isPraise;
    }

    /**
     * Leaves every field at its default, for code that fills the record through the setters.
     */
    public PraiseEntity() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFromId() {
        return this.fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getIsPraise() {
        return this.isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
