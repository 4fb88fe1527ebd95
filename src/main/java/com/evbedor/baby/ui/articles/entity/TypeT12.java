/*
 * Kinds of tab a T12Fragment can show, each with a display title.
 */
package com.evbedor.baby.ui.articles.entity;

public enum TypeT12 {


    WORD("单词"),ARTICLE("讲义"),ARTICLE_EN("阅读"),ARTICLE_CN("中文");


    TypeT12(String title) {
        this.title = title;
    }

    public String title;
}
