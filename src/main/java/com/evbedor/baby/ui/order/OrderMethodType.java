/*
 * Pairs each order category (membership, book or course) with a fixed method string, exposed
 * read-only through the public final field method.
 */
package com.evbedor.baby.ui.order;

public enum OrderMethodType {

    /**
     * 会员
     */
    vip("text_read_getviporderlist"),

    /**
     * 书籍
     */
    book("text_read_getbookorderlist"),

    /**
     * 课程
     */
    cls("text_read_getcateorderlist");

    public final String method;

    OrderMethodType(String method) {
        this.method = method;
    }
}
