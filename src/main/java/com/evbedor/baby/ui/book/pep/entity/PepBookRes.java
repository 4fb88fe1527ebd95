/*
 * Result of a point-reading request: book info, or an error code and message.
 */
package com.evbedor.baby.ui.book.pep.entity;

import com.renvatec.sdk.bookreader.data.BookInfo;

/**
 * 点读机返回实体类
 */
public class PepBookRes {
    public BookInfo bookinfo;
    public int errcode;
    public String errmsg;
}
