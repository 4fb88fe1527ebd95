/*
 * Holds one comment as Gson parses it: who wrote it, the text, its praise and reply counts and,
 * for a reply, the answered comment as a nested object of the same type. Only the praise count and
 * praise state have setters, so they are the only fields callers can change after parsing.
 */
package com.evbedor.baby.ui.comment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a program (album). typeflag 1 marks a reply, whose replied comment is in reply.
 */
public class ProgramCommentEntity {
    private String id;
    private String userid;
    private String username;
    private String icon;
    private String content;
    private String address;
    private long dateline;
    private int praisecount;
    private int replycount;
    private int ispraise;
    private int typeflag;
    /**
     * Nested comment of the same type that Gson fills recursively; it stays null when the JSON has
     * no such object.
     */
    private ProgramCommentEntity reply;
    /**
     * The JSON key is_vip is mapped onto this public field, while the other fields are matched by
     * their own names.
     */
    @SerializedName("is_vip")
    public int isVip;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public long getDateline() {
        return dateline;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getReplycount() {
        return replycount;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public int getTypeflag() {
        return typeflag;
    }

    public ProgramCommentEntity getReply() {
        return reply;
    }
}
